/*
 * Shows a clock icon with a text label centred over it, placed 10 px in from the screen's
 * top-right corner.
 */
package com.melsaro.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.framework.core.ui.PopupFlags;
import com.framework.core.settings.ScreenScale;

public class ClockWidget extends PopupFlags {
	
    /**
     * Field initialisers run before the constructor body, so the icon's size is already known when
     * the widget is sized.
     */
    public Image clockIcon = new Image(new Texture(GameState.app.game.getAssets().resourceDir + "/clock.png"));
    public Label clockLabel;

    public ClockWidget() {
    	
    	this.setWidth(clockIcon.getWidth());
    	this.setHeight(clockIcon.getHeight());
    	this.setX((int) ((ScreenScale.screenWidth - this.getWidth()) - 10));
    	this.setY((int) ((ScreenScale.screenHeight - this.getHeight()) - 10));


    	this.clockLabel = new Label("",GameState.app.game.getAssets().titleLabelStyle);
    	this.clockLabel.setFillParent(true);
    	// Align value 1 is center for both the label and its lines; the label starts with empty
    	// text.
    	this.clockLabel.setAlignment(1 , 1);
    	this.clockLabel.setX(0);
    	this.clockLabel.setY(0);
    	
    	
    	
    	
        this.addActor(clockIcon);
        this.addActor(clockLabel);
    	 
    }
}
