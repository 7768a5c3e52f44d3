/*
 * Computes the flat pattern of a frustum whose two circles are a constant height apart, with the
 * diameter2 centre shifted by calculation.offset along the cosine axis, and shows it. onCalculate
 * checks the inputs and builds a FrustumSheet. It stores the two chords and a list of strip
 * lengths in static fields of FrustumSheet, replacing any earlier results, and prints them.
 * onExport hands the latest FrustumSheet to DxfExporter, and onReset clears only the views.
 */
package com.galbedex.flatpatterncalculator.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.pattern.draw.FrustumSheet;
import app.export.DxfExporter;
import app.ui.calc.CalculatorFragment;
import app.util.widget.text.InputHelper;
import com.galbedex.flatpatterncalculator.R;

import java.util.ArrayList;

public class FmFrustumEccPara extends CalculatorFragment {

    public EditText heightInput, d1Input, d2Input, xInput, countInput;
    public double heightValue, d1Value, d2Value, xValue, countValue;
    public TextView lengthText, hordsText;
    public ImageView patternImage;
    public FrustumSheet calculation;

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        heightInput = findView(R.id.etH);
        d1Input = findView(R.id.etD1);
        d2Input = findView(R.id.etD2);
        xInput = findView(R.id.etX);
        countInput = findView(R.id.etN);
        hordsText = findView(R.id.tvHords);
        lengthText = findView(R.id.tvL);
        patternImage = findView(R.id.ivPattern);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fm_frustum_ecc_para;
    }

    @Override
    public void onCalculate() {
        hideKeyboard();
        lengthText.setText("");

        // The count must be present, even, above zero and at most 50. This check runs before the
        // other fields are read, so a bad count is the only error shown.
        if (InputHelper.isEmpty(countInput) || Double.parseDouble(countInput.getText().toString()) % 2 != 0 || InputHelper.getDouble(countInput) <= 0 || InputHelper.getDouble(countInput) > 50) {
            countInput.setError(getString(R.string.toast));
            return;
        }

        if (InputHelper.isEmpty(heightInput) || InputHelper.isEmpty(d1Input) || InputHelper.isEmpty(d2Input) || InputHelper.isEmpty(xInput)) {
            return;
        }

        heightValue = InputHelper.getDouble(heightInput);
        d1Value = InputHelper.getDouble(d1Input);
        d2Value = InputHelper.getDouble(d2Input);
        xValue = InputHelper.getDouble(xInput);
        countValue = InputHelper.getDouble(countInput);

        calculation = new FrustumSheet(d1Value, d2Value, heightValue, countValue, xValue);

        // Chords of both base circles, then the side and diagonal lengths of the strip
        FrustumSheet.heights = new ArrayList<>();
        double stepAngle = 180.0 / calculation.segments;
        double halfStep = stepAngle / 2.0;
        // The chords are d1·sin(halfStep) and d2·sin(halfStep). For example, 8 segments give a
        // 22.5° step and a chord of about 0.1951·d.
        FrustumSheet.chord1 = Math.sin(Math.toRadians(halfStep)) * calculation.diameter1;
        FrustumSheet.chord2 = Math.sin(Math.toRadians(halfStep)) * calculation.diameter2;
        // For each of the segments + 1 angles from 0° to 180°, the side length at that angle is
        // added. Except on the last pass, the diagonal to the diameter1 point at the next angle
        // follows it, giving 2·segments + 1 values; 6 segments give 13.
        for (int i = 0; i <= calculation.segments; i++) {
            double angle = i * stepAngle;
            // shifted is the cosine coordinate of the diameter2 point with the centre offset
            // included; the diameter1 points carry no offset.
            double shifted = Math.cos(Math.toRadians(angle)) * (calculation.diameter2 / 2.0) + calculation.offset;
            double square = Math.pow(shifted - Math.cos(Math.toRadians(angle)) * (calculation.diameter1 / 2.0), 2.0);
            double sum = Math.pow(Math.sin(Math.toRadians(angle)) * calculation.diameter2 / 2.0
                    - Math.sin(Math.toRadians(angle)) * calculation.diameter1 / 2.0, 2.0) + square;
            // Each value is sqrt(height² + dx² + dy²). With diameter1 100, diameter2 200, height
            // 100 and offset 0, at angle 0 dy is 0 and dx is 100 − 50 = 50. That gives sqrt(10000
            // + 2500) ≈ 111.80.
            FrustumSheet.heights.add((float) Math.sqrt(Math.pow(calculation.height, 2.0) + sum));
            if (i != calculation.segments) {
                double nextAngle = (i + 1) * stepAngle;
                double nextSquare = Math.pow(shifted - Math.cos(Math.toRadians(nextAngle)) * (calculation.diameter1 / 2.0), 2.0);
                // The diagonal keeps this angle's sine for the diameter2 point but uses nextAngle
                // for the diameter1 point.
                double nextSum = Math.pow(Math.sin(Math.toRadians(angle)) * calculation.diameter2 / 2.0
                        - Math.sin(Math.toRadians(nextAngle)) * calculation.diameter1 / 2.0, 2.0) + nextSquare;
                FrustumSheet.heights.add((float) Math.sqrt(Math.pow(calculation.height, 2.0) + nextSum));
            }
        }

        patternImage.setVisibility(View.VISIBLE);

        hordsText.setText(getString(R.string.frustum_ecc_para_horda_frustum_tring, FrustumSheet.chord1, FrustumSheet.chord2));

        // ++i inside the call numbers the lines from 1, and get(i − 1) reads the zero-based entry.
        for (int i = 0; i < FrustumSheet.heights.size(); ) {
            lengthText.append(getString(R.string.li_frustum_ecc, ++i, FrustumSheet.heights.get(i - 1)));

        }
    }

    @Override
    public void onReset() {
        heightInput.setText("");
        d1Input.setText("");
        d2Input.setText("");
        xInput.setText("");
        countInput.setText("");
        hordsText.setText("");
        lengthText.setText("");
        patternImage.setVisibility(View.GONE);
    }

    @Override
    public void onExport() {
        new DxfExporter(getActivity().getActivityResultRegistry(), getActivity(), calculation).launch();
    }
}
