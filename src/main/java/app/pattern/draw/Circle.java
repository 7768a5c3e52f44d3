package app.pattern.draw;

/**
 * A circle given by its centre and radius, for CircleIntersector.
 */
public class Circle {
    public final double x;
    public final double y;
    public final double radius;

    public Circle(double x, double y, double radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }
}
