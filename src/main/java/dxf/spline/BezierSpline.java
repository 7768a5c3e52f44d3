package dxf.spline;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Vector;

// BezierSpline is defined by:
// *) a basis; the degree of the basis defines the degree of the spline
// *) a list of control points with weights
// a spline is expanded upon creation
//
// Example:
//   order of basis = 4 = spline degree + 1
//   control points are 0 and 5
//   weight of 0 is 2, weight of 5 is 3
//   then expanded list of points is {0, 0, 5, 5, 5}
//
public class BezierSpline
{ 
    // basis of the spline
    public BSplineBasis basis;

    // control points of the spline
    public Vector<ControlPoint> controlPoints;

    // points expanded to define the weight
    public Vector<Point3D> expandedPoints;

    // constructs a spline with explicit control points and weights
    //
    // param degree : the degree of the spline, which is the order - 1
    // param ctlPts : constructing control points
    //                x at ctlPts[2 * i], y at ctlPts[2 * i + 1]
    // param ctlWts : control point weights
    // param closed : true for closed spline, else false
    public BezierSpline(int degree, float[] ctlPts, int[] ctlWts,
                         boolean closed)
    {
        // Reads ctlWts.length points, so ctlPts needs at least twice that many floats; extra
        // coordinates are ignored. Every point gets z = 0.
        int i;

        int order = degree + 1;

        // construct basis of spline
        basis = new BSplineBasis(order);

        // construct control points
        controlPoints = new Vector<ControlPoint>();
        for (i = 0; i < ctlWts.length; i++)
        {
            ControlPoint cp = new ControlPoint(ctlPts[2 * i], ctlPts[2 * i + 1], 0.0f, ctlWts[i]);
            controlPoints.add(cp);
        }

        // force a closed spline to appear closed
        if (closed)
        {
            // Repeating the end points degree + 1 times makes the curve start and end exactly on
            // them. The caller's first and last weights are overwritten.
            int mult = basis.degree + 1;
            controlPoints.elementAt(0).weight = mult;
            controlPoints.elementAt(controlPoints.size() - 1).weight = mult;
        }

        int ptsToAdd = basis.degree + 1;

        // index of the first expanded point
        int n = 1 - ptsToAdd;
        // Expanded indices start at -degree. With degree 3 and weights {2, 3}, the first point
        // gets expandedIndex -3 and the second -1.
        int curveIndex = n;

        expandedPoints = new Vector<Point3D>();

        // With no control points, expandedPoints stays empty and drawSpline draws nothing.
        if (0 == controlPoints.size())
        {
            return;
        }

        // create a list of all the points used to define the curve
        for (i = 0; i < controlPoints.size(); i++)
        {
            // The same ControlPoint object is added weight times, not copies. A weight of zero or
            // less adds nothing but still records expandedIndex.
            ControlPoint pt = controlPoints.elementAt(i);
            pt.expandedIndex = curveIndex;

            // each point is repeated several times
            for (int j = 0; j < pt.weight; j++)
            {
                // repeat point this many times
                expandedPoints.add(pt);

                curveIndex++;
            }
        }
    }

    // evaluates the spline at t as the basis-weighted sum of the expanded points
    public final Point3D pointAt(float t)
    {
        // Only expanded points floor(t) - degree .. floor(t) contribute, so floor(t) must lie in
        // [degree, expandedPoints.size() - 1] or elementAt throws.
        int startIndex = (int) Math.round(Math.floor(t));

        Point3D k = new Point3D(0, 0, 0);
        // Shifting x instead of the basis index uses N_{0,d}(x - j) = N_{j,d}(x) for integer
        // knots. Example: with degree 3 and t = 4.5, points 4, 3, 2, 1 take the basis at 0.5, 1.5,
        // 2.5, 3.5.
        for (int i = 0; i <= basis.degree; i++)
        {
            // k = k + (f * p)
            float f = basis.basis(0, basis.degree, t - (startIndex - i));
            Point3D p = expandedPoints.elementAt(startIndex - i);
            k.x += (f * p.x);
            k.y += (f * p.y);
            k.z += (f * p.z);
        }

        return k;
    }

    // PUBLIC METHODS
    //
    // draws spline segments using lines to an Android graphics context
    //
    // param g2 : Android graphics context
    // param degree : the degree of the spline, which is the order - 1
    // param ctlPts : constructing control points x at ctlPts[2 * i], y at ctlPts[2 * i + 1]
    // param ctlWts : control point weights
    // param closed : true for closed spline, else false
    // param tolerance : allowable variation from true curve
    // param paint : Paint to draw lines with
    public static void drawSpline(Canvas g2, int degree, float[] ctlPts,
                                  int[] ctlWts, boolean closed, float tolerance, Paint paint)
    {
        // check if the canvas is a RecordingCanvas
        if (g2 instanceof RecordingCanvas)
        {
            // cast the canvas to a RecordingCanvas
            RecordingCanvas rc = (RecordingCanvas) g2;

            // transform the control points with the canvas matrix
            Vector<ControlPoint> points = new Vector<ControlPoint>();
            // ctlPts.length / 2 points are read, so an odd trailing value is dropped and ctlWts
            // needs at least that many entries. The curve is recorded with mapped points, not
            // evaluated.
            for (int i = 0; i < ctlPts.length / 2; i++)
            {
                float[] pt = new float[2];
                pt[0] = ctlPts[2 * i];
                pt[1] = ctlPts[2 * i + 1];
                rc.matrix.mapPoints(pt);
                points.add(new ControlPoint(pt[0], pt[1], 0.0f, ctlWts[i]));
            }

            // create a new SplineEntity and add it to the recorded entities
            SplineEntity entity = new SplineEntity(degree, points, closed, paint);
            rc.document.entities.add(entity);
        }
        else
        {
            // if the canvas is not a RecordingCanvas, draw lines to it
            BezierSpline spline = new BezierSpline(degree, ctlPts, ctlWts, closed);

            Vector<Point3D> lineSegments = new Vector<Point3D>();

            if (spline.controlPoints.size() > 0)
            {
                // Segments run over integer t from degree + 1 up to size - 1, keeping every
                // pointAt index inside expandedPoints. Example: degree 2 with 7 expanded points
                // draws t in [3, 4], [4, 5], [5, 6].
                float startKnot = spline.basis.degree + 1;
                float endKnot = spline.expandedPoints.size() - 1;

                for (int j = Math.round(startKnot); j < Math.round(endKnot); j++)
                {
                    float t0 = j;
                    float t1 = j + 1;

                    Vector<Point3D> pointList = new Vector<Point3D>();
                    Point3D p0 = spline.pointAt(t0);
                    Point3D p1 = spline.pointAt(t1);

                    // recursively sub-divide this curve
                    pointList.add(p0);
                    // subdivide only appends end points, so p0 is added first; the point at each
                    // interior knot therefore appears twice in lineSegments.
                    spline.subdivide(t0, p0, t1, p1, tolerance, pointList);

                    lineSegments.addAll(pointList);
                }
            }

            // all line segments added, draw them
            for (int k = 0; k < lineSegments.size() - 1; k++)
            {
                g2.drawLine(lineSegments.elementAt(k).x, lineSegments.elementAt(k).y,
                        lineSegments.elementAt(k + 1).x, lineSegments.elementAt(k + 1).y,
                        paint);
            }
        }
    }

    // Recursively divide down the curve to the specified degree of accuracy
    //
    // param t0 : start value for t
    // param p0 : calculated point at t0
    // param t1 : end value for t
    // param p1 : calculated point at t1
    // param tolerance : allowable variation from true curve
    // param pointList : list of points to add results to
    public final void subdivide(float t0, Point3D p0, float t1, Point3D p1,
                           float tolerance, Vector<Point3D> pointList)
    {

        // if the end points are close enough, add the line segment
        // otherwise, divide both left and right (from the midpoint)
        Point3D b = Point3D.subtract(p0, p1);
        //difference between point co-ordinates

        float deltaLength = Point3D.length(b);

        //check if tolerance is met or not
        if (deltaLength <= tolerance)
        {
            //add point
            pointList.add(p1);
        }
        else
        {
            // find the middle point
            float m = (t0 + t1) / 2.0f;
            // Only the distance between end points is tested, so a piece whose ends are close but
            // bulges between them stays one line. tolerance must not be negative, or no distance
            // passes and the recursion never ends.
            Point3D pm = pointAt(m);

            //recursive call to subdivide
            subdivide(t0, p0, m, pm, tolerance, pointList);
            // Left half before right keeps pointList ordered by increasing t.
            subdivide(m, pm, t1, p1, tolerance, pointList);
        }
    }

    // DEBUG
    // print this object
    public String toString()
    {
        String s = new String();

        s += "Control points:\n";
        int i;
        for (i = 0; i < controlPoints.size(); i++)
        {
            ControlPoint cp = controlPoints.elementAt(i);
            s += "x = " + cp.x + ", y = " + cp.y + ", z = " + cp.z + ", weight = " + cp.weight + ", expanded index = " + cp.expandedIndex + "\n";
        }

        s += "Expanded points:\n";
        for (i = 0; i < expandedPoints.size(); i++)
        {
            Point3D p = expandedPoints.elementAt(i);
            s += "x = " + p.x + ", y = " + p.y + ", z = " + p.z + "\n";
        }

        return s;
    }
}
