/*
 * Builds the lobby's top bar, a full-width strip at the screen top whose height is the avatar
 * panel's height plus 10. It holds a background, the avatar panel, a table title icon and a menu
 * button on the left. The shared pass, log and exit buttons and a mail overlay step leftward from
 * the avatar panel. The shared buttons are single asset-owned actors, so this bar and the
 * statement top bar reposition and re-add the same instances, and whichever bar is built last
 * holds them.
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
import com.melsaro.screens.LobbyScreen;

public class TopBar extends DialogFlags
{
    public BalanceBox balanceBox;
    public Image background;
    public AvatarPanel avatarPanel;
    public ImageButton backButton;
    public Image titleIcon;
    public MailButtonOverlay mailOverlay;
    
    public TopBar() {
        final LobbyAssets assets = GameState.app.game.getAssets();
        final Drawable topBarDrawable = assets.getDrawable("dialogResTopBar");
        this.background = new Image(topBarDrawable);
        this.background.setName("bg");
        this.background.setFillParent(true);
        this.avatarPanel = new AvatarPanel();
        // The bar height is the avatar panel plus 10, and the y below puts the bar's top at the
        // screen top.
        this.setHeight(this.avatarPanel.getHeight() + 10.0f);
        this.setWidth(ScreenScale.screenWidth);
        this.setPosition(0.0f, ScreenScale.screenHeight - this.avatarPanel.getHeight() - 10.0f);
        final TextureRegion menuBtnRegion = GameState.app.game.getAssets().menuBtnRegion;
        final TextureRegionDrawable menuDrawable = new TextureRegionDrawable(menuBtnRegion);
        (this.backButton = new ImageButton(menuDrawable)).setPosition(40.0f, (int)(this.getHeight() / 2.0f - this.backButton.getHeight() / 2.0f));
        final Texture imgTableTex = GameState.app.game.getAssets().imgTableTex;
        this.titleIcon = new Image(imgTableTex);
        // The title icon is placed 80 right of the menu button's width and centred vertically,
        // truncated.
        this.titleIcon.setPosition(this.backButton.getWidth() + 80.0f, (int)(this.getHeight() / 2.0f - this.titleIcon.getHeight() / 2.0f));
        // The shared buttons step left from avatarPanel.getX() in multiples of the exit button width.
        // Exit is at 2 widths, log at 3.5 and pass at 5 log-button widths.
        GameState.app.game.getAssets().exitButton.setPosition(this.avatarPanel.getX() - GameState.app.game.getAssets().exitButton.getWidth() * 2.0f, (int)(this.getHeight() - GameState.app.game.getAssets().exitButton.getHeight() - 10.0f));
        // With avatar x 900 and a 50-wide exit button, exit lands at 800 and log at 725. Pass then
        // sits at 900 minus five log widths, or 650 when the log button is also 50 wide.
        GameState.app.game.getAssets().logButton.setPosition((int)(this.avatarPanel.getX() - GameState.app.game.getAssets().exitButton.getWidth() * 3.0f - GameState.app.game.getAssets().exitButton.getWidth() / 2.0f), (int)(this.getHeight() - GameState.app.game.getAssets().exitButton.getHeight() - 10.0f));
        GameState.app.game.getAssets().passButton.setPosition((int)(this.avatarPanel.getX() - GameState.app.game.getAssets().logButton.getWidth() * 5.0f), (int)(this.getHeight() - GameState.app.game.getAssets().exitButton.getHeight() - 10.0f));
        final LobbyScreen lobbyScreen = GameState.app.lobbyScreen;
        this.mailOverlay = new MailButtonOverlay(lobbyScreen);
        // This uses the pass button's x set just above, so the two lines can't swap. With a
        // 60-wide mail button the overlay sits 100 left of pass.
        this.mailOverlay.setPosition((int)(GameState.app.game.getAssets().passButton.getX() - GameState.app.game.getAssets().mailButton.getWidth() * 5.0f / 3.0f), (int)(this.getHeight() - GameState.app.game.getAssets().exitButton.getHeight() - 10.0f));
        // The background goes first, so every other child draws over it, and the mail overlay is
        // drawn last.
        this.addActor(this.background);
        this.addActor(this.avatarPanel);
        this.addActor(this.titleIcon);
        this.addActor(this.backButton);
        this.addActor(GameState.app.game.getAssets().passButton);
        this.addActor(GameState.app.game.getAssets().logButton);
        this.addActor(GameState.app.game.getAssets().exitButton);
        this.addActor(this.mailOverlay);
    }
}
