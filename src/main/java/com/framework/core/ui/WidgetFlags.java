/*
 * Actor that stretches an optional texture region over its bounds and draws an optional particle
 * effect on top. act advances the effect every frame while it is enabled. In continuous mode a
 * finished effect is reset, so it loops.
 */
package com.framework.core.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor that draws an image or a particle effect.
 */
public class WidgetFlags extends Actor {
	public static boolean logEnabled = false;
	private TextureRegion image;
	private ParticleEffect effect;
	private boolean effectEnabled;
	private boolean effectContinuous;

	public WidgetFlags() {
	}

	public WidgetFlags(float x, float y, float width, float height) {
		setBounds(x, y, width, height);
	}

	/**
	 * With sizeToImage the actor takes the region's pixel size, so image must be non-null in that
	 * case.
	 */
	public void setImage(TextureRegion image, boolean sizeToImage) {
		this.image = image;
		if (sizeToImage) {
			setSize(image.getRegionWidth(), image.getRegionHeight());
		}
	}

	/**
	 * The effect starts only when start is true; otherwise act updates it from whatever state it
	 * was left in.
	 */
	public void setParticleEffect(ParticleEffect effect, boolean effectEnabled, boolean start, boolean continuous) {
		this.effect = effect;
		this.effectEnabled = effectEnabled;
		this.effectContinuous = continuous;
		if (start) {
			effect.start();
		}
	}

	/**
	 * Needs an earlier setParticleEffect call. The effect's position is set directly and does not
	 * follow the actor's x and y.
	 */
	public void setEffectPosition(float x, float y) {
		effect.setPosition(x, y);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (effectEnabled && effect != null) {
			effect.update(delta);
			if (effectContinuous && effect.isComplete()) {
				effect.reset();
			}
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The tint carries parentAlpha, so the image fades along with its parent.
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		if (image != null) {
			batch.draw(image, getX(), getY(), getWidth(), getHeight());
		}
		if (effectEnabled && effect != null) {
			effect.draw(batch);
		}
	}
}
