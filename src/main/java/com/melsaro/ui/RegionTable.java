/*
 * A Table that paints a texture region stretched over its own bounds before drawing its children,
 * so the region acts as its background.
 */
package com.melsaro.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public abstract class RegionTable extends Table {

    public TextureRegion region;
    /**
     * Setting drawRegion to false, or leaving region null, hides the background while the children
     * still draw.
     */
    public boolean drawRegion = true;

    public RegionTable(TextureRegion r, float posX, float posY, float width, float height) {
        super();
        region = r;
        setBounds(posX, posY, width, height);
        setPosition(posX,posY);
        setHeight(height);
        setWidth(width);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if(region != null && drawRegion)
            batch.draw(region,getX(),getY(),getWidth(),getHeight());
        super.draw(batch, parentAlpha);
    }
}
