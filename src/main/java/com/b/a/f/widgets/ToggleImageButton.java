package com.b.a.f.widgets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Class for buttons with texture backgrounds
 *
 */
public class ToggleImageButton extends AbstractImageButton {
	
	/**
	 * Picks which region fills the button: onRegion when true, offRegion when false.
	 */
	private boolean checked = false;
	private TextureRegion onRegion;
	private TextureRegion offRegion;

	/**
	 * Class Constructor
	 * @param font font used to draw button text
	 * @param up backgroundImage to use for 'up' state
	 * @param down backgroundImage to use for 'down' state
	 * @param on textureRegion to use when button is on
	 * @param off textureRegion to use when button is off
	 * @param isChecked initial checked state for button
	 */
	public ToggleImageButton(BitmapFont font, Drawable up,
                             Drawable down, TextureRegion on, TextureRegion off, boolean isChecked) {
		super(font, up, down);
		onRegion = on;
		offRegion = off;
		checked = isChecked;
	}

	/**
	 * Either region is stretched to the button's full bounds.
	 */
	private void drawState(Batch batch) {
		if (checked) {
			batch.draw(onRegion, getX(), getY(), getWidth(), getHeight());
		} else {
			batch.draw(offRegion, getX(), getY(), getWidth(), getHeight());
		}
	}
	
	/**
	 * Draws the icon on top of the button background.
	 * @param batch  SpriteBatch to use
	 */
	private void drawIcon(Batch batch) {
		// The icon is drawn at its own fixed size, offset from the button's bottom-left corner,
		// only when visible and set.
		if (iconVisible) {
			if (iconRegion != null) {
				batch.draw(iconRegion, getX() + iconOffsetX, getY() + iconOffsetY, iconWidth, iconHeight);
			}
		}
	}
	
	/**
	 * Draws the overlay on top of the button background.
	 * @param batch  SpriteBatch to use
	 */
	private void drawOverlay(Batch batch) {
		batch.draw(overlayRegion, getX(), getY(), getWidth(), getHeight());
	}
	
	/**
	 * Draws the text on top of the button background
	 * @param batch  SpriteBatch to use
	 */
	private void drawText(Batch batch) {
		font.draw(batch, text, getX() + textOffsetX, getY() + textOffsetY);
	}
	
	/**
	 * Sets the state for this button.
	 * @param isChecked  state
	 */
	public void setState(boolean isChecked) {
		checked = isChecked;
	}
	
	/**
	 * Returns the state of this button.
	 * @return boolean 
	 */
	public boolean getState() {
		return checked;
	}
	
	/**
	 * Toggles this button's state.
	 */
	public void toggleState() {
		if (checked) {
			checked = false;
		} else {
			checked = true;
		}
		
	}
	
	/**
	 * Draws its own regions without calling the parent draw, so the up and down drawables are not
	 * drawn by this method.
	 */
	@Override
	public void draw(Batch batch, float alpha) {
		// A checked button with an overlay draws only the overlay, in place of state, icon and
		// text.
		if (checked && overlayRegion != null) {
			drawOverlay(batch);
		} else {
			// Text goes last so it sits above the state image and the icon.
			if (text != "" && font != null && textVisible) {
				drawState(batch);
				drawIcon(batch);
				drawText(batch);
			} else {
				drawState(batch);
				drawIcon(batch);
			}
		}
	}
	
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if( !hitDisabled ) {
			return super.hit(x, y, touchable);
		}
		return null;
	}
}
