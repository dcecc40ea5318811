package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * On Enter, it returns keyboard focus to the input and sends its text with the seat index of the
 * event target's parent ChatInputPanel.
 */
class EnterKeyListener extends InputListener {
    final ChatInputPanel owner;

    EnterKeyListener(ChatInputPanel chatInput) {
        this.owner = chatInput;
    }

    @Override
    public boolean keyUp(InputEvent event, int keycode) {
        if (keycode == 66) { // enter key
            // inLobby selects the lobby stage. Otherwise the game screen stage gets the focus.
            if (owner.inLobby) {
                GameState.app.lobbyScreen.getStage().setKeyboardFocus(owner.inputField);
            } else {
                GameState.app.getTableView().getStage().setKeyboardFocus(owner.inputField);
            }
            owner.inputField.setCursorPosition(owner.inputField.getText().length());
            // --- send text ---
            String text = owner.inputField.getText();
            if (text.isEmpty()) {
                return false;
            }
            try {
                // Form encoding turns "hi there" into "hi+there" and non-ASCII into %XX UTF-8
                // bytes. UTF-8 is always supported, so the catch is not reached.
                text = URLEncoder.encode(text, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            ChatInputPanel chatInput = (ChatInputPanel) event.getTarget().getParent();
            GameState.app.sendPrivateMessage(text, chatInput.partnerId);
            // --- end send text ---
        }
        // Returning false leaves the event unhandled for other listeners.
        return false;
    }
}
