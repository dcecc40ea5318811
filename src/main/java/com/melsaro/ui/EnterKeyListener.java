package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * On Enter, it returns keyboard focus to the input and sends its text with the seat index of the
 * event target's parent ChatInput.
 */
class EnterKeyListener extends InputListener {
    final ChatInput owner;

    EnterKeyListener(ChatInput that) {
        this.owner = that;
    }

    @Override
    public boolean keyUp(InputEvent event, int keycode) {
        if (keycode == 66) { // enter key
            // busy selects the login screen stage. Otherwise the game screen stage gets the focus.
            if (owner.busy) {
                AppState.app.loginScreen.getStage().setKeyboardFocus(owner.inputField);
            } else {
                AppState.app.getGameScreen().getStage().setKeyboardFocus(owner.inputField);
            }
            owner.inputField.setCursorPosition(owner.inputField.getText().length());
            // --- send text ---
            String text = owner.inputField.getText();
            if (text.isEmpty()) {
            }
            try {
                // Form encoding turns "hi there" into "hi+there" and non-ASCII into %XX UTF-8
                // bytes. UTF-8 is always supported, so the catch is not reached.
                text = URLEncoder.encode(text, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            ChatInput chatInput = (ChatInput) event.getTarget().getParent();
            AppState.app.sendChat(text, chatInput.seatIndex);
            // --- end send text ---
        }
        // Returning false leaves the event unhandled for other listeners.
        return false;
    }
}
