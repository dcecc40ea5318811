package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class DebugButton extends ImageButton {
    public String tag;

    public DebugButton(Drawable drawable) {
        super(drawable);
        addListener(new DebugButtonListener(this));
    }

    /**
     * Makes this the single focused item. The previous item loses its debug outline, LoginPanel is
     * locked, and this button's tag becomes the pending text.
     */
    final void select() {
        LoginPanel.locked = true;
        LoginPanel.pendingText = getTag();
        if(LoginPanel.focusedItem!=null)
            LoginPanel.focusedItem.setDebug(false);
        LoginPanel.focusedItem =this;
        setDebug(true);
    }

    public String getTag() {
        return tag; }
    public void setTag(String tag) {
        this.tag = tag;}
}
