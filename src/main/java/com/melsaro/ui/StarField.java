/*
 * A widget showing a star particle effect. It loads data/stars.p with images from the data folder,
 * attaches the effect, places it at 50, 50 and starts it.
 */
package com.melsaro.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.framework.core.ui.WidgetFlags;

public class StarField extends WidgetFlags {

    public ParticleEffect stars = new ParticleEffect();

    public StarField() {
        super();
        stars.load(Gdx.files.internal("data/stars.p"), Gdx.files.internal("data"));
        setParticleEffect(stars, true, true,true);
        setEffectPosition(50, 50);
        stars.start();
    }
}
