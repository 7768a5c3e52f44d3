/*
 * Appends the AcDbSymbolTableRecord subclass marker after the common object fields the superclass
 * writes.
 */
package dxf.spline;

public class SymbolTableRecord extends DxfObject
{
    public String toDxf()
    {
        String result = new String();

        result += super.toDxf();

        result += "100\n";
        result += "AcDbSymbolTableRecord\n";

        return result;
    }
}
