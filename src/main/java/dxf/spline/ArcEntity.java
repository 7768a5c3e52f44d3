/*
 * Holds one DXF ARC built from the canvas's values and writes it as group codes: the ARC type,
 * then the inherited handle, owner and layer codes, then centre, radius, angles in degrees and the
 * nearest colour index.
 */
package dxf.spline;

import android.graphics.Paint;

public class ArcEntity extends DxfEntity
{
    public Point3D center;
    public float radius;
    public float startAngle; // degrees; the arc runs counter-clockwise from start to end
    public float endAngle;
    public Paint paint;

    public ArcEntity(Point3D center, float radius, float startAngle, float endAngle, Paint paint)
    {
        this.center = new Point3D(center);
        this.radius = radius;
        this.startAngle = startAngle;
        this.endAngle = endAngle;
        // new Paint(paint) copies the paint's settings, so a paint the caller changes later
        // doesn't alter this arc's colour.
        this.paint = new Paint(paint);
    }

    public String toDxf()
    {
        String result = new String();

        result += "0\n";
        result += "ARC\n";

        result += super.toDxf();

        result += "100\n";
        result += "AcDbCircle\n";

        result += "10\n";
        result += center.x + "\n";
        result += "20\n";
        result += center.y + "\n";
        result += "30\n";
        result += center.z + "\n";

        result += "40\n";
        result += radius + "\n";

        result += "100\n";
        result += "AcDbArc\n";

        result += "50\n";
        result += startAngle + "\n";
        result += "51\n";
        result += endAngle + "\n";

        result += "62\n";
        // Group 62 holds the standard colour index nearest the paint's RGB, as
        // DxfFormat.colorIndex picks it.
        result += DxfFormat.colorIndex(paint.getColor()) + "\n";

        return result;
    }
}
