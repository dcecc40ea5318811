/*
 * Builds the room list's column heading row: six labels in one Table row over the message
 * background, with a contentJ1 image behind that fills the group. The group is one eighth of the
 * RoomListPanel height and as wide as it, and RoomListPanel positions it below the search bar.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

public class RoomListHeader extends DialogFlags{
	
	
	private RoomListPanel panel;
	public Image backgroundImage;
	public Table header;
	
	
	/**
	 * 
	 * 
	 * This is the header of the gamelist.
	 * Displays no, stake, min buy, view, players, max.
	 * 
	 */
	
	
	public RoomListHeader(RoomListPanel panel){
		
		
		this.panel = panel;
		
		backgroundImage = new Image(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ1Key));
		backgroundImage.setName("bg");
		// With fill-parent set, the image is sized to this group on layout. It is added before the
		// table so it draws underneath.
		backgroundImage.setFillParent(true);
		
		// The height is read from the panel's current size, so the panel must be sized first. A
		// 540-high panel gives 67.
		setHeight((int) (panel.getHeight()/8));
		setWidth(panel.getWidth());
		
		header = new Table(GameState.app.game.getAssets().getSkin());
		header.setHeight(getHeight());
		header.setWidth(getWidth());
		
		header.background(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().messageKey));
		header.setPosition(0, 0);
		
		
		Label numberHeading = new Label("No.",GameState.app.game.getAssets().joinLabelStyle);
		// Only No., STAKE, MIN BUY and MAX centre their text; VIEW and PLAYER keep the label's
		// default alignment.
		numberHeading.setAlignment(Align.center);

		Label stakeHeading = new Label("STAKE",GameState.app.game.getAssets().joinLabelStyle);
		stakeHeading.setAlignment(Align.center);


		Label minBuyHeading = new Label("MIN BUY",GameState.app.game.getAssets().joinLabelStyle);
		minBuyHeading.setAlignment(Align.center);

		Label viewHeading = new Label("VIEW",GameState.app.game.getAssets().joinLabelStyle);


		Label playersHeading = new Label("PLAYER",GameState.app.game.getAssets().joinLabelStyle);


		Label maxHeading = new Label("MAX",GameState.app.game.getAssets().joinLabelStyle);
		maxHeading.setAlignment(Align.center);

		

		// The widths use tenths of the table width (1 + 3 + 3 + 1 + 1 + 1 = 10), and the offsets
		// +30 -45 -45 +20 +20 +20 cancel, so the columns sum to the full width. A width of 710
		// gives 101, 168, 168, 91, 91 and 91.
		header.add(numberHeading).width(((int)header.getWidth()/10) + 30);
		header.add(stakeHeading).width(((int)header.getWidth()/10)*3 - 45);
		header.add(minBuyHeading).width(((int)header.getWidth()/10)*3 - 45);
		header.add(viewHeading).width(((int)header.getWidth()/10) +20);
		header.add(playersHeading).width(((int)header.getWidth()/10) + 20);
		header.add(maxHeading).width(((int)header.getWidth()/10) + 20);

		header.row();
		
		addActor(backgroundImage);
		addActor(header);
		
	}

}
