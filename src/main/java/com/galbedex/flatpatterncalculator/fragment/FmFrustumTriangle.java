/*
 * Computes two chord lengths and two side lengths between the diameter1 and diameter2 circles of a
 * frustum and shows them, with no drawing object and no export. The results go into static fields
 * of PatternConstants. Only an invalid count is marked; an empty height or diameter ends the
 * calculation with no mark.
 */
package com.galbedex.flatpatterncalculator.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.pattern.draw.PatternConstants;
import app.ui.calc.CalculatorFragment;
import app.util.widget.text.InputHelper;
import com.galbedex.flatpatterncalculator.R;

public class FmFrustumTriangle extends CalculatorFragment {

    public EditText heightInput, d1Input, d2Input, countInput;
    public double heightValue, d1Value, d2Value, countValue;
    public TextView lengthText, hordsText;
    public ImageView patternImage;

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        heightInput = findView(R.id.etH);
        d1Input = findView(R.id.etD1);
        d2Input = findView(R.id.etD2);
        countInput = findView(R.id.etN);
        hordsText = findView(R.id.tvHords);
        lengthText = findView(R.id.tvL);
        patternImage = findView(R.id.ivPattern);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fm_frustum_triangle;
    }

    @Override
    public void onCalculate() {
        hideKeyboard();
        if (InputHelper.isEmpty(countInput) || Double.parseDouble(countInput.getText().toString()) % 2 != 0 || InputHelper.getDouble(countInput) <= 0 || InputHelper.getDouble(countInput) > 50) {
            countInput.setError(getString(R.string.toast));
            return;
        }

        if (InputHelper.isEmpty(heightInput) || InputHelper.isEmpty(d1Input) || InputHelper.isEmpty(d2Input)) {
            return;
        }

        heightValue = InputHelper.getDouble(heightInput);
        d1Value = InputHelper.getDouble(d1Input);
        d2Value = InputHelper.getDouble(d2Input);
        countValue = InputHelper.getDouble(countInput);

        // Chords of both base circles and the two side lengths of the triangles
        double stepAngle = 180.0 / countValue;
        double halfStep = stepAngle / 2.0;
        PatternConstants.boundA = Math.sin(Math.toRadians(halfStep)) * d1Value;
        PatternConstants.boundB = Math.sin(Math.toRadians(halfStep)) * d2Value;
        // boundC joins the points at the same angle on both circles. With d1 100, d2 200 and
        // height 100 it is sqrt(10000 + 50²) ≈ 111.80.
        double radiusSquare = Math.pow((d2Value - d1Value) / 2.0, 2.0);
        PatternConstants.boundC = Math.sqrt(Math.pow(heightValue, 2.0) + radiusSquare);
        // boundD joins the diameter1 point at 0° to the diameter2 point one step on. At 45° the
        // gaps are 70.71 − 50 = 20.71 and 70.71, so it is sqrt(10000 + 428.9 + 5000) ≈ 124.21.
        double sideSquare = Math.pow(d2Value * 0.5 * Math.sin(Math.toRadians(stepAngle)), 2.0);
        double sum = Math.pow(Math.cos(Math.toRadians(stepAngle)) * (d2Value * 0.5) - d1Value * 0.5, 2.0) + sideSquare;
        PatternConstants.boundD = Math.sqrt(Math.pow(heightValue, 2.0) + sum);

        patternImage.setVisibility(View.VISIBLE);

        hordsText.setText(getString(R.string.frustum_triangle_horda_frustum_tring, PatternConstants.boundA, PatternConstants.boundB));

        // setText replaces the earlier result, so no clearing is needed first; onReset clears the
        // views but leaves the PatternConstants values as they are.
        lengthText.setText(getString(R.string.l_frustum_tring, PatternConstants.boundC, PatternConstants.boundD));
    }

    @Override
    public void onReset() {
        heightInput.setText("");
        d1Input.setText("");
        d2Input.setText("");
        countInput.setText("");
        hordsText.setText("");
        lengthText.setText("");
        patternImage.setVisibility(View.GONE);
    }
}
