/*
 * Computes the unrolled cut line of a cylinder cut at an angle, giving the circumference, the
 * spacing of the divisions and the cut height at each division, and prints them. onCalculate
 * checks the angle and count and builds a WaveProfile. It writes the results into static fields of
 * WaveProfile plus a 51-point height array on the instance, then shows the text values. onExport
 * hands that WaveProfile to DxfExporter, and onReset clears only the views.
 */
package com.galbedex.flatpatterncalculator.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.pattern.draw.WaveProfile;
import app.export.DxfExporter;
import app.ui.calc.CalculatorFragment;
import app.util.widget.text.InputHelper;
import com.galbedex.flatpatterncalculator.R;

import java.util.ArrayList;

public class FmTruncatedCylinder extends CalculatorFragment {

    public EditText heightInput, diameterInput, slantInput, alphaInput, countInput;
    public double heightValue, diameterValue, slantValue, alphaValue, countValue;
    public TextView heightsText, piDText, lengthText;
    public ImageView patternImage;
    public WaveProfile calculation;

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);
        heightInput = findView(R.id.etH);
        diameterInput = findView(R.id.etD);
        slantInput = findView(R.id.etS);
        alphaInput = findView(R.id.etAlpha);
        countInput = findView(R.id.etN);
        piDText = findView(R.id.tvPiD);
        lengthText = findView(R.id.tvL);
        patternImage = findView(R.id.ivTruncated);
        heightsText = findView(R.id.tvHi);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fm_truncated_cylinder;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onCalculate() {
        hideKeyboard();
        heightsText.setText("");

        // The angle must be present and from 0 up to, but not including, 90, because the heights
        // use tan(angle), which grows without limit towards 90°. It is checked before the count,
        // so only one error shows at a time.
        if (InputHelper.isEmpty(alphaInput) || InputHelper.getDouble(alphaInput) < 0 || InputHelper.getDouble(alphaInput) >= 90) {
            alphaInput.setError(getString(R.string.toast2));
            return;
        }
        if (InputHelper.isEmpty(countInput) || Double.parseDouble(countInput.getText().toString()) % 2 != 0 || InputHelper.getDouble(countInput) <= 0 || InputHelper.getDouble(countInput) > 50) {
            countInput.setError(getString(R.string.toast));
            return;
        }

        if (InputHelper.isEmpty(heightInput) || InputHelper.isEmpty(diameterInput) || InputHelper.isEmpty(slantInput)) {
            return;
        }

        heightValue = InputHelper.getDouble(heightInput);
        diameterValue = InputHelper.getDouble(diameterInput);
        slantValue = InputHelper.getDouble(slantInput);
        alphaValue = InputHelper.getDouble(alphaInput);
        countValue = InputHelper.getDouble(countInput);

        calculation = new WaveProfile(heightValue, diameterValue, slantValue, countValue, alphaValue);

        // Circumference, segment length and the cut height at each division
        WaveProfile.samples = new ArrayList<>();
        calculation.waveHeights = new float[51];
        // The chained assignment also stores the circumference in amplitudeScale. It uses diameter
        // minus thickness, while the heights below use the full diameter.
        double circumference = WaveProfile.amplitudeScale = (calculation.diameter - calculation.thickness) * Math.PI;
        // For 12 divisions this is the circumference divided by 12, and the step is 30°.
        WaveProfile.phaseOffset = circumference / calculation.segments;
        WaveProfile.stepAngle = 360.0 / calculation.segments;
        // Only segments values are made, from 0° up to one step short of 360°, since 360° repeats
        // 0°. With diameter 100, angle 45, height 50 and 4 divisions the heights are 50, 100, 150
        // and 100.
        for (int i = 0; i < calculation.segments; i++) {
            double rise = (1.0 - Math.cos(Math.toRadians(i * WaveProfile.stepAngle))) * (calculation.diameter * 0.5);
            WaveProfile.samples.add(Math.tan(Math.toRadians(calculation.angle)) * rise + calculation.height);
        }
        // Cut curve sampled at 50 equal steps for drawing
        for (int i = 0; i < 51; i++) {
            // 7.2° is 360 / 50, so the 51 points run from 0° to 360° inclusive and fill the array
            // exactly; the last point repeats the first.
            double rise = (1.0 - Math.cos(Math.toRadians(i * 7.2))) * (calculation.diameter * 0.5);
            calculation.waveHeights[i] = (float) (Math.tan(Math.toRadians(calculation.angle)) * rise + calculation.height);
        }
        // The circumference is narrowed to float before dividing, so the drawing spacing is one
        // fiftieth of it in float precision.
        WaveProfile.pointSpacing = (float) WaveProfile.amplitudeScale / 50.0F;

        patternImage.setVisibility(View.VISIBLE);

        piDText.setText(getString(R.string.piD, WaveProfile.amplitudeScale));

        lengthText.setText(getString(R.string.li, WaveProfile.phaseOffset));

        // ++i inside the call numbers the lines from 1, and get(i − 1) reads the matching entry.
        // heightsText was cleared at the start, so lines from earlier runs do not pile up.
        for (int i = 0; i < WaveProfile.samples.size(); ) {
            heightsText.append(getString(R.string.hi, ++i, WaveProfile.samples.get(i - 1)));

        }
    }

    @Override
    public void onReset() {
        heightInput.setText("");
        diameterInput.setText("");
        slantInput.setText("");
        alphaInput.setText("");
        countInput.setText("");
        heightsText.setText("");
        piDText.setText("");
        lengthText.setText("");
        patternImage.setVisibility(View.GONE);
    }

    @Override
    public void onExport() {
        new DxfExporter(getActivity().getActivityResultRegistry(), getActivity(), calculation).launch();
    }
}
