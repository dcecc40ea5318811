/*
 * Highlights a touched user row and restores the previously selected one. The selection is tracked
 * by name in GameState.selectedUserName, and rows are looked up in GameState.userRowsByName.
 * Highlighting swaps the row's background image, contentJ1 for normal and contentJ3 for selected,
 * and reinserts it before nameLabel so it draws under the labels.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

class LobbyUserSelectListener extends InputListener {
    final UserRow owner;

    LobbyUserSelectListener(UserRow container) {
        owner = container;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        UserRow focusedRow;
        // The row's identity is its parent actor's name. It must match the keys of
        // GameState.userRowsByName for the old row to be found.
        String touchedName = event.getTarget().getParent().getName();
        // When the already selected row is touched again, the reset of the old row is skipped but
        // the row is still re-highlighted below.
        if(!GameState.selectedUserName.equals(touchedName)) {
            focusedRow = GameState.userRowsByName.get(GameState.selectedUserName);
            if (focusedRow!=null) {
                focusedRow.removeActor(focusedRow.background);
                focusedRow.background = new Image(GameState.app.game.getAssets().getDrawable("contentJ1"));
                focusedRow.background.setWidth(GameState.app.lobbyScreen.userListPanel.getWidth());
                // The background height is a seventh of the lobby user list panel height, so 700
                // gives 100.
                focusedRow.background.setHeight((((int)GameState.app.lobbyScreen.userListPanel.getHeight())/7));
                focusedRow.background.setName("background");
                focusedRow.background.invalidate();
                // addActorBefore needs nameLabel to be a child of the row. Placing the new image
                // before it keeps the image beneath the labels.
                focusedRow.addActorBefore(focusedRow.nameLabel,focusedRow.background);
            }
        }
        GameState.selectedUserName = touchedName;
        owner.removeActor(owner.background);
        owner.background = new Image(GameState.app.game.getAssets().getDrawable("contentJ3"));
        owner.background.setWidth(GameState.app.lobbyScreen.userListPanel.getWidth());
        owner.background.setHeight((((int)GameState.app.lobbyScreen.userListPanel.getHeight())/7));
        owner.background.setName("background");
        owner.background.invalidate();
        owner.addActorBefore(owner.nameLabel, owner.background);
        // InputListener's touchDown returns false, so this listener gets no touchUp or drag events
        // for the touch.
        return super.touchDown(event, x, y, pointer, button);
    }
}
