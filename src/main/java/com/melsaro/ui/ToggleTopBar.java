/*
 * Builds the statement screen's top bar, a full-width strip at the screen top whose height is the
 * avatar panel's height plus 10. It holds a background, the avatar panel, a title icon, a menu
 * button and a close button in the same spot, and the shared pass, home and exit buttons taken
 * from the assets. The close button starts hidden. Its listener calls restoreView, which hides it
 * again, shows the menu button and switches the screen from a day's games back to the daily
 * totals. restoreView reads the statement screen's gameLayout and lobbyContentPanel, so both must
 * exist by the time it is called.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.framework.core.settings.ScreenScale;
import com.b.a.listeners.LobbyAssets;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.melsaro.screens.StatementScreen;

public class ToggleTopBar extends DialogFlags
{
    public BalanceBox balanceBox;
    private StatementScreen statementScreen;
    public Image background;
    public AvatarPanel avatarPanel;
    public ImageButton backButton;
    /**
     * This uses the back image and starts hidden; restoreView hides it again whenever it runs.
     */
    public ImageButton closeButton;
    public Image titleIcon;
    
    public ToggleTopBar(final StatementScreen statementScreen) {
        this.statementScreen = statementScreen;
        final LobbyAssets assets = GameState.app.game.getAssets();
        final Drawable topBarDrawable = assets.getDrawable("dialogResTopBar");
        this.background = new Image(topBarDrawable);
        this.background.setName("bg");
        // The background is stretched to the bar's size, so it follows the height set below.
        this.background.setFillParent(true);
        this.avatarPanel = new AvatarPanel();
        this.setHeight(this.avatarPanel.getHeight() + 10.0f);
        this.setWidth(ScreenScale.screenWidth);
        // The bar's top edge meets the screen top, since y equals the screen height minus the bar
        // height.
        this.setPosition(0.0f, ScreenScale.screenHeight - this.avatarPanel.getHeight() - 10.0f);
        final TextureRegion menuBtnRegion = GameState.app.game.getAssets().menuBtnRegion;
        final TextureRegionDrawable menuDrawable = new TextureRegionDrawable(menuBtnRegion);
        (this.backButton = new ImageButton(menuDrawable)).setPosition(40.0f, (int)(this.getHeight() / 2.0f - this.backButton.getHeight() / 2.0f));
        // The close button takes the same x and centring as backButton, and restoreView keeps just
        // one of the two visible.
        final TextureRegion imgBackRegion = GameState.app.game.getAssets().imgBackRegion;
        final TextureRegionDrawable backDrawable = new TextureRegionDrawable(imgBackRegion);
        (this.closeButton = new ImageButton(backDrawable)).setPosition(40.0f, (int)(this.getHeight() / 2.0f - this.closeButton.getHeight() / 2.0f));
        this.closeButton.setVisible(false);
        final Texture imgStateTex = GameState.app.game.getAssets().imgStateTex;
        this.titleIcon = new Image(imgStateTex);
        // The title icon starts 80 right of the menu button's width. With a 60-wide button it sits
        // at x 140, 40 past the button's right edge.
        this.titleIcon.setPosition(this.backButton.getWidth() + 80.0f, (int)(this.getHeight() / 2.0f - this.titleIcon.getHeight() / 2.0f));
        // The shared buttons are placed against avatarPanel.getX() in the same way as in TopBar.
        // Adding them here takes them out of any other bar that holds them.
        GameState.app.game.getAssets().exitButton.setPosition(this.avatarPanel.getX() - GameState.app.game.getAssets().exitButton.getWidth() * 2.0f, (int)(this.getHeight() - GameState.app.game.getAssets().exitButton.getHeight() - 10.0f));
        // Home sits 3.5 exit-button widths left of the avatar panel, so with a 50-wide exit button
        // it is 175 to the left. Its y matches the exit button's, 10 below the bar top.
        GameState.app.game.getAssets().homeButton.setPosition((int)(this.avatarPanel.getX() - GameState.app.game.getAssets().exitButton.getWidth() * 3.0f - GameState.app.game.getAssets().exitButton.getWidth() / 2.0f), (int)(this.getHeight() - GameState.app.game.getAssets().exitButton.getHeight() - 10.0f));
        GameState.app.game.getAssets().homeButton.setPosition((int)(this.avatarPanel.getX() - GameState.app.game.getAssets().exitButton.getWidth() * 3.0f - GameState.app.game.getAssets().exitButton.getWidth() / 2.0f), (int)(this.getHeight() - GameState.app.game.getAssets().exitButton.getHeight() - 10.0f));
        // Pass uses five log-button widths as its step, even though the log button is not added to
        // this bar.
        GameState.app.game.getAssets().passButton.setPosition((int)(this.avatarPanel.getX() - 5.0f * GameState.app.game.getAssets().logButton.getWidth()), (int)(this.getHeight() - GameState.app.game.getAssets().exitButton.getHeight() - 10.0f));
        // Only the close button gets a listener here; the menu button and shared buttons keep
        // whatever listeners they already carry.
        this.closeButton.addListener(new ToggleTopBarListener(this));
        this.addActor(this.background);
        this.addActor(this.avatarPanel);
        this.addActor(this.titleIcon);
        this.addActor(this.backButton);
        this.addActor(this.closeButton);
        // The shared buttons are added after the background and avatar panel, so they draw over
        // both.
        this.addActor(GameState.app.game.getAssets().passButton);
        this.addActor(GameState.app.game.getAssets().homeButton);
        this.addActor(GameState.app.game.getAssets().exitButton);
    }
    
    /**
     * This returns to the daily totals. It unlocks the history panel, brings back the back button,
     * hides the day's games and shows the daily totals.
     */
    protected void restoreView() {
        this.statementScreen.gameLayout.midPanel.rowSelected = false;
        this.closeButton.setVisible(false);
        this.backButton.setVisible(true);
        this.statementScreen.lobbyContentPanel.setVisible(false);
        this.statementScreen.gameLayout.setVisible(true);
        // Empties the day's game rows; the next day opened refills them.
        this.statementScreen.lobbyContentPanel.footerPanel.rowTable.clearChildren();
    }
}
