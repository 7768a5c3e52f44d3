/*
 * Draws an outlined ring segment in blue: two concentric arcs about (outerRadius, outerRadius)
 * joined at their ends by radial lines. Sizes come from the static fields that all instances
 * share, so they must be set before draw(), which itself overwrites sweep from gap.
 */
package app.pattern.draw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class AngleMarker extends Shape {
    // Fields for draw() inputs
    public static double innerRadius;
    public static double outerRadius;
    public static double startOffset;
    public static double endOffset;
    public static double sweep;
    /**
     * Angle in degrees left open in the ring; draw() derives sweep as 360 minus this, so gap 60
     * gives sweep 300.
     */
    public static double gap;

    // Fields for inputs
    public final double angle;
    public final double offset;
    public final double length;

    public AngleMarker(double angle, double offset, double length) {
        this.angle = angle;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);

        // Outer arc, leaving the gap centred at the bottom
        sweep = 360 - gap;
        // Bounds run from 0 to 2 * outerRadius, centring the arc on (outerRadius, outerRadius); it
        // starts at 90 - sweep / 2, e.g. -60 for sweep 300.
        canvas.drawArc(new RectF(0, 0, (float)outerRadius * 2, (float)outerRadius * 2),
                90 - (float) sweep / 2, (float)sweep, false, paint);
        // inner radius
        canvas.drawArc(new RectF((float)(outerRadius - innerRadius), (float)(outerRadius - innerRadius),
                        (float)(outerRadius - innerRadius) + (float) innerRadius * 2 , (float)(outerRadius - innerRadius) + (float) innerRadius * 2),
                90 - (float) sweep / 2, (float) sweep, false, paint);
        // end lines joining the two arcs
        canvas.drawLine((float) (outerRadius + outerRadius*Math.cos(Math.toRadians(90 - (float) sweep / 2))), (float) (outerRadius + outerRadius*Math.sin(Math.toRadians(90 - (float) sweep / 2))),
                (float) (outerRadius + innerRadius*Math.cos(Math.toRadians(90 - (float) sweep / 2))), (float) (outerRadius + innerRadius*Math.sin(Math.toRadians(90 - (float) sweep / 2))), paint);
        // Closing edge at 90 + sweep / 2; its y values reuse 90 - sweep / 2, whose sine is equal,
        // so both points still land on the arcs.
        canvas.drawLine((float) (outerRadius + outerRadius*Math.cos(Math.toRadians(sweep + (90 - (float) sweep / 2)))), (float) (outerRadius + outerRadius*Math.sin(Math.toRadians(90 - (float) sweep / 2))),
                (float) (outerRadius + innerRadius*Math.cos(Math.toRadians(sweep + (90 - (float) sweep / 2)))), (float) (outerRadius + innerRadius*Math.sin(Math.toRadians(90 - (float) sweep / 2))), paint);


    }
}
