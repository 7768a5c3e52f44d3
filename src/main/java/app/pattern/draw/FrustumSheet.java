/*
 * Draws a flat development of a frustum sheet on an Android canvas by triangulation: each new
 * vertex is where two circles cross, with radii taken from the static heights list and from chord1
 * and chord2. Two outlines are built side by side as interleaved x,y lists. coor1 starts at (0,
 * heights[0]) and coor2 starts at the origin. The first side takes one intersection solution and
 * prepends its points; the second side repeats from the start with the other solution and appends.
 * Rungs between the outlines are drawn as straight lines, and both outlines are then passed to
 * BezierSpline.drawSpline.
 */
package app.pattern.draw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import dxf.spline.BezierSpline;

import java.util.ArrayList;

public class FrustumSheet extends Shape {
    /**
     * Must be set before draw and hold at least max(4, segments*2 + 1) entries; for example,
     * segments 3 reads indices 0 to 6.
     */
    public static ArrayList<Float> heights;
    /**
     * Distance between consecutive coor1 points; static, so like heights it must be set before
     * draw.
     */
    public static double chord1;
    /**
     * Distance between consecutive coor2 points, read only as a static value.
     */
    public static double chord2;
    public final double diameter1;
    public final double segments;
    public final double offset;
    public final double diameter2;
    public final double height;

    public FrustumSheet(double diameter1, double diameter2, double height, double segments, double offset) {
        this.diameter1 = diameter1;
        this.diameter2 = diameter2;
        this.height = height;
        this.segments = segments;
        this.offset = offset;
    }

    @Override
    public void draw(Canvas canvas) {
        ArrayList<Float> coor1 = new ArrayList<>();
        ArrayList<Float> coor2 = new ArrayList<>();
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        // The start edge joins the first point of each outline, (0,0) and (0, heights[0]).
        canvas.drawLine(0, 0, 0, heights.get(0), paint);
        coor1.add(0.0f);
        coor1.add((float) heights.get(0));
        coor2.add(0.0f);
        coor2.add(0.0f);

        CircleIntersector c1;
        CircleIntersector c2;


        int i;

        // first side: points are prepended to both outlines
        c1 = new CircleIntersector();
        // First coor1 point: heights[1] from the origin and chord1 from (0, heights[0]); this side
        // keeps the x1,y1 solution here.
        c1.intersect(new Circle(0, 0, ((float) heights.get(1))), new Circle(0, ((float) heights.get(0)), chord1));
        canvas.drawLine(0, 0, ((float) c1.x1), ((float) c1.y1), paint);
        // Prepending y before x keeps each pair in x,y order: [0,h0] becomes [y,0,h0], then
        // [x,y,0,h0].
        coor1.add(0, (float) c1.y1);
        coor1.add(0, (float) c1.x1);
        c2 = new CircleIntersector();
        c2.intersect(new Circle(c1.x1, c1.y1, heights.get(2)), new Circle(0, 0, chord2));
        canvas.drawLine(((float) c1.x1), ((float) c1.y1), ((float) c2.x2), ((float) c2.y2), paint);
        coor2.add(0, (float) c2.y2);
        coor2.add(0, (float) c2.x2);
        // The circle arguments are built from c1's current point before intersect overwrites it,
        // so the centre is the previous coor1 point and the new point is read from x2,y2.
        c1.intersect(new Circle(((float) c1.x1), ((float) c1.y1), chord1), new Circle(((float) c2.x2), ((float) c2.y2), heights.get(3)));
        canvas.drawLine((float) c1.x2, (float) c1.y2, (float) c2.x2, (float) c2.y2, paint);
        coor1.add(0, (float) c1.y2);
        coor1.add(0, (float) c1.x2);
        int j;
        // Each pass places one point per outline. The coor2 point lies heights[j] from the last
        // coor1 point and chord2 from the last coor2 point. The next coor1 point lies chord1
        // from the last coor1 point and heights[j+1] from the new coor2 point.
        for (j = 4; j < segments * 2; j += 2) {
            c2.intersect(new Circle(c1.x2, c1.y2, heights.get(j)), new Circle(c2.x2, (float) c2.y2, chord2));
            canvas.drawLine((float) c1.x2, (float) c1.y2, (float) c2.x2, (float) c2.y2, paint);
            coor2.add(0, (float) c2.y2);
            coor2.add(0, (float) c2.x2);
            c1.intersect(new Circle(((float) c1.x2), ((float) c1.y2), chord1), new Circle(((float) c2.x2), (float) c2.y2, heights.get(j + 1)));
            canvas.drawLine((float) c1.x2, (float) c1.y2, (float) c2.x2, (float) c2.y2, paint);
            coor1.add(0, (float) c1.y2);
            coor1.add(0, (float) c1.x2);
        }
        // The closing coor2 point for this side uses heights[segments*2], the highest index read;
        // segments is truncated to int here.
        c2.intersect(new Circle(c1.x2, c1.y2, heights.get((int) (segments * 2))), new Circle(c2.x2, (float) c2.y2, chord2));
        canvas.drawLine((float) c1.x2, (float) c1.y2, (float) c2.x2, (float) c2.y2, paint);
        coor2.add(0, (float) c2.y2);
        coor2.add(0, (float) c2.x2);

        // second side, from the other intersection points: points are appended
        c1 = new CircleIntersector();
        c1.intersect(new Circle(0, 0, ((float) heights.get(1))), new Circle(0, ((float) heights.get(0)), chord1));
        canvas.drawLine(0, 0, ((float) c1.x2), ((float) c1.y2), paint);
        // Appended in x,y order, so these points follow the start point in each list.
        coor1.add(((float) c1.x2));
        coor1.add(((float) c1.y2));
        c2 = new CircleIntersector();
        c2.intersect(new Circle(c1.x2, c1.y2, heights.get(2)), new Circle(0, 0, chord2));
        canvas.drawLine(((float) c1.x2), ((float) c1.y2), ((float) c2.x1), ((float) c2.y1), paint);
        coor2.add((float) c2.x1);
        coor2.add((float) c2.y1);
        c1.intersect(new Circle(((float) c1.x2), ((float) c1.y2), chord1), new Circle(((float) c2.x1), ((float) c2.y1), heights.get(3)));
        canvas.drawLine((float) c1.x1, (float) c1.y1, (float) c2.x1, (float) c2.y1, paint);
        coor1.add(((float) c1.x1));
        coor1.add(((float) c1.y1));
        for (i = 4; i < segments * 2; i += 2) {
            c2.intersect(new Circle(c1.x1, c1.y1, heights.get(i)), new Circle(c2.x1, (float) c2.y1, chord2));
            canvas.drawLine((float) c1.x1, (float) c1.y1, (float) c2.x1, (float) c2.y1, paint);
            coor2.add((float) c2.x1);
            coor2.add((float) c2.y1);
            c1.intersect(new Circle(((float) c1.x1), ((float) c1.y1), chord1), new Circle(((float) c2.x1), (float) c2.y1, heights.get(i + 1)));
            canvas.drawLine((float) c1.x1, (float) c1.y1, (float) c2.x1, (float) c2.y1, paint);
            coor1.add(((float) c1.x1));
            coor1.add(((float) c1.y1));
        }
        c2.intersect(new Circle(c1.x1, c1.y1, heights.get((int) (segments * 2))), new Circle(c2.x1, (float) c2.y1, chord2));
        canvas.drawLine((float) c1.x1, (float) c1.y1, (float) c2.x1, (float) c2.y1, paint);
        coor2.add((float) c2.x1);
        coor2.add((float) c2.y1);

        float[] arr1 = new float[coor1.size()];
        for (int k = 0; k < coor1.size(); k++) {
            arr1[k] = coor1.get(k);
        }
        // Sized from coor1, which always matches coor2: each side adds 2 + max(0, segments-2)
        // points to each list, plus the shared start point, so segments 3 gives 7 points (14
        // floats) in both lists.
        float[] arr2 = new float[coor1.size()];
        for (int k = 0; k < coor2.size(); k++) {
            arr2[k] = coor2.get(k);
        }
        // One entry per point, each set to 3, shared by both drawSpline calls.
        int[] iterations = new int[coor1.size() / 2];
        for (int k = 0; k < coor1.size() / 2; k++) {
            iterations[k] = 3;
        }
        BezierSpline.drawSpline(canvas, 3, arr1, iterations, true, 1f, paint);
        BezierSpline.drawSpline(canvas, 3, arr2, iterations, true, 1f, paint);
    }
}
