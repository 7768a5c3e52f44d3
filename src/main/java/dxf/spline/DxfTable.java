/*
 * Writes one TABLE: its name, handle and owner, the record count under group 70, each record in
 * turn, then ENDTAB.
 */
package dxf.spline;

import java.util.Arrays;
import java.util.List;

// a table of the TABLES section, owning its records
public class DxfTable extends DxfObject
{
    public String name;
    public List<SymbolTableRecord> records;

    public DxfTable(String name, SymbolTableRecord... records)
    {
        this.name = name;
        this.records = Arrays.asList(records);

        // The constructor makes the table the owner of every record it is given, so each record
        // written inside it names the table's handle under group 330.
        for (SymbolTableRecord record : records)
        {
            record.owner = handle;
        }
    }

    public String toDxf()
    {
        String result = new String();

        result += "0\n";
        result += "TABLE\n";

        result += "2\n";
        result += name + "\n";

        result += super.toDxf();

        result += "100\n";
        result += "AcDbSymbolTable\n";

        result += "70\n";
        result += records.size() + "\n";

        for (SymbolTableRecord record : records)
        {
            result += record.toDxf();
        }

        result += "0\n";
        result += "ENDTAB\n";

        return result;
    }
}
