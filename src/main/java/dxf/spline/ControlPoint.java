package dxf.spline;

// helper class
public class ControlPoint extends Point3D
{
    public int weight;

    // index of where the point starts in the expanded point list
    public int expandedIndex;

    public ControlPoint(float x, float y, float z, int weight)
    {
        super(x, y, z);

        this.weight = weight;
    }

    // provide a way to check for equality
    public boolean equals(Object obj)
    {
        if (!(obj instanceof ControlPoint))
        {
            return false;
        }
        else
        {
            ControlPoint pt = (ControlPoint) obj;
            // weight is compared but expandedIndex is not; a plain Point3D never equals a
            // ControlPoint here.
            return (x == pt.x) && (y == pt.y) && (z == pt.z) && (weight == pt.weight);
        }
    }
}
