/*
 * Builds the objects of a DXF file in its six sections and ties them together. The canvas adds
 * drawn entities to the entities vector that the ENTITIES section writes. One style record serves
 * both the STYLE table and recorded text, and the model space record owns the entities. Handles
 * come from DxfObject's counter in construction order, and HEADER computes $HANDSEED only when
 * written.
 */
package dxf.spline;

import java.util.Arrays;
import java.util.Vector;

// the DXF document: a comment, its six sections, and the canvas that records into it
public class DxfDocument
{
    public String comment; // comment written before the sections
    public RecordingCanvas canvas;
    public Vector<DxfEntity> entities = new Vector<DxfEntity>(); // model space entities
    public TextStyle style = new TextStyle("Standard"); // style of recorded text

    public DxfSection headerSection;
    public DxfSection classesSection;
    public DxfSection tablesSection;
    public DxfSection blocksSection;
    public DxfSection entitiesSection;
    public DxfSection objectsSection;

    public DxfDocument(String comment)
    {
        this.comment = comment;
        // Passing this lets the canvas add each shape to entities and use style.
        canvas = new RecordingCanvas(this);

        TableRecord modelSpace = new TableRecord("BLOCK_RECORD", "AcDbBlockTableRecord", "*Model_Space", "");
        TableRecord paperSpace = new TableRecord("BLOCK_RECORD", "AcDbBlockTableRecord", "*Paper_Space", "");

        // body() is overridden so $HANDSEED reads nextHandle at write time, after every object
        // created by then has taken its handle.
        headerSection = new DxfSection("HEADER", new Vector<DxfObject>(), null)
        {
            public String body()
            {
                // R2000, and the handle after the last one given
                return "9\n$ACADVER\n1\nAC1015\n9\n$HANDSEED\n5\n"
                        + Integer.toHexString(DxfObject.nextHandle).toUpperCase() + "\n";
            }
        };
        classesSection = new DxfSection("CLASSES", new Vector<DxfObject>(), null);
        tablesSection = new DxfSection("TABLES", Arrays.asList(
                new DxfTable("LTYPE", new TableRecord("LTYPE", "AcDbLinetypeTableRecord", "Continuous",
                        "70\n0\n3\nSolid line\n72\n65\n73\n0\n40\n0.0\n")),
                new DxfTable("LAYER", new TableRecord("LAYER", "AcDbLayerTableRecord", "0",
                        "70\n0\n62\n7\n6\nContinuous\n")),
                new DxfTable("STYLE", style),
                new DxfTable("APPID", new RegAppRecord("ACAD")),
                new DxfTable("BLOCK_RECORD", modelSpace, paperSpace)), null);
        // Each block takes its record's name, and the record's handle as owner; the BLOCKS
        // section's null owner keeps those owners.
        Block modelBlock = block(modelSpace);
        Block paperBlock = block(paperSpace);
        blocksSection = new DxfSection("BLOCKS", Arrays.asList(
                modelBlock, new BlockEnd(modelBlock), paperBlock, new BlockEnd(paperBlock)), null);
        // Shares the live entities vector, so shapes recorded after construction are written too,
        // each owned by the model space record.
        entitiesSection = new DxfSection("ENTITIES", entities, modelSpace.handle);
        objectsSection = new DxfSection("OBJECTS", new Vector<DxfObject>(), null);
    }

    public static Block block(TableRecord record)
    {
        Block block = new Block(record.name);
        block.owner = record.handle;
        return block;
    }
}
