package dxf.spline;

// BLOCK: opens a block definition, which BlockEnd closes
public class Block extends DxfEntity
{
    public String name;

    public Block(String name)
    {
        this.name = name;
    }

    public String toDxf()
    {
        String result = new String();

        result += "0\n";
        result += "BLOCK\n";

        result += super.toDxf();

        result += "100\n";
        result += "AcDbBlockBegin\n";

        result += "2\n";
        result += name + "\n";

        // flags, then the base point
        result += "70\n";
        result += "0\n";
        result += "10\n";
        result += "0.0\n";
        result += "20\n";
        result += "0.0\n";
        result += "30\n";
        result += "0.0\n";

        result += "3\n";
        result += name + "\n";

        // no external reference path
        result += "1\n";
        result += "\n";

        return result;
    }
}
