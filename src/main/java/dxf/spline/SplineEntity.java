package dxf.spline;

import android.graphics.Paint;

import java.util.Vector;

// SPLINE with the curve BezierSpline draws: each control point repeated weight times over integer
// knots, the first and last degree + 1 times when closed
public class SplineEntity extends DxfEntity
{
    public int degree;
    public Vector<Point3D> points; // control points of the written spline
    public Vector<Integer> knots;
    public Paint paint;

    public SplineEntity(int degree, Vector<ControlPoint> controlPoints, boolean closed, Paint paint)
    {
        this.degree = degree;
        this.paint = new Paint(paint);

        if (closed)
        {
            controlPoints.firstElement().weight = degree + 1;
            controlPoints.lastElement().weight = degree + 1;
        }

        Vector<Point3D> expanded = new Vector<Point3D>();
        for (ControlPoint cp : controlPoints)
        {
            for (int j = 0; j < cp.weight; j++)
            {
                expanded.add(cp);
            }
        }

        // BezierSpline draws t from degree + 1 to expanded.size() - 1, which leaves out the
        // first and last expanded points and the first and last knots
        points = new Vector<Point3D>(expanded.subList(1, expanded.size() - 1));
        knots = new Vector<Integer>();
        for (int k = 1; k < expanded.size() + degree; k++)
        {
            knots.add(k);
        }
    }

    public String toDxf()
    {
        String result = new String();

        result += "0\n";
        result += "SPLINE\n";

        result += super.toDxf();

        result += "100\n";
        result += "AcDbSpline\n";

        // planar, not rational, not periodic
        result += "70\n";
        result += "8\n";
        result += "71\n";
        result += degree + "\n";
        result += "72\n";
        result += knots.size() + "\n";
        result += "73\n";
        result += points.size() + "\n";
        result += "74\n";
        result += "0\n";

        for (int knot : knots)
        {
            result += "40\n";
            result += knot + ".0\n";
        }

        for (Point3D p : points)
        {
            result += "10\n";
            result += p.x + "\n";
            result += "20\n";
            result += p.y + "\n";
            result += "30\n";
            result += p.z + "\n";
        }

        result += "62\n";
        result += DxfFormat.colorIndex(paint.getColor()) + "\n";

        return result;
    }
}
