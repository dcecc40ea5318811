/*
 * A WidgetFlags subtype whose constructor only hands position and size to its parent.
 */
package com.melsaro.ui;

import com.framework.core.ui.WidgetFlags;

public class BoundedTable extends WidgetFlags {

    public BoundedTable(float posX, float posY, float width, float height) {
        super(posX,posY,width,height);
    }
}
