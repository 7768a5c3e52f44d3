/*
 * Holds one DXF LINE between two points with a copy of its paint, written as the type, the
 * inherited codes, the start under 10/20/30, the end under 11/21/31 and the nearest colour index.
 */
package dxf.spline;

import android.graphics.Paint;

public class LineEntity extends DxfEntity
{
    public Point3D start;
    public Point3D end;
    public Paint paint;

    public LineEntity(Point3D start, Point3D end, Paint paint)
    {
        this.start = new Point3D(start);
        this.end = new Point3D(end);
        // new Paint(paint) copies the paint, so a paint the caller reuses and changes later
        // doesn't alter this line's colour.
        this.paint = new Paint(paint);
    }

    public String toDxf()
    {
        String result = new String();

        result += "0\n";
        result += "LINE\n";

        result += super.toDxf();

        result += "100\n";
        result += "AcDbLine\n";

        result += "10\n";
        result += start.x + "\n";
        result += "20\n";
        result += start.y + "\n";
        result += "30\n";
        result += start.z + "\n";

        result += "11\n";
        result += end.x + "\n";
        result += "21\n";
        result += end.y + "\n";
        result += "31\n";
        result += end.z + "\n";

        result += "62\n";
        result += DxfFormat.colorIndex(paint.getColor()) + "\n";

        return result;
    }
}
