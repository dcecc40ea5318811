package com.b.a.f.widgets;

import com.framework.core.settings.ScreenScale;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Abstract class for buttons with texture backgrounds
 */
public abstract class AbstractImageButton extends Button {
	
	// hit disabled
	protected boolean hitDisabled = false;
	
	// text attributes
	protected boolean textVisible = false;
	protected float textOffsetX = 0.0f;
	protected float textOffsetY = 0.0f;
	protected BitmapFont font;
	protected String text = "";
	
	// icon attributes
	protected boolean iconVisible = false;
	protected TextureRegion iconRegion;
	protected float iconOffsetX = 0.0f;
	protected float iconOffsetY = 0.0f;
	protected float iconWidth = 50.0f;
	protected float iconHeight = 50.0f;
	
	
	// overlay attributes
	protected TextureRegion overlayRegion;
	
	/**
	 * When true, setTextOffset and setFont apply the screen scale to what they store.
	 */
	private boolean scaled = false;

    /**
	 * Class Constructor
	 * @param font font used to draw button text
	 * @param up drawable used to draw 'up' state
	 * @param down drawable used to draw 'down' state
	 */
	public AbstractImageButton(BitmapFont font, Drawable up, Drawable down) {
		super(up, down);
		this.font = font;
		// The listeners flip the checked state themselves, so the button's own click toggle would
		// undo their flip.
		removeListener(getClickListener());
	}
	
	/**
	 * Initializes the text offsets
	 * @param offsetX offset on x axis
	 * @param offsetY offset on y axis
	 */
	public void setTextOffset(float offsetX, float offsetY) {
		textOffsetX = offsetX;
		textOffsetY = offsetY;
		// Raw offsets are stored first and replaced when scaling is on, e.g. offset 10 at scale
		// 1.5 becomes 15.
		if (scaled) {
			textOffsetX = ScreenScale.getScaleX()*offsetX;
			textOffsetY = ScreenScale.getScaleY()*offsetY;
		}
	}

    public void setFont(BitmapFont font) {
        this.font = font;



        if (scaled) {
            // The scale is set on the font's data, so every other user of this same font instance
            // is affected too.
            font.getData().setScale(ScreenScale.getScale());
        }
    }
	
	/**
	 * Sets the text label for this button
	 * @param buttonText String for text
	 * @param visible boolean flag for render
	 */
	public void setText(String buttonText, boolean visible) {
		text = buttonText;
		textVisible = visible;
	}

	
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		// While hitDisabled is set no actor is returned, so the button gets no touches or clicks.
		if( !hitDisabled ) {
			return super.hit(x, y, touchable);
		}
		return null;
	}
}
