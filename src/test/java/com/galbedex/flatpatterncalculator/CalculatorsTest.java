/*
 * Robolectric tests that drive each calculator through the Screen helper: open it from the menu by
 * name, type into fields by id, tap calculate and compare the formatted result text with
 * hand-worked values. Other tests cover input checks that leave results blank or set a field
 * error, the clear button's confirmation dialog, and CircleIntersector on one exact case. The
 * helpers at the end read the latest dialog and a field's error text.
 */
package com.galbedex.flatpatterncalculator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.pattern.draw.Circle;
import app.pattern.draw.CircleIntersector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Each calculator through the menu, checked against values worked out by hand. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    @Test
    public void cone() {
        // slant sqrt(30² + 40²) = 50, angle 60 * 180 / 50 = 216 (cut-out 144), chord 100 sin 108°
        Screen s = new Screen().open("Cone").type(R.id.etD, "60").type(R.id.etH, "40").tap(R.id.btCalc);
        assertEquals("Pattern radius R = 50.00", s.text(R.id.tvR));
        assertEquals("Cut-out angle = 144.00°", s.text(R.id.tvBeta));
        assertEquals("Chord = 95.11", s.text(R.id.tvHorda));
        // Export appears after a successful calculation; the input-check test expects it hidden
        // when D alone is given.
        assertTrue(s.shown(R.id.btExport));
    }

    @Test
    public void frustumByHeightAndByAngle() {
        // 98 and 198 (less s = 2), height 50: angle 90°, slant 70.71, r 49 / sin 45°
        Screen s = new Screen().open("Frustum").type(R.id.etD1, "100").type(R.id.etD2, "200")
                .type(R.id.etS, "2").type(R.id.etH, "50").tap(R.id.btCalc);
        assertEquals("Cone angle β = 90.00°", s.text(R.id.tvBeta));
        assertEquals("Slant L = 70.71", s.text(R.id.tvL));
        // The radii 49 and 99 come from 98 and 198: 49 / sin 45° = 69.30 and 99 / sin 45° =
        // 140.01.
        assertEquals("R1 = 69.30, R2 = 140.01", s.text(R.id.tvR1R2));
        // α = 360 × 49 / 69.30 = 254.56°; the arc lengths are π × 98 and π × 198.
        assertEquals("Pattern angle α = 254.56°", s.text(R.id.tvAlfa));
        assertEquals("Arc length d1 = 307.88", s.text(R.id.tvLD1));
        assertEquals("Arc length d2 = 622.04", s.text(R.id.tvLD2));
        // f1 = R1 (1 - cos 127.28°) = 69.30 × 1.6057, f2 likewise with R2, and f equals R2 - R1
        // cos 127.28° = 140.01 + 41.97.
        assertEquals("Sagitta f1 = 111.27, f2 = 224.81, f = 181.98", s.text(R.id.tvStrelka));
        // Each chord is 2R sin(α / 2), with sin 127.28° = 0.7957.
        assertEquals("Chord c1 = 110.28, c2 = 222.81", s.text(R.id.tvHorda));

        s.tap(R.id.rbB);
        assertFalse(s.shown(R.id.etH));
        assertTrue(s.shown(R.id.etBeta) && s.shown(R.id.tvFrustumBeta));
        s.type(R.id.etBeta, "90").tap(R.id.btCalc);
        // With β = 90° the height is the radius difference 50 over tan 45°, shown in the view that
        // held β before.
        assertEquals("Height H = 50.00", s.text(R.id.tvBeta));
        assertEquals("R1 = 69.30, R2 = 140.01", s.text(R.id.tvR1R2));
    }

    @Test
    public void frustumTriangle() {
        // step 45°: chords d sin 22.5°; side sqrt(100² + 100²); diagonal to the d2 point at 45°
        Screen s = new Screen().open("Frustum Triangle").type(R.id.etH, "100").type(R.id.etD1, "100")
                .type(R.id.etD2, "300").type(R.id.etN, "4").tap(R.id.btCalc);
        assertEquals("Chord d1 = 38.27, d2 = 114.81", s.text(R.id.tvHords));
        // The side spans radii 50 to 150 under height 100; the diagonal runs from (50, 0) to 150
        // (cos 45°, sin 45°), about 119.98 across, and with the height it comes to 156.18.
        assertEquals("Side c = 141.42, diagonal d = 156.18", s.text(R.id.tvL));
    }

    @Test
    public void frustumEccAngle() {
        // Same sizes as frustumEccPara plus α = 30°: the chords and L3 come out the same, while
        // the other lengths change.
        Screen s = new Screen().open("Frustum Ecc Angle").type(R.id.etH, "100").type(R.id.etD1, "100")
                .type(R.id.etD2, "200").type(R.id.etX, "50").type(R.id.etAlpha, "30").type(R.id.etN, "2")
                .tap(R.id.btCalc);
        assertEquals("Chord d1 = 70.71, d2 = 141.42", s.text(R.id.tvHords));
        assertEquals("L1 = 173.72\nL2 = 212.13\nL3 = 122.47\nL4 = 176.52\nL5 = 50.00\n", s.text(R.id.tvL));
    }

    @Test
    public void frustumEccPara() {
        // at 0°: d1 point (50, 0), d2 point (150, 0): sqrt(100² + 100²); at 180°: only the height
        Screen s = new Screen().open("Frustum Ecc Para").type(R.id.etH, "100").type(R.id.etD1, "100")
                .type(R.id.etD2, "200").type(R.id.etX, "50").type(R.id.etN, "2").tap(R.id.btCalc);
        assertEquals("Chord d1 = 70.71, d2 = 141.42", s.text(R.id.tvHords));
        // L2 runs from the d1 point at 90°, (0, 50), to the d2 point at 0°: sqrt(150² + 50² +
        // 100²) = 187.08; L3 from (0, 50) to (50, 100) gives 122.47, and L4 from (-50, 0) to (50,
        // 100) gives 173.21.
        assertEquals("L1 = 141.42\nL2 = 187.08\nL3 = 122.47\nL4 = 173.21\nL5 = 100.00\n", s.text(R.id.tvL));
    }

    @Test
    public void truncatedCylinder() {
        // 198π; cut heights 100 + tan 45° (1 - cos θ) 100 at 0, 90, 180, 270°
        Screen s = new Screen().open("Truncated Cylinder").type(R.id.etH, "100").type(R.id.etD, "200")
                .type(R.id.etS, "2").type(R.id.etAlpha, "45").type(R.id.etN, "4").tap(R.id.btCalc);
        assertEquals("Circumference πD = 622.04", s.text(R.id.tvPiD));
        // The circumference split over n = 4 divisions: 622.04 / 4 = 155.51.
        assertEquals("Division length L = 155.51", s.text(R.id.tvL));
        assertEquals("h1 = 100.00\nh2 = 200.00\nh3 = 300.00\nh4 = 200.00\n", s.text(R.id.tvHi));
    }

    @Test
    public void bend() {
        // half angle 90 / ((4 - 1) 2) = 15°; heights tan 15° (200 - 50 cos θ)
        Screen s = new Screen().open("Bend").type(R.id.etR, "200").type(R.id.etD, "100").type(R.id.etS, "2")
                .type(R.id.etAlfa, "90").type(R.id.etNz, "4").type(R.id.etN, "4").tap(R.id.btCalc);
        // π × 98, the diameter less s.
        assertEquals("Circumference πD = 307.88", s.text(R.id.tvPiD));
        assertEquals("Division length L = 76.97", s.text(R.id.tvL));
        // tan 15° = 0.2679 times 150, 200 and 250 at 0°, 90° and 180°; the 270° height repeats the
        // 90° one.
        assertEquals("h1 = 40.19\nh2 = 53.59\nh3 = 66.99\nh4 = 53.59\n", s.text(R.id.tvHi));
        assertTrue(s.shown(R.id.btExport));
    }

    @Test
    public void auger() {
        // helices sqrt(100² + (40π)²) and sqrt(100² + (100π)²); ring width 30; gap 360 (1 - 329.7 / 2πR)
        Screen s = new Screen().open("Auger").type(R.id.etS, "100").type(R.id.etD1, "40").type(R.id.etD2, "100")
                .tap(R.id.btCalc);
        // Ring width (100 - 40) / 2 = 30 and helix lengths 160.6 and 329.7 give r = 30 × 160.6 /
        // (329.7 - 160.6) = 28.49; the chord is 2R sin(β / 2) = 116.98 sin 18.53°.
        assertEquals("Chord = 37.17", s.text(R.id.tvHorda));
        assertEquals("Gap angle β = 37.05°", s.text(R.id.tvBeta));
        assertEquals("Inner radius r = 28.49, outer radius R = 58.49", s.text(R.id.tvR));
    }

    @Test
    public void inputChecksMarkTheFieldOrLeaveResultsEmpty() {
        Screen s = new Screen().open("Cone").type(R.id.etD, "60").tap(R.id.btCalc);
        // With only D filled, the result keeps its blank single-space text and export stays
        // hidden.
        assertEquals(" ", s.text(R.id.tvR));
        assertFalse(s.shown(R.id.btExport));

        // Back returns to the menu, and idle runs the pending work before the same Screen opens
        // the next calculator.
        s.activity.onBackPressed();
        Screen.idle();
        // the cone angle is chosen but left empty
        s.open("Frustum").type(R.id.etD1, "100").type(R.id.etD2, "200").type(R.id.etS, "2").tap(R.id.rbB)
                .tap(R.id.btCalc);
        assertFalse(s.shown(R.id.linearL));
        assertFalse(s.shown(R.id.btExport));

        s.activity.onBackPressed();
        Screen.idle();
        s.open("Frustum Ecc Para").type(R.id.etN, "3").tap(R.id.btCalc);
        // 3 is odd and 52 is above 50; each sets the same error text on the count field.
        assertEquals("The count must be even, from 2 to 50", error(s, R.id.etN));
        s.type(R.id.etN, "52").tap(R.id.btCalc);
        assertEquals("The count must be even, from 2 to 50", error(s, R.id.etN));

        s.activity.onBackPressed();
        Screen.idle();
        s.open("Truncated Cylinder").type(R.id.etAlpha, "90").type(R.id.etN, "3").tap(R.id.btCalc);
        assertEquals("Alpha must be from 0 to under 90", error(s, R.id.etAlpha));
        // Only the alpha field is marked; the count field holding 3 gets no error here.
        assertNull(((EditText) s.activity.findViewById(R.id.etN)).getError());
    }

    @Test
    public void clearAsksAndEmptiesOnlyOnYes() {
        Screen s = new Screen().open("Cone").type(R.id.etD, "60").type(R.id.etH, "40").tap(R.id.btCalc);

        AlertDialog dialog = clear(s);
        assertEquals("Reset?", ((android.widget.TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("All your typed data will be lost",
                ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // No keeps both the typed D and the computed result.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screen.idle();
        assertEquals("60", s.text(R.id.etD));
        assertEquals("Pattern radius R = 50.00", s.text(R.id.tvR));

        // Yes empties every field, returns the result to its single space and hides export again.
        clear(s).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.idle();
        assertEquals("", s.text(R.id.etD));
        assertEquals("", s.text(R.id.etH));
        assertEquals(" ", s.text(R.id.tvR));
        assertFalse(s.shown(R.id.btExport));
    }

    @Test
    public void circlesCrossingAtRightAnglesAtTheSecondCentre() {
        // radii 5 and 3, centres 4 apart: the chord passes through the second centre
        CircleIntersector crossings = new CircleIntersector();
        // x = (4² + 5² - 3²) / (2 × 4) = 4 and y = ±sqrt(5² - 4²) = ±3; the negative-y point comes
        // first.
        crossings.intersect(new Circle(0, 0, 5), new Circle(4, 0, 3));
        assertArrayEquals(new double[]{4, -3, 4, 3},
                new double[]{crossings.x1, crossings.y1, crossings.x2, crossings.y2}, 1e-9);
    }

    /**
     * Taps Clear and returns the newest dialog, which must be showing; the cast assumes the
     * androidx AlertDialog.
     */
    private static AlertDialog clear(Screen s) {
        s.tap(R.id.btClear);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    /**
     * The field's error text, or null when none is set.
     */
    private static String error(Screen s, int id) {
        CharSequence error = ((EditText) s.activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
