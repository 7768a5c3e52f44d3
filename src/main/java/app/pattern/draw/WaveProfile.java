/*
 * Draws a wave profile as a spline through 51 points. The points are spaced pointSpacing apart
 * horizontally and take their heights from waveHeights. Two end verticals and a baseline along y =
 * 0 close the shape.
 */
package app.pattern.draw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import dxf.spline.BezierSpline;

import java.util.ArrayList;

public class WaveProfile extends Shape {
    public static ArrayList<Double> samples;
    public static float pointSpacing;
    public static double stepAngle;
    public static double amplitudeScale;
    public static double phaseOffset;
    public final double angle;
    public final double segments;
    public final double height;
    public final double diameter;
    public final double thickness;
    /**
     * Must be set before draw and hold at least 51 entries; draw reads indices 0 to 50.
     */
    public float[] waveHeights;

    public WaveProfile(double height, double diameter, double thickness, double segments, double angle) {
        this.height = height;
        this.diameter = diameter;
        this.thickness = thickness;
        this.segments = segments;
        this.angle = angle;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        float[] coor = new float[102];
        int[] iterations = new int[51];
        for (int i = 0; i < 51; i++) {
            coor[(i * 2)] = (i * pointSpacing);
            // Negated because canvas y grows downward, so positive heights plot above the
            // baseline.
            coor[(i * 2) + 1] = (waveHeights[i] * -1);
            iterations[i] = 1;
        }

        BezierSpline.drawSpline(canvas, 3, coor, iterations, true, 1f, paint);
        canvas.drawLine(0, 0, 0, -waveHeights[0], paint);
        // The right end sits at x = pointSpacing*50, the last sample; a spacing of 2 puts it at
        // 100.
        canvas.drawLine(pointSpacing * 50, 0, pointSpacing * 50, -waveHeights[50], paint);
        canvas.drawLine(0, 0, (pointSpacing * 50), 0, paint);
    }
}
