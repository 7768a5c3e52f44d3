package app.pattern.draw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;

import dxf.spline.BezierSpline;

/**
 * Builds a zigzag lattice of circle intersections on both sides of a vertical root, then draws the
 * upper and lower nodes as two splines. Reads the static lengths and depth.
 */
public class RecursiveCurve extends Shape {
    // Fields for draw() inputs
    public static ArrayList<Float> segmentLengths;

    /**
     * firstLength is the distance between consecutive upper nodes and lastLength between
     * consecutive lower nodes; segmentLengths holds the cross links.
     */
    public static double firstLength;
    public static double lastLength;

    // Fields for inputs
    public final double diameter1;
    public final double diameter2;
    public final double height;
    /**
     * segmentLengths needs max(4, segments * 2 + 1) entries; segments 3 reads indices 0 to 6.
     */
    public final double segments;
    public final double offset;
    public final double angle;


    public RecursiveCurve(double diameter1, double diameter2, double height, double segments, double offset,
                   double angle) {
        this.diameter1 = diameter1;
        this.diameter2 = diameter2;
        this.height = height;
        this.segments = segments;
        this.offset = offset;
        this.angle = angle;
    }

    @Override
    public void draw(Canvas canvas) {
        // xyList1 holds upper nodes and xyList2 lower nodes as flat x, y pairs. One side is
        // prepended and the mirror side appended, so each list runs across the root.
        ArrayList<Float> xyList1 = new ArrayList<>();
        ArrayList<Float> xyList2 = new ArrayList<>();

        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        // Root Segment [Line1(0)]
        canvas.drawLine(0,0,0, segmentLengths.get(0), paint);
        // add vertices to list for Bezier curve
        xyList1.add(0f);
        // The upper list starts at the root tip (0, segmentLengths[0]) and the lower list at the
        // origin.
        xyList1.add(segmentLengths.get(0));
        xyList2.add(0f);
        xyList2.add(0f);

        // first segment branching from the root segment [Line1(0)]
        CircleIntersector intersect = new CircleIntersector();
        // Node 1 lies segmentLengths[1] from the origin and firstLength from the root tip. This
        // side keeps crossing x1, y1; the mirror side later takes x2, y2.
        intersect.intersect(new Circle(0,0, segmentLengths.get(1)),
                new Circle(0, segmentLengths.get(0), firstLength));
        // [Line2(1)]
        canvas.drawLine(0, 0, (float) intersect.x1, (float) intersect.y1, paint);
        // add vertices to list
        xyList1.add(0, (float) intersect.y1);
        // Inserting y and then x at index 0 keeps the front pair in x, y order.
        xyList1.add(0, (float) intersect.x1);

        // segment branching from the end point of [Line2(1)]
        CircleIntersector intersect2 = new CircleIntersector();
        // The first lower node lies segmentLengths[2] from node 1 and lastLength from the origin.
        intersect2.intersect(new Circle(intersect.x1, intersect.y1, segmentLengths.get(2)),
                new Circle(0, 0, lastLength));
        // [Line3(2)]
        canvas.drawLine((float) intersect.x1, (float) intersect.y1,
                (float) intersect2.x2, (float) intersect2.y2, paint);
        xyList2.add(0, (float) intersect2.y2);
        xyList2.add(0, (float) intersect2.x2);

        // segment branching from the end point of [Line3(2)]
        intersect.intersect(new Circle((float) intersect.x1, (float) intersect.y1, firstLength),
                new Circle((float) intersect2.x2, (float) intersect2.y2, segmentLengths.get(3)));
        // [Line4(3)]
        canvas.drawLine((float) intersect.x2, (float) intersect.y2,
                (float) intersect2.x2, (float) intersect2.y2, paint);
        // Java builds the circle arguments before the call, so the old x1, y1 serve as the centre
        // before being overwritten.
        xyList1.add(0, (float) intersect.y2);
        xyList1.add(0, (float) intersect.x2);

        // Loop until max depth has been achieved
        for (int i=4; i<(segments * 2); i=i+2) {
            // next node on the lower side
            intersect2.intersect(new Circle(intersect.x2, intersect.y2, segmentLengths.get(i)),
                    new Circle(intersect2.x2, (float) intersect2.y2, lastLength));
            // Each pass adds one lower node (index i) and one upper node (index i + 1); segments 3
            // runs once, with i = 4.
            canvas.drawLine((float) intersect.x2, (float) intersect.y2,
                    (float) intersect2.x2, (float) intersect2.y2, paint);
            xyList2.add(0, (float) intersect2.y2);
            xyList2.add(0, (float) intersect2.x2);

            // next node on the upper side [(i+1) branch length]
            intersect.intersect(new Circle((float) intersect.x2, (float) intersect.y2, firstLength),
                    new Circle((float) intersect2.x2, (float) intersect2.y2, segmentLengths.get(i+1)));
            canvas.drawLine((float) intersect.x2, (float) intersect.y2,
                    (float) intersect2.x2, (float) intersect2.y2, paint);
            xyList1.add(0, (float) intersect.y2);
            xyList1.add(0, (float) intersect.x2);
        }
        // The closing lower node reads segmentLengths[segments * 2]; the (int) cast truncates a
        // fractional depth.
        intersect2.intersect(new Circle(intersect.x2, intersect.y2, segmentLengths.get((int)(segments*2))),
                new Circle(intersect2.x2, (float) intersect2.y2, lastLength));
        canvas.drawLine((float) intersect.x2, (float) intersect.y2,
                 (float) intersect2.x2, (float) intersect2.y2, paint);
        xyList2.add(0, (float) intersect2.y2);
        xyList2.add(0, (float) intersect2.x2);

        // establish one segment branching from the right of [Line1(0)]
        CircleIntersector mirrorIntersect = new CircleIntersector();
        // Repeats the first circles but keeps the other crossing and appends, placing these nodes
        // at the list ends.
        mirrorIntersect.intersect(new Circle(0,0, segmentLengths.get(1)),
                new Circle(0, segmentLengths.get(0), firstLength));
        // [Line2(1)]
        canvas.drawLine(0, 0, (float) mirrorIntersect.x2, (float) mirrorIntersect.y2, paint);
        // add vertices to list
        xyList1.add((float) mirrorIntersect.x2);
        xyList1.add((float) mirrorIntersect.y2);

        // segment branching from the end point of [Line2(1)]
        CircleIntersector mirrorIntersect2 = new CircleIntersector();
        mirrorIntersect2.intersect(new Circle(mirrorIntersect.x2, mirrorIntersect.y2, segmentLengths.get(2)),
                new Circle(0, 0, lastLength));
        // [Line3(2)]
        canvas.drawLine((float) mirrorIntersect.x2, (float) mirrorIntersect.y2,
                (float) mirrorIntersect2.x1, (float) mirrorIntersect2.y1, paint);
        // The mirror side takes the x1, y1 crossing where the first side took x2, y2.
        xyList2.add((float) mirrorIntersect2.x1);
        xyList2.add((float) mirrorIntersect2.y1);

        // segment branching from the end point of [Line3(2)]
        mirrorIntersect.intersect(new Circle((float) mirrorIntersect.x2, (float) mirrorIntersect.y2, firstLength),
                new Circle((float) mirrorIntersect2.x1, (float) mirrorIntersect2.y1,
                segmentLengths.get(3)));
        // [Line4(3)]
        canvas.drawLine((float) mirrorIntersect.x1, (float) mirrorIntersect.y1,
                (float) mirrorIntersect2.x1, (float) mirrorIntersect2.y1, paint);
        xyList1.add((float) mirrorIntersect.x1);
        xyList1.add((float) mirrorIntersect.y1);

        // Loop until max depth has been achieved (mirrored)
        for (int i=4; i<(segments * 2); i=i+2) {
            // next node on the lower side
            mirrorIntersect2.intersect(new Circle(mirrorIntersect.x1, mirrorIntersect.y1, segmentLengths.get(i)),
                    new Circle(mirrorIntersect2.x1, (float) mirrorIntersect2.y1, lastLength));
            canvas.drawLine((float) mirrorIntersect.x1, (float) mirrorIntersect.y1,
                    (float) mirrorIntersect2.x1, (float) mirrorIntersect2.y1, paint);
            xyList2.add((float) mirrorIntersect2.x1);
            xyList2.add((float) mirrorIntersect2.y1);

            // next node on the upper side [(i+1) branch length]
            mirrorIntersect.intersect(new Circle((float) mirrorIntersect.x1, (float) mirrorIntersect.y1, firstLength),
                    new Circle((float) mirrorIntersect2.x1, (float) mirrorIntersect2.y1, segmentLengths.get(i+1)));
            canvas.drawLine((float) mirrorIntersect.x1, (float) mirrorIntersect.y1,
                    (float) mirrorIntersect2.x1, (float) mirrorIntersect2.y1, paint);
            xyList1.add((float) mirrorIntersect.x1);
            xyList1.add((float) mirrorIntersect.y1);
        }
        mirrorIntersect2.intersect(new Circle(mirrorIntersect.x1, mirrorIntersect.y1, segmentLengths.get((int)(segments*2))),
                new Circle(mirrorIntersect2.x1, (float) mirrorIntersect2.y1, lastLength));
        canvas.drawLine((float) mirrorIntersect.x1, (float) mirrorIntersect.y1,
                (float) mirrorIntersect2.x1, (float) mirrorIntersect2.y1, paint);
        xyList2.add((float) mirrorIntersect2.x1);
        xyList2.add((float) mirrorIntersect2.y1);

        // Bezier curves
        // will hold Bezier vertices and control points
        float[] xy1 = new float[xyList1.size()];
        for (int i=0; i<xyList1.size(); i++) {
            xy1[i] = xyList1.get(i);
        }

        float[] xy2 = new float[xyList1.size()];
        for (int i=0; i<xyList2.size(); i++) {
            xy2[i] = xyList2.get(i);
        }

        // One knot value of 3 per point. Depth 3 gives 7 points per list, the root point plus 3
        // per side: 14 floats and 7 knots.
        int[] k = new int[(xyList1.size())/2];
        for (int i=0; i<((xyList1.size())/2); i++) {
            k[i] = 3;
        }
        BezierSpline.drawSpline(canvas, 3, xy1, k, true, 1.0f, paint);
        // polynomial degree 3, vertices (x1,y1,x2,y2, ...), knots, loop = true
        BezierSpline.drawSpline(canvas, 3, xy2, k, true, 1.0f, paint);

    }
}
