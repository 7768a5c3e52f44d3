package dxf.spline;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

// a Canvas that records what is drawn on it as entities of a DXF document
public class RecordingCanvas extends Canvas
{
    // maps canvas coordinates to drawing coordinates; DXF's y axis points up, the canvas's down
    public Matrix matrix = new Matrix();
    public DxfDocument document;

    public RecordingCanvas(DxfDocument document)
    {
        this.document = document;
        matrix.setScale(1, -1);
    }

    public Point3D map(float x, float y)
    {
        float[] pt = {x, y};
        matrix.mapPoints(pt);
        return new Point3D(pt[0], pt[1], 0.0f);
    }

    // the point at the given angle on the circle that oval bounds, mapped
    public Point3D pointOn(RectF oval, float angle)
    {
        double radians = Math.toRadians(angle);
        return map((float) (oval.centerX() + oval.width() / 2 * Math.cos(radians)),
                (float) (oval.centerY() + oval.height() / 2 * Math.sin(radians)));
    }

    @Override
    public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint)
    {
        document.entities.add(new LineEntity(map(startX, startY), map(stopX, stopY), paint));
    }

    // the shapes draw arcs of circles only
    @Override
    public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint)
    {
        Point3D center = map(oval.centerX(), oval.centerY());
        Point3D start = pointOn(oval, startAngle);
        Point3D end = pointOn(oval, startAngle + sweepAngle);

        // a DXF arc runs counter-clockwise; a positive sweep does too unless the matrix mirrors
        float[] v = new float[9];
        matrix.getValues(v);
        boolean mirrored = v[Matrix.MSCALE_X] * v[Matrix.MSCALE_Y] - v[Matrix.MSKEW_X] * v[Matrix.MSKEW_Y] < 0;
        Point3D first = (sweepAngle > 0) != mirrored ? start : end;
        Point3D last = first == start ? end : start;

        document.entities.add(new ArcEntity(center, matrix.mapRadius(oval.width() / 2),
                angle(center, first), angle(center, last), paint));

        if (useCenter)
        {
            document.entities.add(new LineEntity(center, start, paint));
            document.entities.add(new LineEntity(center, end, paint));
        }
    }

    @Override
    public void drawCircle(float cx, float cy, float radius, Paint paint)
    {
        document.entities.add(new CircleEntity(map(cx, cy), matrix.mapRadius(radius), paint));
    }

    @Override
    public void drawText(String text, float x, float y, Paint paint)
    {
        document.entities.add(new TextEntity(text, map(x, y), 0.0f, 0.0f, document.style, paint));
    }

    // angle in degrees of point p around center
    public static float angle(Point3D center, Point3D p)
    {
        return (float) Math.toDegrees(Math.atan2(p.y - center.y, p.x - center.x));
    }
}
