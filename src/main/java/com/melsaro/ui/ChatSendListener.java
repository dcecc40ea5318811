/*
 * Sends the text typed into a ChatInputPanel as a private message when the send button is
 * released. The button is toggled on press and toggled back on release, so it looks pressed while
 * held. Empty text sends nothing.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class ChatSendListener extends ActorGestureListener {
    final ChatInputPanel panel;
  

    ChatSendListener(final ChatInputPanel panel) {
        this.panel = panel;
  
    }
    
    @Override
    public void touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        super.touchDown(event, x, y, pointer, button);
        this.panel.sendButton.toggle();
    }

    @Override
    public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        super.touchUp(event, x, y, pointer, button);
        this.panel.sendButton.toggle();
       String encodedMessage = this.panel.inputField.getText();
        if (!encodedMessage.isEmpty()) {
            try {
				// URL-encoded as UTF-8, so "hi there" goes out as "hi+there"; if encoding threw,
				// the raw text would be sent instead.
				encodedMessage = URLEncoder.encode(encodedMessage, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
            // The partner id is read from the released button's parent, which must be a
            // ChatInputPanel. The input field is not cleared here.
            final ChatInputPanel group = (ChatInputPanel) event.getTarget().getParent();
            GameState.app.sendPrivateMessage(encodedMessage, group.partnerId);
        }
    }
}
