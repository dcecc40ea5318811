/*
 * Builds toggle image buttons from two texture regions, passing them both as wrapped drawables and
 * as raw regions.
 */
package com.b.a.f.widgets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ToggleButtonFactory {
	
	/**
	 * Class constructor
	 */
	public ToggleButtonFactory() {
	}

    /**
     * The on region becomes the up drawable and off the down one; the same raw regions let the
     * button draw whichever matches its checked state.
     */
    public static ToggleImageButton create(BitmapFont font,
                                              TextureRegion on, TextureRegion off, boolean isChecked) {
		
		final Drawable upDrawable = new TextureRegionDrawable(on);
		final Drawable downDrawable = new TextureRegionDrawable(off);
		 
		return new ToggleImageButton(font, upDrawable, downDrawable, on, off, isChecked);

	}
}
