package dxf.spline;

// text style table record
public class TextStyle extends SymbolTableRecord
{
    public String name;

    public TextStyle(String name)
    {
        this.name = name;
    }

    public String toDxf()
    {
        String result = new String();

        result += "0\n";
        result += "STYLE\n";

        result += super.toDxf();

        result += "100\n";
        result += "AcDbTextStyleTableRecord\n";

        result += "2\n";
        result += name + "\n";

        // flags, fixed height (0 for variable), width factor, oblique angle, generation flags,
        // last height used, font file and big font file
        result += "70\n";
        result += "0\n";
        result += "40\n";
        result += "0.0\n";
        result += "41\n";
        result += "1.0\n";
        result += "50\n";
        result += "0.0\n";
        result += "71\n";
        result += "0\n";
        result += "42\n";
        result += "2.5\n";
        result += "3\n";
        result += "txt\n";
        result += "4\n";
        result += "\n";

        return result;
    }
}
