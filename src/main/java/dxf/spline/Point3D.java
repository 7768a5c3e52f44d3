package dxf.spline;

import java.io.Serializable;

public class Point3D implements Serializable
{
    public float x;
    public float y;
    public float z;

    public Point3D(float x, float y, float z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Point3D(Point3D point)
    {
        this.x = point.x;
        this.y = point.y;
        this.z = point.z;
    }

    // returns the length of this vector
    public static float length(Point3D pt)
    {
        return (float) Math.sqrt(pt.x * pt.x + pt.y * pt.y + pt.z * pt.z);
    }

    public static Point3D cross(Point3D vec1, Point3D vec2)
    {
        // Right-handed cross product, perpendicular to both inputs.
        return new Point3D((vec1.y * vec2.z) - (vec1.z * vec2.y),
                (vec1.z * vec2.x) - (vec1.x * vec2.z),
                (vec1.x * vec2.y) - (vec1.y * vec2.x));
    }

    // subtracts pt2 from pt1
    public static Point3D subtract(Point3D pt1, Point3D pt2)
    {
        return new Point3D(pt1.x - pt2.x, pt1.y - pt2.y, pt1.z - pt2.z);
    }

    public static float angle(Point3D vec1, Point3D vec2)
    {
        float dotProduct = Point3D.dot(vec1, vec2);
        float l1 = Point3D.length(vec1);
        float l2 = Point3D.length(vec2);

        // Zero-length vectors give angle 0 instead of dividing by zero.
        if (0.0f == l1 * l2)
        {
            return 0.0f;
        }
        else
        {
            // Result is in radians, from 0 to pi; rounding can put the cosine just past -1 or 1.
            return (float) Math.acos(Math.max(-1f, Math.min(1f, dotProduct / (l1 * l2))));
        }
    }

    // determines the dot product from the vectors given
    public static float dot(Point3D vec1, Point3D vec2)
    {
        return (vec1.x * vec2.x) + (vec1.y * vec2.y) + (vec1.z * vec2.z);
    }

    // Test points for equality
    public boolean equals(Object obj)
    {
        if (!(obj instanceof Point3D))
        {
            return false;
        }
        else
        {
            Point3D pt = (Point3D) obj;
            // Exact float comparison with no tolerance. A ControlPoint passes the instanceof test
            // and is compared by coordinates only.
            return (x == pt.x) && (y == pt.y) && (z == pt.z);
        }
    }
}
