/*
 * Writes an APPID symbol-table record that registers one application by name, after the common
 * symbol-table fields the superclass writes.
 */
package dxf.spline;

// application registry record
public class RegAppRecord extends SymbolTableRecord
{
    public String appName; // name of application

    public RegAppRecord(String appName)
    {
        this.appName = appName;
    }

    public String toDxf()
    {
        String result = new String();

        result += "0\n";
        result += "APPID\n";

        result += super.toDxf();

        result += "100\n";
        result += "AcDbRegAppTableRecord\n";

        // application name
        result += "2\n";
        // The name is written as given, with no escaping.
        result += appName + "\n";

        // standard flags
        result += "70\n";
        // Flag value 0 means no standard flags are set.
        result += "0\n";

        return result;
    }
}
