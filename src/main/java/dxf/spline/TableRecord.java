package dxf.spline;

// a symbol table record with a name and fixed values (layer, line type, block record)
public class TableRecord extends SymbolTableRecord
{
    public String type; // record type, such as LAYER
    public String subclass; // subclass marker of the record type
    public String name;
    public String values; // the group code and value lines that follow the name

    public TableRecord(String type, String subclass, String name, String values)
    {
        this.type = type;
        this.subclass = subclass;
        this.name = name;
        this.values = values;
    }

    public String toDxf()
    {
        String result = new String();

        result += "0\n";
        result += type + "\n";

        result += super.toDxf();

        result += "100\n";
        result += subclass + "\n";

        result += "2\n";
        result += name + "\n";

        result += values;

        return result;
    }
}
