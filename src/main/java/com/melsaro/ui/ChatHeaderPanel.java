/*
 * Builds the chat dialog's title bar once, at construction, from the parent ChatInputPanel's
 * current size. It sits flush against the parent's top edge and shows a centred "Chat with" label
 * over a table background. The parent must already be sized, and later parent resizes do not move
 * or resize the bar.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

/**
 * Title bar across the top seventh of the ChatInputPanel. A parent height of 700 gives 100.
 */
public class ChatHeaderPanel extends DialogFlags {

    public Label titleLabel;
    Table headerTable;
    private ChatInputPanel parent;
    public ChatHeaderPanel(ChatInputPanel p)
    {
        parent =p;
        float height = parent.getHeight()/7;
        setHeight((int)height);
        float width = parent.getWidth();
        setWidth(width);
        // With the 700 parent and 100 bar, y = 600, so the bar spans 600 to 700.
        setPosition(0,parent.getHeight()-getHeight());
        titleLabel = new Label("Chat with "+parent.partnerName, GameState.app.game.getAssets().joinLabelStyle);
        headerTable = new Table(GameState.app.game.getAssets().getSkin());
        headerTable.setPosition(0,0);
        headerTable.setWidth(getWidth());
        headerTable.setHeight(getHeight());
        headerTable.background(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ1Key));
        titleLabel.setAlignment(Align.center);
        // The int cast binds to getWidth() before the division, so a 481-wide table gives a
        // 240-wide cell.
        headerTable.add(titleLabel).width((int)headerTable.getWidth()/2);
        headerTable.row();
        this.addActor(headerTable);



    }

}
