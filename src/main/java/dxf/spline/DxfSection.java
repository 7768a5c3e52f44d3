package dxf.spline;

import java.util.List;

// a section of the document: its name and the objects it holds
public class DxfSection
{
    public String name;
    public List<? extends DxfObject> items;
    public String owner; // handle given to each item as its owner, or null to keep theirs

    public DxfSection(String name, List<? extends DxfObject> items, String owner)
    {
        this.name = name;
        this.items = items;
        this.owner = owner;
    }

    // the section's content between its start and its end
    public String body()
    {
        StringBuilder result = new StringBuilder();

        for (DxfObject item : items)
        {
            if (owner != null)
            {
                item.owner = owner;
            }
            result.append(item.toDxf());
        }

        return result.toString();
    }

    public String toDxf()
    {
        return "0\nSECTION\n2\n" + name + "\n" + body() + "0\nENDSEC\n";
    }
}
