/*
 * Base type for shapes that render themselves onto an Android Canvas.
 */
package app.pattern.draw;

import android.graphics.Canvas;

public abstract class Shape {
    public abstract void draw(Canvas canvas);
}
