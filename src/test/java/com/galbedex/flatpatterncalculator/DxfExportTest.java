/*
 * Robolectric tests of DXF output. They export a calculated cone pattern through the document
 * picker and check its ARC and radius LINE entities, and check that a cancelled picker writes
 * nothing. They also draw a BezierSpline on a plain Canvas as joined segments and on the
 * document's RecordingCanvas as a SPLINE whose basis sum reproduces the drawn curve, and check
 * Point3D.angle at 0 and π. pick simulates the picker's reply, and entities, values and value
 * split the ENTITIES section into group code and value pairs.
 */
package com.galbedex.flatpatterncalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import dxf.spline.BSplineBasis;
import dxf.spline.BezierSpline;
import dxf.spline.DxfDocument;
import dxf.spline.Point3D;

@RunWith(RobolectricTestRunner.class)
public class DxfExportTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Five (x, y) control points; WEIGHTS repeats the second point twice in the expanded list.
     */
    private static final float[] POINTS = {0, 0, 10, 20, 30, 20, 40, 0, 60, 10};
    private static final int[] WEIGHTS = {1, 2, 1, 1, 1};

    @Test
    public void exportWritesTheConePattern() throws Exception {
        Screen s = new Screen().open("Cone").type(R.id.etD, "60").type(R.id.etH, "40").tap(R.id.btCalc);
        File file = pick(s, Activity.RESULT_OK);
        String dxf = new String(Files.readAllBytes(file.toPath()));
        // The 999 comment pair comes before HEADER, and the file closes with the last ENDSEC and
        // EOF.
        assertTrue(dxf.startsWith("999\nExample DXF output \n0\nSECTION\n2\nHEADER\n"));
        assertTrue(dxf.endsWith("0\nENDSEC\n0\nEOF\n"));
        // slant 50 and 216° centred straight down: with DXF's y up, the arc runs from 162° to 18°
        List<List<String>> entities = entities(dxf);
        // drawArc with its centre used records the ARC and then the lines from the centre to its
        // start and end points.
        assertEquals(3, entities.size());
        List<String> arc = entities.get(0);
        assertEquals("ARC", arc.get(1));
        // The canvas centre is mirrored by scale(1, -1) to y = -50; 162 = 270 - 108, half of 216
        // either side of straight down.
        assertEquals(List.of("50.0", "-50.0", "50.0", "162.0"),
                List.of(value(arc, "10"), value(arc, "20"), value(arc, "40"), value(arc, "50")));
        assertEquals(18.0, Float.parseFloat(value(arc, "51")), 1e-4);
        // Index 5 is the blue entry of DxfFormat.STANDARD_COLORS, the one nearest the paint's
        // colour.
        assertEquals("5", value(arc, "62"));
        // the two radii to the arc's ends: 50 (cos 18°, sin 18°) from the centre
        List<String> radius = entities.get(1);
        assertEquals("LINE", radius.get(1));
        assertEquals(97.5528, Float.parseFloat(value(radius, "11")), 1e-3);
        assertEquals(-34.5492, Float.parseFloat(value(radius, "21")), 1e-3);
        // The other radius ends at 50 + 50 cos 162° = 2.4472.
        assertEquals(2.4472, Float.parseFloat(value(entities.get(2), "11")), 1e-3);
    }

    @Test
    public void cancelledPickerWritesNothing() throws Exception {
        Screen s = new Screen().open("Truncated Cylinder").type(R.id.etH, "100").type(R.id.etD, "200")
                .type(R.id.etS, "2").type(R.id.etAlpha, "45").type(R.id.etN, "4").tap(R.id.btCalc);
        // Even with a Uri in the reply, a cancelled result leaves the file uncreated.
        assertFalse(pick(s, Activity.RESULT_CANCELED).exists());
    }

    @Test
    public void splineOnAnOrdinaryCanvasIsDrawnAsJoinedLines() {
        List<float[]> lines = new ArrayList<>();
        // An anonymous Canvas that records only drawLine calls, so each segment the spline draws
        // lands in lines.
        BezierSpline.drawSpline(new Canvas() {
            @Override
            public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
                lines.add(new float[]{x0, y0, x1, y1});
            }
        }, 3, POINTS, WEIGHTS, true, 1f, new Paint());
        assertTrue(lines.size() > 10);
        // a closed spline starts and ends on its end points
        assertEquals(0f, lines.get(0)[0], 1e-4);
        assertEquals(0f, lines.get(0)[1], 1e-4);
        float[] last = lines.get(lines.size() - 1);
        assertEquals(60f, last[2], 1e-4);
        assertEquals(10f, last[3], 1e-4);
        // Each segment starts exactly where the previous one ended (delta 0), so the drawn path
        // has no gaps.
        for (int i = 1; i < lines.size(); i++) {
            assertEquals(lines.get(i - 1)[2], lines.get(i)[0], 0f);
            assertEquals(lines.get(i - 1)[3], lines.get(i)[1], 0f);
        }
    }

    @Test
    public void splineEntityFollowsTheCurveBezierSplineDraws() {
        DxfDocument document = new DxfDocument("test");
        // document.canvas is the RecordingCanvas, so the same call records a SPLINE instead of
        // segments.
        BezierSpline.drawSpline(document.canvas, 3, POINTS, WEIGHTS, true, 1f, new Paint());
        List<String> spline = entities(document.entitiesSection.toDxf()).get(0);
        assertEquals("SPLINE", spline.get(1));
        List<String> knots = values(spline, "40");
        List<String> xs = values(spline, "10");
        List<String> ys = values(spline, "20");
        assertEquals(Integer.parseInt(value(spline, "72")), knots.size());
        // SplineEntity writes expanded size + 2 knots and expanded size - 2 points: here 14 knots
        // for 12 expanded points and 10 written points, degree + 1 = 4 more.
        assertEquals(knots.size(), xs.size() + 4);

        // the curve drawn: expanded points 0,0,0,0 | 1,1 | 2 | 3 | 4,4,4,4 over t from 4 to 11
        BezierSpline drawn = new BezierSpline(3, POINTS, WEIGHTS, true);
        BSplineBasis basis = new BSplineBasis(4);
        // Samples in quarter steps, clamped below 11 so the last sample stays inside the drawn
        // range.
        for (float t = 4; t <= 11; t += 0.25f) {
            Point3D expected = drawn.pointAt(Math.min(t, 10.999f));
            float x = 0, y = 0;
            for (int j = 0; j < xs.size(); j++) {
                // Sums each written point times the basis at t less its knot, evaluating the
                // written spline independently of BezierSpline.
                float n = basis.basis(0, 3, Math.min(t, 10.999f) - Float.parseFloat(knots.get(j)));
                x += n * Float.parseFloat(xs.get(j));
                y += n * Float.parseFloat(ys.get(j));
            }
            assertEquals(expected.x, x, 1e-3);
            // the document's y axis points up
            assertEquals(-expected.y, y, 1e-3);
        }
    }

    /**
     * Exact delta 0: parallel vectors give 0 and opposite ones π with no rounding allowed.
     */
    @Test
    public void parallelVectorsMeetAtZeroOrPi() {
        Point3D v = new Point3D(1, 1, 0);
        assertEquals(0f, Point3D.angle(v, new Point3D(2, 2, 0)), 0f);
        assertEquals((float) Math.PI, Point3D.angle(v, new Point3D(-1, -1, 0)), 0f);
    }

    private File pick(Screen s, int resultCode) throws Exception {
        s.tap(R.id.btExport);
        ShadowActivity.IntentForResult request = shadowOf(s.activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.getAction());
        // The suggested name is a timestamp of four, two, two and six digits with a .dxf
        // extension.
        assertTrue(request.intent.getStringExtra(Intent.EXTRA_TITLE).matches("\\d{4}\\.\\d\\d\\.\\d\\d_\\d{6}\\.dxf"));
        File file = new File(folder.getRoot(), "pattern.dxf");
        // Replies to the picker with a Uri to a file in the temporary folder; idle lets the
        // activity handle the result and write before the file is read.
        shadowOf(s.activity).receiveResult(request.intent, resultCode, new Intent().setData(Uri.fromFile(file)));
        Screen.idle();
        return file;
    }

    /** The group code and value lines of each entity in the text, from its "0" line on. */
    private static List<List<String>> entities(String dxf) {
        // Starts after the 11 characters of the ENTITIES heading and ends just after the 0 of the
        // last ENDSEC; in a whole file that ENDSEC belongs to a later section, so the loop stops
        // at the entities' own ENDSEC, and a lone trailing 0 is skipped by the i + 1 < length
        // check.
        String[] lines = dxf.substring(dxf.indexOf("2\nENTITIES\n") + 11, dxf.lastIndexOf("0\nENDSEC\n") + 1).split("\n");
        List<List<String>> entities = new ArrayList<>();
        for (int i = 0; i + 1 < lines.length; i += 2) {
            // A 0 code opens a new entity and its pair is kept, so index 1 of each list is the
            // entity type.
            if (lines[i].equals("0")) {
                if (lines[i + 1].equals("ENDSEC")) break;
                entities.add(new ArrayList<>());
            }
            entities.get(entities.size() - 1).add(lines[i]);
            entities.get(entities.size() - 1).add(lines[i + 1]);
        }
        return entities;
    }

    private static List<String> values(List<String> entity, String code) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < entity.size(); i += 2) {
            if (entity.get(i).equals(code)) values.add(entity.get(i + 1));
        }
        return values;
    }

    private static String value(List<String> entity, String code) {
        // The first value under the code; a missing code throws from get(0).
        return values(entity, code).get(0);
    }
}
