/*
 * Builds the title bar of the statement content panel, one ninth of the parent's height, directly
 * under the search header at the top of the parent. It has a stretched background and an initially
 * empty title label 20 px from the left.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class TitlePanel extends DialogFlags{

	private LobbyContentPanel parentPanel;
	public Label titleLabel;
	public Image background;
	
	public TitlePanel(LobbyContentPanel panel)
	{
		parentPanel = panel;
		setHeight((int)parentPanel.getHeight() / 9);
		setWidth(parentPanel.getWidth());
		// With the parent 900 px high and the header 100 px, the bar sits at y 700.
		setPosition(0,parentPanel.getHeight() - parentPanel.contentPanel.getHeight() - this.getHeight());
		Drawable background = GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ1Key);
		this.background = new Image(background);
		this.background.setName("bg");
		this.background.setFillParent(true);
		titleLabel = new Label("",GameState.app.game.getAssets().joinLabelStyle);
		titleLabel.setPosition(20, (int)(this.getHeight()/2 - titleLabel.getHeight()/2));
		
		this.addActor(this.background);
		this.addActor(titleLabel);
	}
}
