package com.melsaro.ui;

/**
 * AvatarPickerPanel subclass: the right button closes it and the left button confirms.
 */
public class ProfilePanel extends AvatarPickerPanel{


    public ProfilePanel() {

        this.rightButton.addListener(new ProfilePanelCloseListener(this));
        this.leftButton.addListener(new ProfilePanelConfirmListener(this));

    }

}
