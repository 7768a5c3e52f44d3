package dxf.spline;

// base of everything in a DXF document that has a handle
public class DxfObject
{
    // the next free handle; handles stay unique for the whole process
    public static int nextHandle = 1;

    public String handle; // hexadecimal handle of this object
    public String owner = "0"; // handle of the object that owns this one

    public DxfObject()
    {
        handle = Integer.toHexString(nextHandle++).toUpperCase();
    }

    public String toDxf()
    {
        String result = new String();

        result += "5\n";
        result += handle + "\n";

        result += "330\n";
        result += owner + "\n";

        return result;
    }
}
