/*
 * Handles the filter toggle button: toggle is called on the button at press and again at release.
 * On release both date fields are read, checked and converted from dd/MM/yyyy to yyyyMMdd, and the
 * statement screen is asked for that range. Invalid text opens an error dialog instead.
 */
package com.melsaro.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.melsaro.dialog.DateFormatDialog;
import com.melsaro.util.TextUtils;

import java.util.Date;

class DateRangeTapListener extends ActorGestureListener {

	final DateRangeHeader header;
	
	DateRangeTapListener(DateRangeHeader header) {
		this.header = header;
	}
	
	@Override	
	public void touchDown(InputEvent event, float x, float y, int pointer, int button) {	
			super.touchDown(event, x, y, pointer, button);
			header.filterButton.toggle(); 

	}
	
	@Override	
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {	
			super.touchUp(event, x, y, pointer, button);
			header.filterButton.toggle(); 
			
			String from = header.fromField.getText().trim();
			String to = header.toField.getText().trim();
			
			// Both texts are validated; either one unparsable shows the error dialog instead.
			if (TextUtils.isValidDate(from, header.displayFormat) && TextUtils.isValidDate(to, header.displayFormat)){
				try {
					Date fromDay = header.displayFormat.parse(from);
					String fromText = header.queryFormat.format(fromDay);
					
					Date toDay = header.displayFormat.parse(to);
					String toText = header.queryFormat.format(toDay);
					GameState.app.statementScreen.requestStatements(fromText, toText);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				// The dialog is shown on the stage holding the header and kept in the assets'
				// dialog field.
				GameState.app.game.getAssets().dialog = new DateFormatDialog("Error Date", GameState.app.game.getAssets().getSkin()).show(header.getStage());
			}
	}

}
