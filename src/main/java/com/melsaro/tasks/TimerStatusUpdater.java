/*
 * Keeps the table clock label in step with room variables on each timer tick. Each run posts work
 * that reads the room's gameStatus, sets clockWidget.clockLabel's colour, then sets its text to
 * the room's "time" string. Status 3 shows yellow. Status 2 shows white above 15, and at 15 or
 * less turns red and plays the clock sound for a local player with status 4. Any other status
 * shows white.
 */
package com.melsaro.tasks;

import com.a.game.FileLogger;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.melsaro.ui.GameState;

import java.util.TimerTask;

/**
 * Each step is wrapped so that nothing throws out of the posted run. An uncaught exception there
 * would stop the render thread.
 */
public class TimerStatusUpdater extends TimerTask
{
	@Override
    public void run()
    {
    	// The label is laid out and drawn on the render thread, so each tick's changes run there.
    	Gdx.app.postRunnable(new Runnable() {
    	@Override
    	public void run()
    	{
	    	try
	    	{
	    		// If reading gameStatus throws, the outer catch ends the tick with no change.
	    		switch (GameState.app.smartFox.getLastJoinedRoom().getVariable("gameStatus")
	            .getIntValue()) {
	        // Statuses 0 and 1 are handled alike. Each colour step and each text step has its own
	        // catch, so a failed colour change still lets the time text update.
	        case 0: {
	            try {
	                GameState.app.game.getAssets().clockWidget.clockLabel
	                        .setColor(Color.WHITE);
	            }
	            catch (Exception ex) {}
	            try
	            {
	            	GameState.app.game.getAssets().clockWidget.clockLabel
	                .setText(GameState.app.smartFox
	                        .getLastJoinedRoom()
	                        .getVariable(
	                                "time")
	                        .getStringValue());
	            }
	            catch (Exception e) {}
	            break;
	        }
	        case 1: {
	            try {
	                GameState.app.game.getAssets().clockWidget.clockLabel
	                        .setColor(Color.WHITE);
	            }
	            catch (Exception ex2) {}
	            try
	            {
	            	GameState.app.game.getAssets().clockWidget.clockLabel
	                .setText(GameState.app.smartFox
	                        .getLastJoinedRoom()
	                        .getVariable(
	                                "time")
	                        .getStringValue());
	            }
	            catch (Exception e) {}
	            break;
	        }
	        case 2: {

	            try {
	                // A non-numeric time throws here and is logged, and the text is still set
	                // below.
	                int time = Integer.parseInt(GameState.app.smartFox
	                        .getLastJoinedRoom()
	                        .getVariable("time")
	                        .getStringValue());
	                // At 15 or less, a local player without status 4 keeps the colour from the
	                // previous tick. Example: time 10 with status 4 turns the label red and plays
	                // the sound, and the sound plays again on each tick while this holds.
	                if (time <= 15) {
	                    if (GameState.app.smartFox
	                            .getMySelf()
	                            .getVariable(
	                                    "playerStatus")
	                            .getIntValue()
	                            .intValue() == 4) {
	                        GameState.app.game.getAssets().clockWidget.clockLabel
	                                .setColor(Color.RED);
	                        try {
	                            GameState.app.game.getAssets().clockSound.play();
	                        }
	                        catch (Exception ex3) {}
	                    }
	                }
	                else {
	                    // Above 15 the colour returns to white, as with time 16.
	                    GameState.app.game.getAssets().clockWidget.clockLabel
	                            .setColor(Color.WHITE);
	                }
	            }
	            catch (Exception e3) {
	                FileLogger.logger.print(e3.toString());
	            }
	            try
	            {
	            	GameState.app.game.getAssets().clockWidget.clockLabel
	                .setText(GameState.app.smartFox
	                        .getLastJoinedRoom()
	                        .getVariable(
	                                "time")
	                        .getStringValue());
	            }
	            catch (Exception e) {}
	            break;
	        }
	        case 3: {
	            try {
	                GameState.app.game.getAssets().clockWidget.clockLabel
	                        .setColor(Color.YELLOW);
	            }
	            catch (Exception ex3) {}
	            try
	            {
	            	GameState.app.game.getAssets().clockWidget.clockLabel
	                .setText(GameState.app.smartFox
	                        .getLastJoinedRoom()
	                        .getVariable(
	                                "time")
	                        .getStringValue());
	            }
	            catch (Exception e) {}
	            break;
	        }
	        // Here the colour change has no catch of its own, so if it throws, the outer catch
	        // also skips the text update.
	        default: {
	            GameState.app.game.getAssets().clockWidget.clockLabel
	                    .setColor(Color.WHITE);
	            try
	            {
	            	GameState.app.game.getAssets().clockWidget.clockLabel
	                .setText(GameState.app.smartFox
	                        .getLastJoinedRoom()
	                        .getVariable(
	                                "time")
	                        .getStringValue());
	            }
	            catch (Exception e) {}
	            break;
	        }
	    	}}
	    	catch (Exception e)
	    	{}
    	}
    	});
    }
}
