/*
 * Selection highlighting for user rows in the table view's left seat panel.
 * GameState.selectedUserName holds the selected name and userRowsByName maps names to rows; on a
 * touch the previous row gets its contentJ1 background back, the touched row gets contentJ3, and
 * the selected name is updated.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

class ItemSelectListener extends InputListener
{
    final UserRow row;

    ItemSelectListener (final UserRow row)
    {
        this.row = row;
    }

    @Override
    public boolean touchDown (final InputEvent event, final float x, final float y, final int pointer, final int button)
    {
    	
    	// The parent actor's name is the selection key. It is compared with GameState.selectedUserName and
    	// used for the lookup in GameState.userRowsByName.
    	String touchedName = event.getTarget().getParent().getName();
    	// Touching the selected row again skips the restore; selectedUserName must be non-null
    	// here.
    	if(GameState.selectedUserName.equals(touchedName)){
    		
    	}else{
    		final UserRow previous = GameState.userRowsByName.get(GameState.selectedUserName);
    		if(previous!=null){
    			previous.removeActor(previous.background);
    			previous.background = (new Image(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ1Key)));
    			// Sizes come from the left seat panel: its full width and its header's height,
    			// both cut to whole pixels.
    			previous.background.setWidth((int)GameState.app.getTableView().leftSeatPanel.getWidth());
    			previous.background.setHeight((int)GameState.app.getTableView().leftSeatPanel.headerPanel.getHeight());
    			previous.background.setName("background");
    			previous.background.invalidate();
		    	
    			previous.addActorBefore(previous.nameLabel, previous.background);
    		}
    		
    	}
    	// Updated before highlighting so the next touch restores this row.
    	GameState.selectedUserName = touchedName;
    	
    	row.removeActor(row.background);
    	row.background = (new Image(GameState.app.game.getAssets().getDrawable(GameState.app.game.getAssets().contentJ3Key)));
    	row.background.setWidth((int)GameState.app.getTableView().leftSeatPanel.getWidth());
    	row.background.setHeight((int)GameState.app.getTableView().leftSeatPanel.headerPanel.getHeight());
    	row.background.setName("background");
    	row.background.invalidate();
    	
    	// Inserted before nameLabel so the background draws beneath the row's labels.
    	row.addActorBefore(row.nameLabel, row.background);

   
    	
        // The base InputListener returns false, so the touch is not claimed.
        return super.touchDown (event, x, y, pointer, button);
    	
    }
}
