/*
 * Builds the header above the statement rows: a background, a search field a third of the header
 * wide, a search icon button just right of the field and an empty label further right. Each key
 * typed goes to StatementSearchListener, which filters the screen's statement details into rows.
 * The public totalLabel starts with no text, so anything shown there is set from outside this
 * class. The icon button gets no listener here.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Header panel that contains a text field for reporting result search.
 */
public class StatementSearchHeader extends DialogFlags {
	private LobbyContentPanel parent;
	TextField searchField;
	public Image background;
	public Label totalLabel;
	
	public StatementSearchHeader(LobbyContentPanel panel) {
		parent = panel;
		
		// Integer division, since the cast applies to getHeight first; the next call pins the
		// header to the parent's top edge.
		setHeight((int) parent.getHeight() / 8);
		setWidth(parent.getWidth());
		setPosition(0, parent.getHeight() - getHeight());


		Drawable bgd = GameState.app.game.getAssets().getDrawable("contentJ3");
		background = new Image(bgd);
		background.setName("bg");
        background.setFillParent(true);
        
        TextFieldStyle fieldStyle = GameState.app.game.getAssets().dialogFieldStyle;
        searchField = new TextField("", fieldStyle);
        searchField.setWidth((int) getWidth() / 3);
        searchField.setHeight((int) (3 * getHeight() / 5));
        searchField.setPosition(20, (int)((getHeight() / 2) - searchField.getHeight() / 2));
        
        TextureRegion r = GameState.app.game.getAssets().searchRoomRegion;
	    Drawable iconDrawable = new TextureRegionDrawable(r);
	    ImageButton searchIcon = new ImageButton(iconDrawable);
        // The icon sits outside the field, 10 pixels past its right edge.
        searchIcon.setPosition(searchField.getX() + searchField.getWidth() + 10, (int)((getHeight() / 2) - searchIcon.getHeight() / 2));

        
        searchField.setTextFieldListener(new StatementSearchListener(this));
        
        {
        	LabelStyle style = GameState.app.game.getAssets().joinLabelStyle;
        	totalLabel = new Label("", style);
	        // Placed 200 pixels right of the field; its centring uses the height of a label with
	        // empty text.
	        totalLabel.setPosition(searchField.getX() + searchField.getWidth() + 200, (int)(getHeight() / 2 - totalLabel.getHeight() / 2));
        }

		
        addActor(background);
		addActor(searchField);
		addActor(searchIcon);
		addActor(totalLabel);
	}
}
