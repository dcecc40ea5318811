package com.melsaro.ui;

/**
 * AvatarPickerPanel subclass: the right button closes it and the left button confirms.
 */
public class AvatarDialog extends AvatarPickerPanel{


    public AvatarDialog() {

        this.rightButton.addListener(new AvatarDialogCloseListener(this));
        this.leftButton.addListener(new AvatarDialogConfirmListener(this));

    }

}
