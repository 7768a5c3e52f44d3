package dxf.spline;

// text style table record
public class TextStyle extends TableRecord
{
    public TextStyle(String name)
    {
        // flags, fixed height (0 for variable), width factor, oblique angle, generation flags,
        // last height used, font file and big font file
        super("STYLE", "AcDbTextStyleTableRecord", name,
                "70\n0\n40\n0.0\n41\n1.0\n50\n0.0\n71\n0\n42\n2.5\n3\ntxt\n4\n\n");
    }
}
