/*
 * Builds a dialog half the screen's width and height, centred, for use on the poker table. It
 * stacks a lobby search header at the top and a player list header just under it, one unit lower,
 * and places a list panel at the bottom one unit below the dialog's edge. A close button sits over
 * the top-right corner and is handled by HalfScreenCloseListener. The panels are positioned here
 * from their own heights, so each must know its height once constructed.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.framework.core.settings.ScreenScale;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.melsaro.game.PokerTable;

public class HalfScreenPanel extends DialogFlags
{
    private PokerTable screen;
    public LobbySearchHeader headerPanel;
    public PlayerListHeader bodyPanel;
    public LobbyListPanel footerPanel;
    ImageButton closeButton;
    
    public HalfScreenPanel(final PokerTable screen) {
        this.screen = screen;
        this.setHeight(ScreenScale.screenHeight / 2.0f);
        this.setWidth(ScreenScale.screenWidth / 2.0f);
        // The dialog is centred on both axes, with each coordinate truncated to a whole unit.
        this.setPosition((int)(ScreenScale.screenWidth / 2.0f - this.getWidth() / 2.0f), (int)(ScreenScale.screenHeight / 2.0f - this.getHeight() / 2.0f));
        (this.headerPanel = new LobbySearchHeader(this)).setPosition(0.0f, this.getHeight() - this.headerPanel.getHeight());
        (this.bodyPanel = new PlayerListHeader(this)).setPosition(0.0f, this.getHeight() - this.headerPanel.getHeight() - this.bodyPanel.getHeight() - 1.0f);
        (this.footerPanel = new LobbyListPanel(this)).setPosition(0.0f, -1.0f);
        // The close button is placed by half its truncated size, centring it on the dialog's
        // top-right corner.
        final TextureRegionDrawable drawable = new TextureRegionDrawable(GameState.app.game.getAssets().closeIconRegion);
        (this.closeButton = new ImageButton(drawable)).setPosition(this.getWidth() - (int)this.closeButton.getWidth() / 2, this.getHeight() - (int)this.closeButton.getHeight() / 2);
        this.closeButton.addListener(new HalfScreenCloseListener(this));
        this.addActor(this.headerPanel);
        this.addActor(this.bodyPanel);
        this.addActor(this.footerPanel);
        // Added last, so the close button draws over the panels beneath it.
        this.addActor(this.closeButton);
    }
}
