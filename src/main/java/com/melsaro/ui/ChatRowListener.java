/*
 * Selection highlighting for game-screen conversation rows, keyed by the name text of the touched
 * PanelTab. GameState.chatPartner holds the selected name and chatRowsByName maps names to rows,
 * so the previous row can be found and reset before the touched one is marked. Background sizes
 * come from the table view's right seat panel.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Highlights the touched game-screen chat row and gives the previous one, found in
 * GameState.chatRowsByName, contentJ1 again.
 */
class ChatRowListener extends InputListener
{
    final ChatItem row;

    ChatRowListener (final ChatItem row)
    {
        this.row = row;
    }

    @Override
    public boolean touchDown (final InputEvent event, final float x, final float y, final int pointer, final int button)
    {	
    	PanelTab touchedTab;
    	// The touch may land on a direct child of the tab or one level deeper; a failed cast
    	// throws ClassCastException, and the catch tries the grandparent.
    	try {
    		touchedTab = (PanelTab) event.getTarget().getParent();
		} catch (Exception e) {
			touchedTab = (PanelTab) event.getTarget().getParent().getParent();
		}
    	
    	
    	
    	String touchedName = touchedTab.nameLabel.getText().toString();
    	
    	// The selection key is the tab's name label text. GameState.chatPartner must be non-null
    	// here. Touching the selected row skips the restore.
    	if(GameState.chatPartner.equals(touchedName)){
    		
    	}else{
    		
    		final ChatItem previous = GameState.chatRowsByName.get(GameState.chatPartner);
    		if(previous!=null){
    			// Swapping removes the old image and inserts the new one before nameLabel, so it
    			// draws beneath the labels and button.
    			previous.removeActor(previous.background);
    			previous.background = (new Image(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ1Key)));
    			previous.background.setWidth(GameState.app.getTableView().rightSeatPanel.getWidth());
    			previous.background.setHeight(GameState.app.getTableView().rightSeatPanel.bodyPanel.getHeight());
    	    	previous.background.setName("background");
    	    	previous.background.invalidate();
		    	
    	    	previous.addActorBefore(previous.nameLabel, previous.background);
    		}
    	}
    	// Set before highlighting so the next touch finds this row as the previous one.
    	GameState.chatPartner = touchedName;	
    	
    	row.removeActor(row.background);
    	row.background = (new Image(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ3Key)));
    	row.background.setWidth(GameState.app.getTableView().rightSeatPanel.getWidth());
    	row.background.setHeight(GameState.app.getTableView().rightSeatPanel.bodyPanel.getHeight());
    	row.background.setName("background");
    	row.background.invalidate();
    	
    	row.addActorBefore(row.nameLabel, row.background);

        // The base InputListener returns false, so the touch is not claimed.
        return super.touchDown (event, x, y, pointer, button);
    	
    }
}
