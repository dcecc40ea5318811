/*
 * Builds a panel over the lobby that holds a search header, a chat history section and a group
 * list, plus a close button. The sizes are read from the screen scale and the lobby's top and
 * footer bars, so those bars must exist before the panel is built. ToolPanelCloseListener removes
 * the panel and restores the lobby views when the close button is released.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.framework.core.settings.ScreenScale;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.melsaro.screens.LobbyScreen;

public class ToolPanel extends DialogFlags {
    ImageButton closeButton;

    public ReportSearchHeader headerSection;
    public ChatHistoryHeader bodySection;
    public GroupListPanel footerSection;
    public LobbyScreen lobbyScreen;

    public ToolPanel(LobbyScreen container) {
        super();
        lobbyScreen = container;
        // The panel fills the space between the lobby's main panel and header panel, less a 50
        // margin. A 720 screen with 60 and 80 bars gives 530.
        setHeight((ScreenScale.screenHeight - GameState.app.lobbyScreen.topBar.getHeight() - GameState.app.lobbyScreen.footerBar.getHeight()) - 50);
        // The panel is half the screen wide and centred horizontally: a 1280 screen gives width
        // 640 at x 320. y sits 20 above the footer bar.
        setWidth(ScreenScale.screenWidth/2f);
        setPosition((int) (ScreenScale.screenWidth/2f - getWidth()/2), GameState.app.lobbyScreen.footerBar.getHeight() + 20);
        headerSection = new ReportSearchHeader(this);
        // The header's top meets the panel's top, and the body section sits directly below the
        // header.
        headerSection.setPosition(0, getHeight()  - headerSection.getHeight());
        bodySection = new ChatHistoryHeader(this);
        bodySection.setPosition(0, getHeight()  - headerSection.getHeight() - bodySection.getHeight());
        footerSection = new GroupListPanel(this);
        // The footer section sits at the panel's bottom edge, independent of the other two
        // heights.
        footerSection.setPosition(0, 0);
        closeButton = new ImageButton(new TextureRegionDrawable(GameState.app.game.getAssets().closeIconRegion));
        // Offsetting by half the button size puts the button's centre on the panel's top-right
        // corner.
        closeButton.setPosition(getWidth() - (int)closeButton.getWidth()/2, getHeight() - (int)closeButton.getHeight()/2);
        closeButton.addListener(new ToolPanelCloseListener(this));
        addActor(headerSection);
        addActor(bodySection);
        addActor(footerSection);
        // The close button is added last, so it draws above the three sections.
        addActor(closeButton);
    }
}
