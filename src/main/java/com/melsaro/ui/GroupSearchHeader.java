/*
 * Builds a search header for the group list: a background, a text field half the header's width,
 * and a search icon drawn inside the field's right end. Typing is handled by GroupSearchListener,
 * which rebuilds the list on each key. The icon is a plain image with no listener.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Header panel that contains a text field for avatar search.
 */
public class GroupSearchHeader extends DialogFlags {
	
	public Image background;
    String query;

    private ListScreenPanel parent;
	TextField searchField;
	
	public GroupSearchHeader(ListScreenPanel panel) {
		parent = panel;
		
		Drawable bgd = GameState.app.game.getAssets().getDrawable("contentJ1");
		background = new Image(bgd);
		background.setName("bg");
        background.setFillParent(true);
		// A sixth of the parent's height, rounded down; the background created above still takes
		// the header's size because it fills its parent at layout.
		setHeight((int) (parent.getHeight() / 6));
		setWidth(parent.getWidth());
        
        TextFieldStyle fieldStyle = GameState.app.game.getAssets().roomSearchFieldStyle;
        searchField = new TextField("", fieldStyle);

        searchField.setWidth((int) (getWidth() / 2));
        searchField.setHeight((int) (3 * getHeight() / 5));
        // Three fifths of the header's height and vertically centred: for a header 120 high the
        // field is 72 high at y 24.
        searchField.setPosition(20, (int)((getHeight() / 2) - searchField.getHeight() / 2));
        searchField.setMaxLength(20);

        searchField.setTextFieldListener(new GroupSearchListener(this));       

	    TextureRegion searchRegion = GameState.app.game.getAssets().searchRegion;
	    Image searchIcon = new Image(searchRegion);
	    searchIcon.setPosition(searchField.getX() + searchField.getWidth() - searchIcon.getWidth() - 10, getHeight() / 2 - searchIcon.getHeight() / 2);
	   
		addActor(background);
		addActor(searchField);
		addActor(searchIcon);
	}
}
