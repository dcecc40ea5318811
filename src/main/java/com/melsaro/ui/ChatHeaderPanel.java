package com.melsaro.ui;

import com.engine.core.ui.DialogFlags;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

/**
 * Title bar across the top seventh of the ChatInput. A parent height of 700 gives 100.
 */
public class ChatHeaderPanel extends DialogFlags {

    public Label titleLabel;
    Table headerTable;
    private ChatInput parent;
    public ChatHeaderPanel(ChatInput p)
    {
        parent =p;
        float height = parent.getHeight()/7;
        setHeight((int)height);
        float width = parent.getWidth();
        setWidth(width);
        setPosition(0,parent.getHeight()-getHeight());
        titleLabel = new Label("Chat with "+parent.label, AppState.app.loader.getAssets().joinLabelStyle);
        headerTable = new Table(AppState.app.loader.getAssets().getSkin());
        headerTable.setPosition(0,0);
        headerTable.setWidth(getWidth());
        headerTable.setHeight(getHeight());
        headerTable.background(AppState.app.loader.getAssets().getDrawable2(AppState.app.loader.getAssets().contentJ1));
        titleLabel.setAlignment(Align.center);
        // The title cell takes half the header width, and the text is centred inside it.
        headerTable.add(titleLabel).width((int)headerTable.getWidth()/2);
        headerTable.row();
        this.addActor(headerTable);



    }

}
