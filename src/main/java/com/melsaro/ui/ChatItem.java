/*
 * One conversation row: a background, the user's name, the count of pending messages ("-" when
 * none) and a chat button, laid out left to right. The two constructors build the same row for two
 * hosts: a ListScreenPanel on the game screen, wired to ChatButtonListener and ChatRowListener,
 * and a ToolPanel in the lobby, wired to ChatButtonTouchListener and ChatRowSelectListener.
 * History and pending messages are read from GameState maps keyed by the user name.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.events.ChatMessage;

import java.util.ArrayList;
import java.util.List;

public class ChatItem extends Group {

	public Image background;
	public String userName;
	public int userId;
	
	public Label nameLabel;
	public Label countLabel;
	
	public ImageButton chatButton;
	/**
	 * The constructors replace these initial lists with the map lookups.
	 */
	public List<ChatMessage> messages = new ArrayList<ChatMessage>();
	public List<ChatMessage> pending = new ArrayList<ChatMessage>();
	
	public ListScreenPanel panel;
	public ToolPanel compactPanel;
	
	public ChatItem(String name, int id, ListScreenPanel panel) {
		super(); 
		
		this.userName = name;
		this.userId = id;
		this.panel = panel;
		
		// A missing history entry is replaced with an empty list below; the pending lookup has no
		// such fallback, so an entry for the name must exist.
		messages = GameState.historyByName.get(name);
		pending = GameState.unreadByName.get(name);
				
		this.setWidth(panel.getWidth());
		// Parts here use the body panel's full height, while the ToolPanel constructor gives its
		// parts a seventh of the tool panel's height.
		this.setHeight(panel.bodyPanel.getHeight());
		
		background = (new Image(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ1Key)));
		background.setWidth((int)panel.getWidth());
		background.setHeight(panel.bodyPanel.getHeight());
		background.setName("background");
		addActor(background);
		
		
		if(messages == null){
			messages = new ArrayList<ChatMessage>();
		}
		
		nameLabel = new Label(name, GameState.app.game.getAssets().moneyLabelStyle);
		nameLabel.setName("name_user");
		// Name and count each take half the panel width; with a 400 px panel the name spans x 50
		// to 250 and the count starts at 250.
		nameLabel.setWidth((int)panel.getWidth()/2);
		nameLabel.setHeight(panel.bodyPanel.getHeight());
		nameLabel.setX(50);
		addActor(nameLabel);	
		
		// For example, three pending messages show "3".
		if(pending.size() == 0){
			countLabel = new Label("-", GameState.app.game.getAssets().moneyLabelStyle);
		} else{
			countLabel = new Label(String.valueOf(pending.size()), GameState.app.game.getAssets().moneyLabelStyle);
		}
		
		countLabel.setName("message_user");
		countLabel.setWidth((int)panel.getWidth()/2);
		countLabel.setHeight(panel.bodyPanel.getHeight());
		countLabel.setX(nameLabel.getX()+nameLabel.getWidth());
		addActor(countLabel);
		
		
		this.chatButton = new ImageButton(new TextureRegionDrawable (GameState.app.game.getAssets().chatRegion));
		this.chatButton.setName("btn_chat");
		// The button starts at the middle of the count label, over its right half; with the count
		// at x 250 and 200 px wide, the button sits at x 350.
		this.chatButton.setX(countLabel.getX()+countLabel.getWidth()/2);
		
		this.chatButton.addListener(new ChatButtonListener(this));
		addActor(chatButton);	
		
		// The row-level listener handles the selection highlight, while the button's listener
		// opens the chat.
		addListener(new ChatRowListener(this));
	}
	
	public ChatItem(String name, int id, ToolPanel toolPanel) {
		super(); 
		
		this.userName = name;
		this.userId = id;
		this.compactPanel = toolPanel;
		
		messages = GameState.historyByName.get(name);
		pending = GameState.unreadByName.get(name);
				
		this.setWidth(toolPanel.getWidth());
		this.setHeight(toolPanel.bodySection.getHeight());
		
		background = (new Image(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ1Key)));
		background.setWidth((int)toolPanel.getWidth());
		// The integer cast comes before the division, so a 703 px tool panel gives 100 px parts.
		background.setHeight((int)toolPanel.getHeight()/7);
		background.setName("background");
		addActor(background);
		
		
		if(messages == null){
			messages = new ArrayList<ChatMessage>();
		}
		
		nameLabel = new Label(name, GameState.app.game.getAssets().moneyLabelStyle);
		nameLabel.setName("name_user");
		nameLabel.setWidth((int)toolPanel.getWidth()/2);
		nameLabel.setHeight((int)toolPanel.getHeight()/7);
		nameLabel.setX(50);
		addActor(nameLabel);	
		
		if(pending.size() == 0){
			countLabel = new Label("-", GameState.app.game.getAssets().moneyLabelStyle);
		} else{
			countLabel = new Label(String.valueOf(pending.size()), GameState.app.game.getAssets().moneyLabelStyle);
		}
		
		countLabel.setName("message_user");
		countLabel.setWidth((int)toolPanel.getWidth()/2);
		countLabel.setHeight((int)toolPanel.getHeight()/7);
		countLabel.setX(nameLabel.getX()+nameLabel.getWidth());
		addActor(countLabel);
		
		
		this.chatButton = new ImageButton(new TextureRegionDrawable (GameState.app.game.getAssets().chatRegion));
		this.chatButton.setName("btn_chat");
		this.chatButton.setX(countLabel.getX()+countLabel.getWidth()/2);
		
		// These listeners work with the lobby's conversations panel.
		this.chatButton.addListener(new ChatButtonTouchListener(this));
		addActor(chatButton);	
		
		addListener(new ChatRowSelectListener(this));
	}
}
