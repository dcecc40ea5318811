/*
 * A concrete RegionTable that adds nothing and passes the region and bounds straight to
 * RegionTable.
 */
package com.melsaro.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BorderedRegionTable extends RegionTable {


    public BorderedRegionTable(TextureRegion r, float posX, float posY, float width, float height) {
        super(r, posX, posY, width, height);
    }
}
