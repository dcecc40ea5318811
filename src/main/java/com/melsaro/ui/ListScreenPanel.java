/*
 * Builds a centred dialog of half the screen's width and height for the poker table. It stacks a
 * group search header at the top and a chat message header one unit under it, with a conversation
 * list at the bottom edge. Its close button sits over the top-right corner and closes through
 * SettingsCloseListener. The table is held in a public field, so the panels and listener can reach
 * it through this dialog.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.framework.core.settings.ScreenScale;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.melsaro.game.PokerTable;

public class ListScreenPanel extends DialogFlags
{
    public PokerTable screen;
    public GroupSearchHeader headerPanel;
    public ChatMessageHeader bodyPanel;
    public ConversationListPanel footerPanel;
    ImageButton closeButton;
    
    public ListScreenPanel(final PokerTable screen) {
        this.screen = screen;
        this.setHeight(ScreenScale.screenHeight / 2.0f);
        this.setWidth(ScreenScale.screenWidth / 2.0f);
        // The dialog is centred on both axes, with coordinates truncated to whole units.
        this.setPosition((int)(ScreenScale.screenWidth / 2.0f - this.getWidth() / 2.0f), (int)(ScreenScale.screenHeight / 2.0f - this.getHeight() / 2.0f));
        (this.headerPanel = new GroupSearchHeader(this)).setPosition(0.0f, this.getHeight() - this.headerPanel.getHeight());
        (this.bodyPanel = new ChatMessageHeader(this)).setPosition(0.0f, this.getHeight() - this.headerPanel.getHeight() - this.bodyPanel.getHeight() - 1.0f);
        (this.footerPanel = new ConversationListPanel(this)).setPosition(0.0f, 0.0f);
        // The close button's centre lands on the dialog's top-right corner because it is offset by
        // half its truncated size.
        final TextureRegionDrawable drawable = new TextureRegionDrawable(GameState.app.game.getAssets().closeIconRegion);
        (this.closeButton = new ImageButton(drawable)).setPosition(this.getWidth() - (int)this.closeButton.getWidth() / 2, this.getHeight() - (int)this.closeButton.getHeight() / 2);
        this.closeButton.addListener(new SettingsCloseListener(this));
        this.addActor(this.headerPanel);
        this.addActor(this.bodyPanel);
        this.addActor(this.footerPanel);
        // The close button is added last, so it draws above the three panels.
        this.addActor(this.closeButton);
    }
}
