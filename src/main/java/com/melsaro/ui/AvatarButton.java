package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class AvatarButton extends ImageButton {
    public String tag;

    public AvatarButton(Drawable drawable) {
        super(drawable);
        addListener(new AvatarButtonListener(this));
    }

    /**
     * Makes this the single focused item. The previous item loses its debug outline, AvatarPickerPanel is
     * locked, and this button's tag becomes the pending text.
     */
    final void select() {
        AvatarPickerPanel.locked = true;
        AvatarPickerPanel.pendingText = getTag();
        if(AvatarPickerPanel.focusedItem!=null)
            AvatarPickerPanel.focusedItem.setDebug(false);
        AvatarPickerPanel.focusedItem =this;
        setDebug(true);
    }

    public String getTag() {
        return tag; }
    public void setTag(String tag) {
        this.tag = tag;}
}
