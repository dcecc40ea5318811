/*
 * Touch listener on ConversationListPanel's listTable. touchDown returns true, which claims each
 * touch, so scene2d sends that touch's drag and up events here.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class ConversationRowListener extends InputListener {
    final ConversationListPanel panel;

    ConversationRowListener (ConversationListPanel item) {
        this.panel = item;
    }

    public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
        super.touchDown(event, x, y, pointer, button);
        panel.listTable.getRow(y);

        return true;
    }
}
