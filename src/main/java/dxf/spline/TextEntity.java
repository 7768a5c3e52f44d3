/*
 * Holds a single-line text label and writes it as a DXF TEXT entity. Height and color are read
 * from the paint at write time rather than kept in separate fields.
 */
package dxf.spline;

import android.graphics.Paint;

public class TextEntity extends DxfEntity
{
    public String text;
    public Point3D position;
    public float rotation;
    public float obliqueAngle;
    public TextStyle style;
    public Paint paint;

    @Override
    public String toDxf()
    {
        String result = new String();

        result += "0\n";
        result += "TEXT\n";

        result += super.toDxf();

        result += "100\n";
        result += "AcDbText\n";

        // Group code 1 holds one line, so each newline becomes a space; for example "a\nb" is
        // written as "a b".
        String tmp = text;
        tmp = tmp.replace('\n', ' ');
        result += "1\n";
        result += tmp + "\n";

        // text style
        result += "7\n";
        result += style.name + "\n";

        // position
        result += "10\n";
        result += position.x + "\n";
        result += "20\n";
        result += position.y + "\n";
        result += "30\n";
        result += position.z + "\n";

        // position (again)
        result += "11\n";
        result += position.x + "\n";
        result += "21\n";
        result += position.y + "\n";
        result += "31\n";
        result += position.z + "\n";

        // height
        result += "40\n";
        // The height is the paint's text size, taken unchanged.
        result += paint.getTextSize() + "\n";

        // angle
        result += "50\n";
        result += rotation + "\n";

        // oblique angle
        result += "51\n";
        result += obliqueAngle + "\n";

        // color
        result += "62\n";
        int colorIndex = DxfFormat.colorIndex(paint.getColor());
        result += colorIndex + "\n";

        result += "100\n";
        result += "AcDbText\n";

        return result;
    }

    public TextEntity(String text, Point3D position, float rotation, float obliqueAngle,
                      TextStyle style, Paint paint)
    {
        this.text = text;
        // Position and paint are copied, but the style is kept by reference, and only its name is
        // read when writing, so renaming the style later changes this entity's output.
        this.position = new Point3D(position);
        this.rotation = rotation;
        this.obliqueAngle = obliqueAngle;
        this.style = style;
        this.paint = new Paint(paint);
    }
}
