package app.pattern.draw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Wedge centred on 90 degrees (straight down). draw() reads only the static fields; the cone's
 * diameter and height are read by the calculator.
 */
public class PieSlice extends Shape {
    // Fields for draw() inputs
    public static double sweepAngle;
    public static double startAngle;
    public static double radius;
    public static double diameter;

    // Fields for inputs
    public final double coneDiameter;
    public final double coneHeight;

    public PieSlice(double coneDiameter, double coneHeight) {
        this.coneDiameter = coneDiameter;
        this.coneHeight = coneHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        // The bounds are 2 * diameter square, so the drawn radius equals diameter. useCenter true
        // adds the two radii.
        canvas.drawArc(new RectF(0, 0, (float)diameter * 2, (float)diameter * 2), 90 - (float)sweepAngle / 2,
                (float)sweepAngle, true, paint);
    }
}
