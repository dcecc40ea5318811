package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Highlights the touched login-screen chat row and gives the previous one, found in
 * AppState.chipsByName, contentJ1 again.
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
    	ToolPanelTab previousTab;
    	// The touch may land on a direct child of the tab or one level deeper. If the parent isn't
    	// a ToolPanelTab, the cast throws and the grandparent is tried. A second failure
    	// propagates.
    	try {
    		previousTab = (ToolPanelTab) event.getTarget().getParent();
		} catch (Exception e) {
			previousTab = (ToolPanelTab) event.getTarget().getParent().getParent();
		}
    	
    	String compareClassName = previousTab.nameLabel.getText().toString();
    	
    	// The selection key is the tab's name label text. AppState.pendingAvatar must be non-null
    	// here. Touching the selected row skips the restore.
    	if(AppState.pendingAvatar.equals(compareClassName)){
    		
    	}else{
    		
    		final ChatItem previous = AppState.chipsByName.get(AppState.pendingAvatar);
    		if(previous!=null){
    			previous.removeActor(previous.background);
    			previous.background = (new Image(AppState.app.assetLoader.getAssets().getDrawable2(AppState.app.assetLoader.getAssets().contentJ1)));
    			previous.background.setWidth(AppState.app.loginScreen.chatPanel.getWidth());
    			// Height is one seventh of the chat panel height, matching the ToolPanel layout in
    			// ChatItem.
    			previous.background.setHeight((int)AppState.app.loginScreen.chatPanel.getHeight()/7);
    	    	previous.background.setName("background");
    	    	previous.background.invalidate();
		    	
    	    	previous.addActorBefore(previous.nameLabel, previous.background);
    		}
    	}
    	AppState.pendingAvatar = compareClassName;	
    	
    	row.removeActor(row.background);
    	row.background = (new Image(AppState.app.assetLoader.getAssets().getDrawable2(AppState.app.assetLoader.getAssets().contentJ3)));
    	row.background.setWidth(AppState.app.loginScreen.chatPanel.getWidth());
    	row.background.setHeight((int)AppState.app.loginScreen.chatPanel.getHeight()/7);
    	row.background.setName("background");
    	row.background.invalidate();
    	
    	// Inserted before nameLabel so the highlight stays beneath the labels.
    	row.addActorBefore(row.nameLabel, row.background);

        return super.touchDown (event, x, y, pointer, button);
    	
    }
}
