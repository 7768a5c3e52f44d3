/*
 * Holds a circle and writes it as a DXF CIRCLE entity, with center, radius and a color index
 * derived from the paint's color.
 */
package dxf.spline;

import android.graphics.Paint;

public class CircleEntity extends DxfEntity
{
    public Point3D center; // center point of circle
    public float radius; // radius of circle
    public Paint paint;

    public CircleEntity(Point3D center, float radius, Paint paint)
    {
        // The point and paint are copied, so later changes the caller makes to either leave this
        // circle's output unchanged.
        this.center = new Point3D(center);
        this.radius = radius;
        this.paint = new Paint(paint);
    }

    public String toDxf()
    {
        String result = new String();

        result += "0\n";
        result += "CIRCLE\n";

        result += super.toDxf();

        result += "100\n";
        result += "AcDbCircle\n";

        // Group codes 10, 20 and 30 carry the center's x, y and z, 40 the radius and 62 the color
        // index.
        result += "10\n";
        result += center.x + "\n";
        result += "20\n";
        result += center.y + "\n";
        result += "30\n";
        result += center.z + "\n";

        result += "40\n";
        result += radius + "\n";

        result += "62\n";
        result += DxfFormat.colorIndex(paint.getColor()) + "\n";

        return result;
    }

}
