/*
 * Plots 51 height samples as a spline and its mirror image across y = 0, each closed by straight
 * border lines. draw() takes the x step from the shared static spacing and the y values from this
 * instance's heights array. The constructor leaves heights unset, and draw() indexes it up to 50,
 * so it must hold at least 51 values before drawing.
 */
package app.pattern.draw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;

import dxf.spline.BezierSpline;

public class WaveGraph extends Shape {
    // Fields for draw() inputs
    public static float spacing;
    public static double segmentHalfAngle;
    public static double circumference;
    public static double divisionLength;
    public static double divisionAngle;
    public static ArrayList<Double> samples;

    // Fields for inputs
    public final double radius;
    public final double diameter;
    public final double thickness;
    public final double divisions;
    public final double segments;
    public final double alpha;
    // Additional fields
    public float[] heights;

    public WaveGraph(double radius, double diameter, double thickness, double divisions, double segments, double alpha) {
        this.radius = radius;
        this.diameter = diameter;
        this.thickness = thickness;
        this.divisions = divisions;
        this.segments = segments;
        this.alpha = alpha;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);

        // Bezier curves
        int n = 0;
        // Two floats per sample, x then y: 51 samples fill 102 entries, and xy1 stores each height
        // negated so it mirrors xy2.
        float[] xy1 = new float[102];  // will hold Bezier vertices and control points
        float[] xy2 = new float[102];  // will hold Bezier vertices and control points
        for (int i=0; i<51; i++) {
            xy1[n] = (float) (i * spacing);  // x
            xy1[n+1] = (float) heights[i] * -1;  // y
            xy2[n] = (float) (i * spacing);  // x
            xy2[n+1] = (float) heights[i];  // y
            n = n + 2;
        }
        // One entry per sample, all 1, passed with degree 3 and loop true to both spline calls.
        int[]k = {1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,
                1,1,1,1,1,1,1,1,1,1};
        BezierSpline.drawSpline(canvas, 3, xy1, k, true, 1.0f, paint);
        // polynomial degree 3, vertices (x1,y1,x2,y2, ...), knots, loop = true
        // Borders
        canvas.drawLine(0, 0, 0, (-heights[0] - heights[25]), paint);
        // Right border at x = 50 * spacing, the last sample's x; each vertical runs from y = 0 to
        // the edge height plus the middle sample heights[25], so heights[50] 10 and heights[25] 30
        // end it at -40.
        canvas.drawLine(spacing * 50, 0, spacing * 50, (-heights[50] - heights[25]), paint);
        // Top edge spans the full width at the left border's height, heights[0] + heights[25].
        canvas.drawLine(0,(-heights[0] - heights[25]), spacing * 50, (-heights[0] - heights[25]), paint);

        // Mirrored graph
        BezierSpline.drawSpline(canvas, 3, xy2, k, true, 1.0f, paint);
        // Borders
        canvas.drawLine(0, 0, 0, (heights[0] + heights[25]), paint);
        // Mirror of the right border, ending at +(heights[50] + heights[25]).
        canvas.drawLine(spacing * 50, 0, spacing * 50, (heights[50] + heights[25]), paint);
        canvas.drawLine(0,(heights[0] + heights[25]), spacing * 50, (heights[0] + heights[25]), paint);


    }
}
