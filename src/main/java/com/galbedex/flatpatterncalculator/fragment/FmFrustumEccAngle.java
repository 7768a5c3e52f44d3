/*
 * Computes the flat pattern of a frustum whose diameter1 circle is tilted by calculation.angle and
 * shifted by calculation.offset, then shows it on screen. onCalculate and onReset use the views
 * bound in onViewReady, so that method must run first. onCalculate checks the inputs and builds a
 * RecursiveCurve. It stores two chord lengths and a list of strip lengths in static fields of
 * RecursiveCurve, so each run replaces the earlier results, and then prints them. onExport passes
 * the RecursiveCurve from the latest successful calculation to DxfExporter, and onReset clears
 * only the views.
 */
package com.galbedex.flatpatterncalculator.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.pattern.draw.RecursiveCurve;
import app.export.DxfExporter;
import app.ui.calc.CalculatorFragment;
import app.util.widget.text.InputHelper;
import com.galbedex.flatpatterncalculator.R;

import java.util.ArrayList;

public class FmFrustumEccAngle extends CalculatorFragment {

    public EditText heightInput, d1Input, d2Input, xInput, alphaInput, countInput;
    public double heightValue, d1Value, d2Value, xValue, alphaValue, countValue;
    public TextView lengthText, hordsText;
    public ImageView patternImage;
    public RecursiveCurve calculation;

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        heightInput = findView(R.id.etH);
        d1Input = findView(R.id.etD1);
        d2Input = findView(R.id.etD2);
        xInput = findView(R.id.etX);
        alphaInput = findView(R.id.etAlpha);
        countInput = findView(R.id.etN);
        hordsText = findView(R.id.tvHords);
        lengthText = findView(R.id.tvL);
        patternImage = findView(R.id.ivPattern);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fm_frustum_ecc_angle;
    }

    @Override
    public void onCalculate() {
        hideKeyboard();
        // Cleared first because the loop at the end appends to this view; without it, each
        // calculation would add its lines after the previous ones.
        lengthText.setText("");

        // Count must be present, even, above zero and at most 50. For example, 7, 4.5, 0 and -2
        // fail. Only this check marks its field; empty fields below return
        // with no mark.
        if (InputHelper.isEmpty(countInput) || Double.parseDouble(countInput.getText().toString()) % 2 != 0 || InputHelper.getDouble(countInput) <= 0 || InputHelper.getDouble(countInput) > 50) {
            countInput.setError(getString(R.string.toast));
            return;
        }

        // These fields are checked after the count, so a bad count shows only the count error even
        // when other fields are empty.
        if (InputHelper.isEmpty(heightInput) || InputHelper.isEmpty(d1Input) || InputHelper.isEmpty(d2Input) || InputHelper.isEmpty(xInput) || InputHelper.isEmpty(alphaInput)) {
            return;
        }

        heightValue = InputHelper.getDouble(heightInput);
        d1Value = InputHelper.getDouble(d1Input);
        d2Value = InputHelper.getDouble(d2Input);
        xValue = InputHelper.getDouble(xInput);
        alphaValue = InputHelper.getDouble(alphaInput);
        countValue = InputHelper.getDouble(countInput);

        calculation  = new RecursiveCurve(d1Value, d2Value, heightValue, countValue, xValue, alphaValue);

        // Chords of both base circles, then the side and diagonal lengths of the strip
        RecursiveCurve.segmentLengths = new ArrayList<>();
        // For 4 segments the step is 45° and the half step is 22.5°, so each chord is sin(22.5°) ≈
        // 0.3827 times its diameter, about 38.27 for a diameter of 100.
        double stepAngle = 180.0 / calculation.segments;
        double halfStep = stepAngle / 2.0;
        RecursiveCurve.firstLength = Math.sin(Math.toRadians(halfStep)) * calculation.diameter1;
        RecursiveCurve.lastLength = Math.sin(Math.toRadians(halfStep)) * calculation.diameter2;
        // The loop runs segments + 1 times from 0° to 180°. Every pass adds a side length, and
        // from the second pass on a diagonal goes in before it. The list then holds 2·segments + 1
        // values in the order side 0, diagonal 1, side 1, diagonal 2, and so on; 4 segments give 9
        // values.
        for (int i = 0; i <= calculation.segments; i++) {
            double angle = i * stepAngle;
            // Distances of the point on the tilted circle
            double horizontal = Math.cos(Math.toRadians(angle)) * Math.sin(Math.toRadians(calculation.angle)) * calculation.diameter1 / 2.0 + calculation.offset;
            double vertical = calculation.height - Math.cos(Math.toRadians(angle)) * Math.cos(Math.toRadians(calculation.angle)) * calculation.diameter1 / 2.0;
            // The diagonal joins the diameter2 point at the previous angle to the tilted diameter1
            // point at this angle, reusing this angle's horizontal and vertical values.
            if (i > 0) {
                double previousAngle = (i - 1) * stepAngle;
                double previousSquare = Math.pow(Math.cos(Math.toRadians(previousAngle)) * (calculation.diameter2 / 2.0) + vertical, 2.0);
                double previousSum = Math.pow(Math.sin(Math.toRadians(previousAngle)) * calculation.diameter2 / 2.0
                        - Math.sin(Math.toRadians(angle)) * calculation.diameter1 / 2.0, 2.0) + previousSquare;
                RecursiveCurve.segmentLengths.add((float) Math.sqrt(Math.pow(horizontal, 2.0) + previousSum));
            }
            double square = Math.pow(Math.cos(Math.toRadians(angle)) * (calculation.diameter2 / 2.0) + vertical, 2.0);
            double sum = Math.pow(Math.sin(Math.toRadians(angle)) * calculation.diameter2 / 2.0
                    - Math.sin(Math.toRadians(angle)) * calculation.diameter1 / 2.0, 2.0) + square;
            // Each length is a 3D distance sqrt(horizontal² + sine gap² + (cos·d2/2 + vertical)²).
            // With calculation.angle 0 and angle 0 the sine terms vanish, horizontal equals offset
            // and vertical is height − d1/2. That gives sqrt(offset² + (height + d2/2 − d1/2)²).
            RecursiveCurve.segmentLengths.add((float) Math.sqrt(Math.pow(horizontal, 2.0) + sum));
        }

        patternImage.setVisibility(View.VISIBLE);

        hordsText.setText(getString(R.string.frustum_ecc_angle_horda_frustum_tring, RecursiveCurve.firstLength, RecursiveCurve.lastLength));

        // The counter goes up inside the call, so lines are numbered from 1 while get(i − 1) reads
        // the matching zero-based entry.
        for (int i = 0; i < RecursiveCurve.segmentLengths.size(); ) {

            lengthText.append(getString(R.string.li_frustum_ecc, ++i, RecursiveCurve.segmentLengths.get(i - 1)));

        }
    }

    @Override
    public void onReset() {
        heightInput.setText("");
        d1Input.setText("");
        d2Input.setText("");
        xInput.setText("");
        countInput.setText("");
        alphaInput.setText("");
        hordsText.setText("");
        lengthText.setText("");
        patternImage.setVisibility(View.GONE);
    }

    @Override
    public void onExport() {
        // onReset leaves calculation in place, so an export after a reset still uses the last
        // computed RecursiveCurve.
        new DxfExporter(getActivity().getActivityResultRegistry(), getActivity(), calculation).launch();
    }
}
