/*
 * Validates the change-password form on Ok. It either sends the change to the app or uses
 * postRunnable to schedule an error dialog on the render thread. The checks run in a fixed order
 * and each failure returns at once, so one click shows at most one error.
 */
package com.melsaro.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.melsaro.ui.GameState;
import app.events.PasswordEncoder;

class ChangePasswordListener extends ClickListener {
	final ChangePasswordDialog owner;

	ChangePasswordListener(ChangePasswordDialog changePasswordDialog) {
		owner = changePasswordDialog;
	}

    @Override
    public void clicked(InputEvent event, float x, float y) {
    	
    	String oldPassword = owner.oldPassField.getText().trim();
    	// Written to the dialog's static field before any check, so the value stays there even
    	// when validation then fails.
    	owner.newPassword = owner.newPassField.getText().trim();
    	String renewPassword = owner.renewPassField.getText().trim();
    	PasswordEncoder resLoader = new PasswordEncoder();
    	
    	// All three texts are trimmed first, so a field holding only spaces counts as empty.
    	if(oldPassword.equals("") || owner.newPassword.equals("") || renewPassword.equals("")){
    		Gdx.app.postRunnable(new ShowEmptyPasswordError(this));
    		return;
    	}
    	// the stored login password is kept in encrypted form
    	if(!resLoader.encode(oldPassword).equals(GameState.app.loginPassword)){
    		Gdx.app.postRunnable(new ShowWrongOldPasswordError(this));
    		return;
    	}
    	// Example: the correct old password and the same text as the new password, with a
    	// different repeat. This check fires before the mismatch check, so the same-password error
    	// is shown.
    	if(resLoader.encode(owner.newPassword).equals(GameState.app.loginPassword)){
    		Gdx.app.postRunnable(new ShowSamePasswordError(this));
    		return;
    	}
    	if(!owner.newPassword.equals(renewPassword)){
    		Gdx.app.postRunnable(new ShowMismatchPasswordError(this));
    		return;
    	}
    	// Reached only after all four checks pass, and sends the trimmed old, new and repeat
    	// values.
    	GameState.app.changePassword(oldPassword, owner.newPassword, renewPassword);

    }



}
