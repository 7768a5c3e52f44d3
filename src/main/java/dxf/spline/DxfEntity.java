/*
 * Adds, after the handle and owner codes, the AcDbEntity marker and the layer under group 8, layer
 * 0 by default.
 */
package dxf.spline;

// base of the graphical entities
public class DxfEntity extends DxfObject
{
    public String layer = "0";

    public String toDxf()
    {
        String result = new String();

        result += super.toDxf();

        result += "100\n";
        result += "AcDbEntity\n";

        result += "8\n";
        result += layer + "\n";

        return result;
    }
}
