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
     * Makes this the single focused item. The previous item loses its debug outline, avatarChosen is set
     * and this button's tag becomes chosenAvatar.
     */
    final void select() {
        AvatarPickerPanel.avatarChosen = true;
        AvatarPickerPanel.chosenAvatar = getTag();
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
