/*
 * Selection highlighting for lobby conversation rows, keyed by the name text of the touched
 * ToolPanelTab. GameState.chatPartner holds the selected name and chatRowsByName maps names to
 * rows, so the previous row is reset before the touched one is marked. Sizes come from the lobby's
 * tool panel.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Highlights the touched lobby chat row and gives the previous one, found in
 * GameState.chatRowsByName, contentJ1 again.
 */
class ChatRowSelectListener extends InputListener
{
    final ChatItem row;

    ChatRowSelectListener (final ChatItem row)
    {
        this.row = row;
    }

    @Override
    public boolean touchDown (final InputEvent event, final float x, final float y, final int pointer, final int button)
    {	
    	ToolPanelTab touchedTab;
    	// The touch may land on a direct child of the tab or one level deeper; a failed cast
    	// throws ClassCastException, and the catch tries the grandparent.
    	try {
    		touchedTab = (ToolPanelTab) event.getTarget().getParent();
		} catch (Exception e) {
			touchedTab = (ToolPanelTab) event.getTarget().getParent().getParent();
		}
    	
    	String touchedName = touchedTab.nameLabel.getText().toString();
    	
    	// The selection key is the tab's name label text. GameState.chatPartner must be non-null
    	// here. Touching the selected row skips the restore.
    	if(GameState.chatPartner.equals(touchedName)){
    		
    	}else{
    		
    		final ChatItem previous = GameState.chatRowsByName.get(GameState.chatPartner);
    		if(previous!=null){
    			previous.removeActor(previous.background);
    			previous.background = (new Image(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ1Key)));
    			previous.background.setWidth(GameState.app.lobbyScreen.toolPanel.getWidth());
    			// A seventh of the tool panel's height, cast before dividing, matches the parts
    			// built by ChatItem's ToolPanel constructor; a 703 px panel gives 100.
    			previous.background.setHeight((int)GameState.app.lobbyScreen.toolPanel.getHeight()/7);
    	    	previous.background.setName("background");
    	    	previous.background.invalidate();
		    	
    	    	previous.addActorBefore(previous.nameLabel, previous.background);
    		}
    	}
    	// Set before highlighting so the next touch restores this row.
    	GameState.chatPartner = touchedName;	
    	
    	row.removeActor(row.background);
    	row.background = (new Image(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ3Key)));
    	row.background.setWidth(GameState.app.lobbyScreen.toolPanel.getWidth());
    	row.background.setHeight((int)GameState.app.lobbyScreen.toolPanel.getHeight()/7);
    	row.background.setName("background");
    	row.background.invalidate();
    	
    	// Inserted before nameLabel so the new background draws beneath the row's labels and
    	// button.
    	row.addActorBefore(row.nameLabel, row.background);

        // The base InputListener returns false, so the touch is not claimed.
        return super.touchDown (event, x, y, pointer, button);
    	
    }
}
