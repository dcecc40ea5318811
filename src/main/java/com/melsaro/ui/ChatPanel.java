/*
 * Builds the lobby's message view from three parts: a DATE / MESSAGE header strip at the top, a
 * ScrollPane wrapping the public messageList table below it, and a close button straddling the
 * top-right corner. Because messageList is top-aligned, rows that other code adds to it stack
 * downward from the header and scroll once they overflow. Pressing close runs ChatCloseListener,
 * which makes the lobby panels visible again and detaches the lobby's chatPanel.
 */
package com.melsaro.ui;

import com.framework.core.ui.DialogFlags;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.melsaro.screens.LobbyScreen;

/**
 * 
 * Displays the messages in a room in a scrollable list with a close button.
 */

public class ChatPanel extends DialogFlags{
	
	private LobbyScreen layout;
	private ScrollPane scrollPane;
	public Table messageList;
	private ImageButton closeButton;
	public Table header;
	public Label dateLabel;
	public Label messageLabel;
	
	private BitmapFont font;
	
	public ChatPanel(LobbyScreen layout){
		
		this.layout = layout;
		
		font = new BitmapFont(Gdx.files.internal("data/font_login.fnt"));
		
		
		// Size and position copy roomListPanel, playerInfoPanel and footerBar, which must already exist
		// on layout when this panel is built.
		setHeight(layout.roomListPanel.getHeight());
		
		
		// The panel spans the room list, the player info panel and the 50-pixel gap between them.
		// With a 1280-wide screen the list is 710 wide and the info panel is 420, so this panel is
		// 1180 wide and runs from x 50 to x 1230.
		setWidth((layout.roomListPanel.getWidth() + layout.playerInfoPanel.getWidth()) + 50);
		
		
		// The y position sits directly on top of the footer bar, which is 20 pixels lower than
		// where roomListPanel starts.
		setPosition(layout.roomListPanel.getX(), layout.footerBar.getHeight());
		
		
		header = new Table(GameState.app.game.getAssets().getSkin());
		
		header.setWidth(getWidth());
		
		// The header takes one ninth of the panel height and is placed at the top edge. A 720-high
		// panel gives an 80-high header at y 640.
		header.setHeight((int) getHeight()/9);
		
		header.setPosition(0, getHeight() - header.getHeight());
		
		header.background(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().messageKey));
		
		
		messageLabel = new Label("MESSAGE",GameState.app.game.getAssets().joinLabelStyle);
		
		dateLabel = new Label("DATE",GameState.app.game.getAssets().joinLabelStyle);
		
		// The cast applies to the width before the integer division. At a width of 1180, the DATE
		// column is 295 plus 20 of padding, and the MESSAGE column is 295*3 - 20 = 865.
		header.add(dateLabel).width(((int) header.getWidth()/4)).padLeft(20);
		header.add(messageLabel).width(((int) header.getWidth()/4)*3 - 20);
		
		header.row();
		
		
		
		messageList = new Table(GameState.app.game.getAssets().getSkin());
		
		// Top alignment keeps a short list of rows at the top of the pane instead of centred in
		// it.
		messageList.top();
		
		scrollPane = new ScrollPane(messageList);
		
		scrollPane.setPosition(0, 0);
		scrollPane.setWidth(getWidth());
		// The pane fills the space under the header, one pixel shorter than that space so it stops
		// just below the header.
		scrollPane.setHeight(getHeight() - header.getHeight() - 1);
		
		
		closeButton = new ImageButton(new TextureRegionDrawable(GameState.app.game.getAssets().closeIconRegion));
		
		// Subtracting half the button's size puts its centre on the panel's top-right corner, so
		// the button overhangs the edge.
		closeButton.setPosition(getWidth() - ((int) closeButton.getWidth()/2), getHeight() - ((int) closeButton.getHeight()/2));
		
		closeButton.addListener(new ChatCloseListener(this));
		
		
		
		// Children draw in the order they are added, so the close button is added last to stay on
		// top of the header and the list.
		addActor(header);
		addActor(scrollPane);
		addActor(closeButton);
		
		
	}

}
