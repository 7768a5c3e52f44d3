/*
 * Draws the same outlined ring segment as AngleMarker, but the arcs span gapAngle itself rather
 * than 360 minus it. Both arcs are centred on (outerRadius, outerRadius). draw() reads its sizes
 * only from the static fields, so every instance draws the same shape and those fields must be set
 * before drawing.
 */
package app.pattern.draw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class ScaleMarker extends Shape {
    // Fields for draw() inputs
    public static double gapAngle;
    public static double startAngle;
    public static double tickLength;
    public static double tickStep;
    public static double labelOffset;
    public static double labelRadius;
    public static double sweepAngle;
    /**
     * Inner arc box is inset by outerRadius - innerRadius on each side so both arcs share a
     * centre; outer 100 and inner 60 give a box from 40 to 160.
     */
    public static double innerRadius;
    /**
     * Also fixes the arc centre and the outer bounding square, 2 * outerRadius wide, starting at
     * the canvas origin.
     */
    public static double outerRadius;
    public static double endAngle;
    public static double tickRadius;

    // Fields for inputs
    public final double centerX;
    public final double centerY;
    public final double radius;
    public final double baseAngle;

    public ScaleMarker(double centerX, double centerY, double radius, double baseAngle) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.baseAngle = baseAngle;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);

        // Outer arc
        canvas.drawArc(new RectF(0, 0, (float) outerRadius * 2, (float) outerRadius * 2),
                90 - (float) gapAngle / 2, (float) gapAngle, false, paint);
        // inner radius
        canvas.drawArc(new RectF((float)(outerRadius - innerRadius), (float)(outerRadius - innerRadius),
                        (float) (outerRadius - innerRadius) + (float) innerRadius * 2, (float)(outerRadius - innerRadius) + (float) innerRadius * 2),
                90 - (float) gapAngle / 2, (float) gapAngle, false, paint);
        // end lines joining the two arcs
        canvas.drawLine((float) (outerRadius + outerRadius*Math.cos(Math.toRadians(90 - (float) gapAngle / 2))),
                (float) (outerRadius + outerRadius*Math.sin(Math.toRadians(90 - (float) gapAngle / 2))),
                (float) (outerRadius + innerRadius*Math.cos(Math.toRadians(90 - (float) gapAngle / 2))),
                (float) (outerRadius + innerRadius*Math.sin(Math.toRadians(90 - (float) gapAngle / 2))), paint);
        // Second end edge sits at 90 + gapAngle / 2, where the arcs end; its y coordinates use 90
        // - gapAngle / 2, whose sine is equal, so gapAngle 120 puts the two edges at 30 and 150
        // degrees.
        canvas.drawLine((float) (outerRadius + outerRadius*Math.cos(Math.toRadians(gapAngle + (90 - (float) gapAngle / 2)))),
                (float) (outerRadius + outerRadius*Math.sin(Math.toRadians(90 - (float) gapAngle / 2))),
                (float) (outerRadius + innerRadius*Math.cos(Math.toRadians(gapAngle + (90 - (float) gapAngle / 2)))),
                (float) (outerRadius + innerRadius*Math.sin(Math.toRadians(90 - (float) gapAngle / 2))), paint);
    }

}
