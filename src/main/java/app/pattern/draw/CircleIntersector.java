package app.pattern.draw;

/**
 * Finds the crossings of two circles into x1, y1, x2, y2. When the circles do not meet, the fields
 * keep their previous values.
 */
public class CircleIntersector {
    public double x1;
    public double y1;
    public double x2;
    public double y2;

    public void intersect(Circle c0, Circle c1) {
        double d;
        double r0 = c0.radius;
        double r1 = c1.radius;
        double x0 = c0.x;
        double x1 = c1.x;
        double y0 = c0.y;
        double y1 = c1.y;
        d = Math.sqrt(Math.pow((x0 - x1), 2) + Math.pow((y0 - y1), 2));
        // Circles meet only when |r0 - r1| <= d <= r0 + r1; r0 3, r1 4 and d 5 pass.
        if (d <= (r0 + r1) && d >= Math.abs((r0 - r1))) {
            if (Math.abs(d - (r0 - r1)) < 0) {
                this.x1 = (x0 + x1) / 2;
                this.y1 = (y0 + y1) / 2;
            } else {
                // distance from the center of the second circle to the midpoint of the common chord
                double a = (Math.pow(d, 2) + (Math.pow(r1, 2) - Math.pow(r0, 2))) / (d * 2);
                // half the length of the common chord
                double h = Math.sqrt(Math.pow(r1, 2) - Math.pow(a, 2));
                // midpoint of the common chord
                double ratio = d / (d - a);
                // Point at distance d - a from c0 toward c1, which is distance a from c1.
                double px = (x1 - x0) / ratio + x0;
                double py = (y1 - y0) / ratio + y0;
                // c0 - c1 has length d, so scaling by h / d turns it into a perpendicular offset of
                // length h, also when a is zero.
                double offsetX = (y0 - y1) * h / d;
                double offsetY = (x0 - x1) * h / d;
                // first intersection
                this.x1 = px - offsetX;
                this.y1 = py + offsetY;
                // second intersection
                x2 = px + offsetX;
                y2 = py - offsetY;
            }
        }
    }
}
