/*
 * Writes the ENDBLK record that closes a block; the constructor takes its owner value from the
 * block being closed.
 */
package dxf.spline;

public class BlockEnd extends DxfEntity
{
    public BlockEnd(Block block)
    {
        owner = block.owner;
    }

    public String toDxf()
    {
        String result = new String();

        result += "0\n";
        result += "ENDBLK\n";

        result += super.toDxf();

        result += "100\n";
        result += "AcDbBlockEnd\n";

        return result;
    }
}
