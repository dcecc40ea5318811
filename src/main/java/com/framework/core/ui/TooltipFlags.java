/*
 * Nothing is drawn behind the children until setImage supplies a non-null image with imageEnabled
 * true. The scaling passed there must then be non-null, because draw applies it.
 */
package com.framework.core.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Scaling;

/**
 * A group with bounds that can draw an image, scaled to its size, behind its children.
 */
public class TooltipFlags extends Group {
	public static boolean logEnabled = false;
	private TextureRegion image;
	private Scaling scaling;
	private boolean imageEnabled;
	private boolean centred;

	public TooltipFlags(float x, float y, float width, float height) {
		setBounds(x, y, width, height);
	}

	public void setImage(TextureRegion image, Scaling scaling, boolean imageEnabled, boolean centred) {
		this.image = image;
		this.scaling = scaling;
		this.imageEnabled = imageEnabled;
		this.centred = centred;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (imageEnabled && image != null) {
			// Fits the region to the group's size: a 200x100 region with Scaling.fit in a 100x100
			// group gives 100x50.
			Vector2 size = scaling.apply(image.getRegionWidth(), image.getRegionHeight(), getWidth(), getHeight());
			// When centred, the leftover space is split evenly, so that 100x50 image sits 25 above
			// the group's y. Otherwise it sits at the bottom-left corner.
			float x = centred ? getX() + (getWidth() - size.x) / 2 : getX();
			float y = centred ? getY() + (getHeight() - size.y) / 2 : getY();
			// The group's alpha is multiplied by parentAlpha, so a fading parent also fades the
			// image.
			batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
			batch.draw(image, x, y, size.x, size.y);
		}
		super.draw(batch, parentAlpha);
	}
}
