/*
 * Builds a lobby dialog half the screen wide with three stacked panels: a player search header at
 * the top, a player summary directly under it, and a lobby panel at the bottom edge. A close
 * button, handled by FullScreenCloseListener, sits over the top-right corner. Its size and
 * position come from ScreenScale and the lobby screen's top and footer bars, which the constructor
 * reads through GameState.app.lobbyScreen rather than the parameter. Those bars must therefore
 * already exist when this runs.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.framework.core.settings.ScreenScale;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.melsaro.screens.LobbyScreen;

public class FullScreenPanel extends DialogFlags
{
    private LobbyScreen lobbyScreen;
    public PlayerSearchHeader headerPanel;
    public PlayerSummaryHeader bodyPanel;
    public LobbyPanel footerPanel;
    ImageButton closeButton;
    
    public FullScreenPanel(final LobbyScreen lobbyScreen) {
        this.lobbyScreen = lobbyScreen;
        // Example: screen 720, topBar 200 and footerBar 100 give a height of 720 - 200 - 100
        // - 50 = 370.
        this.setHeight(ScreenScale.screenHeight - GameState.app.lobbyScreen.topBar.getHeight() - GameState.app.lobbyScreen.footerBar.getHeight() - 50.0f);
        this.setWidth(ScreenScale.screenWidth / 2.0f);
        // The panel is centred horizontally with x truncated to a whole unit, and its bottom edge
        // sits 20 above the footer bar.
        this.setPosition((int)(ScreenScale.screenWidth / 2.0f - this.getWidth() / 2.0f), GameState.app.lobbyScreen.footerBar.getHeight() + 20.0f);
        (this.headerPanel = new PlayerSearchHeader(this)).setPosition(0.0f, this.getHeight() - this.headerPanel.getHeight());
        (this.bodyPanel = new PlayerSummaryHeader(this)).setPosition(0.0f, this.getHeight() - this.headerPanel.getHeight() - this.bodyPanel.getHeight());
        (this.footerPanel = new LobbyPanel(this)).setPosition(0.0f, 0.0f);
        // The close button is offset by half its own truncated size, so its centre lands on the
        // panel's top-right corner. A 40-wide button on a 640-wide panel gets x 620.
        final TextureRegionDrawable drawable = new TextureRegionDrawable(GameState.app.game.getAssets().closeIconRegion);
        (this.closeButton = new ImageButton(drawable)).setPosition(this.getWidth() - (int)this.closeButton.getWidth() / 2, this.getHeight() - (int)this.closeButton.getHeight() / 2);
        this.closeButton.addListener(new FullScreenCloseListener(this));
        this.addActor(this.headerPanel);
        this.addActor(this.bodyPanel);
        this.addActor(this.footerPanel);
        // Added last, so the close button draws over the three panels.
        this.addActor(this.closeButton);
    }
}
