/*
 * Computes the flat pattern of a truncated cone. The pattern is an annular sector between two
 * radii. The radio buttons choose whether the height or the cone angle is typed in; onCalculate
 * derives the other one. Both diameters are reduced by the thickness first. A ScaleMarker is built
 * from the results, and the slant, the radii, the sector angle, the circumferences, the chords and
 * the arc heights are all stored in static ScaleMarker fields, which are then displayed. onExport
 * passes the last ScaleMarker to a DxfExporter.
 */
package com.galbedex.flatpatterncalculator.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galbedex.flatpatterncalculator.R;

import app.export.DxfExporter;
import app.pattern.draw.ScaleMarker;
import app.ui.calc.CalculatorFragment;
import app.util.widget.text.InputHelper;

public class FmFrustum extends CalculatorFragment {

	public EditText d1Input;
	public EditText d2Input;
	public EditText heightInput;
	public EditText sInput;
	public EditText betaInput;
	public TextView lengthText;
	public TextView r1r2Text;
	public TextView alfaFlatText;
	public TextView betaText;
	public TextView lengthD1Text;
	public TextView lengthD2Text;
	public TextView strelkaText;
	public TextView hordaText;
	public LinearLayout resultLayout;
	public TextView frustumHeightText;
	public TextView frustumBetaText;
	public RadioButton heightRadio;
	public RadioButton betaRadio;
	public RadioGroup hOrBGroup;
	public ImageView razvertImage;

	public double sValue,
			topDiff,
			bottomDiff,
			heightValue,
			betaValue;

	public ScaleMarker frustumCalc;

	@Override
	public int getLayoutResId() {
		return R.layout.fm_frustum;
	}

	@Override
	public void onViewReady(View view) {
		super.onViewReady(view);
		d1Input = (EditText) findView(R.id.etD1);
		d2Input = (EditText) findView(R.id.etD2);
		heightInput = (EditText) findView(R.id.etH);
		sInput = (EditText) findView(R.id.etS);
		betaInput = (EditText) findView(R.id.etBeta);
		lengthText = (TextView) findView(R.id.tvL);
		r1r2Text = (TextView) findView(R.id.tvR1R2);
		alfaFlatText = (TextView) findView(R.id.tvAlfa);
		betaText = (TextView) findView(R.id.tvBeta);
		lengthD1Text = (TextView) findView(R.id.tvLD1);
		lengthD2Text = (TextView) findView(R.id.tvLD2);
		hordaText = (TextView) findView(R.id.tvHorda);
		strelkaText = (TextView) findView(R.id.tvStrelka);
		razvertImage = (ImageView) findView(R.id.ivRazvert);
		hOrBGroup = (RadioGroup) findView(R.id.rgHorB);
		resultLayout = (LinearLayout) findView(R.id.linearL);
		frustumHeightText = (TextView) findView(R.id.tvFrustumHeight);
		frustumBetaText = (TextView) findView(R.id.tvFrustumBeta);
		heightRadio = (RadioButton) findView(R.id.rbH);
		betaRadio = (RadioButton) findView(R.id.rbB);

		// Only toggles which input is visible; onCalculate decides which formula to use from the
		// checked button, not from visibility.
		heightRadio.setOnClickListener(v -> {
			frustumHeightText.setVisibility(View.VISIBLE);
			frustumBetaText.setVisibility(View.GONE);
			heightInput.setVisibility(View.VISIBLE);
			betaInput.setVisibility(View.GONE);
		});

		betaRadio.setOnClickListener(v -> {
			frustumHeightText.setVisibility(View.GONE);
			frustumBetaText.setVisibility(View.VISIBLE);
			heightInput.setVisibility(View.GONE);
			betaInput.setVisibility(View.VISIBLE);
		});

	}

	@Override
	public void onReset() {
		d1Input.setText("");
		d2Input.setText("");
		heightInput.setText("");
		sInput.setText("");
		betaInput.setText("");
		betaText.setText(" ");
		lengthText.setText("");
		r1r2Text.setText("");
		alfaFlatText.setText("");
		lengthD1Text.setText("");
		lengthD2Text.setText("");
		strelkaText.setText("");
		hordaText.setText("");
		resultLayout.setVisibility(View.GONE);
		razvertImage.setVisibility(View.GONE);
		hideExportButton();
	}

	@Override
	public void onCalculate() {
		hideKeyboard();

		if (InputHelper.isEmpty(d1Input) || InputHelper.isEmpty(d2Input) || InputHelper.isEmpty(sInput))
			return;

		sValue = InputHelper.getDouble(sInput);
		// Subtracting one thickness from each diameter gives the mean diameters used in the
		// formulas below.
		topDiff = InputHelper.getDouble(d1Input) - sValue;
		bottomDiff = InputHelper.getDouble(d2Input) - sValue;

		// either the height or the cone angle is given; the other one is derived
		switch (hOrBGroup.getCheckedRadioButtonId()) {
			// If the chosen field is empty, or no button is checked, nothing is calculated.
			case R.id.rbH:
				if (!InputHelper.isEmpty(heightInput)) {
					heightValue = InputHelper.getDouble(heightInput);
					// Full cone angle is 2 * atan((bottom - top) / (2 h)); for example, a
					// difference of 100 and a height of 50 give 2 * 45 = 90 degrees.
					betaValue = Math.toDegrees(
							Math.atan((bottomDiff - topDiff) / (2 * heightValue))) * 2;
					betaText.setText(getString(R.string.frustum_beta, betaValue));
				} else {
					return;
				}
				break;

			case R.id.rbB:
				if (!InputHelper.isEmpty(betaInput)) {
					betaValue = InputHelper.getDouble(betaInput);
					// The inverse of the height case: a difference of 100 and an angle of 90 give
					// 100 / (2 * tan 45) = 50.
					heightValue = (bottomDiff - topDiff) /
							(2 * Math.tan(Math.toRadians(betaValue / 2)));
					betaText.setText(getString(R.string.height, heightValue));
				} else {
					return;
				}
				break;

			default:
				return;
		}

		frustumCalc = new ScaleMarker(topDiff, bottomDiff, heightValue, betaValue);

		// Slant length, with half the difference of centerY and centerX and the radius field as
		// the two legs.
		double slant = Math.sqrt(Math.pow(frustumCalc.centerY / 2 - frustumCalc.centerX / 2, 2)
				+ Math.pow(frustumCalc.radius, 2));
		ScaleMarker.tickRadius = slant;

		// Distance along the slant from the apex to the centerX edge, that is, half of centerX
		// divided by the sine of half of baseAngle.
		ScaleMarker.innerRadius = (frustumCalc.centerX * .5) /
				Math.sin(Math.toRadians(frustumCalc.baseAngle / 2));

		ScaleMarker.outerRadius = ScaleMarker.innerRadius + ScaleMarker.tickRadius;

		// Sector angle in degrees, chosen so that the arc at the outer radius has length PI *
		// centerY; for example, centerY 100 and an outer radius of 150 give 120.
		double alfaFlat = (frustumCalc.centerY * 180) / ScaleMarker.outerRadius;

		ScaleMarker.gapAngle = alfaFlat;

		// Both circumferences; the names of these fields do not match the lengths they hold.
		ScaleMarker.tickLength = frustumCalc.centerX * Math.PI;
		ScaleMarker.tickStep = frustumCalc.centerY * Math.PI;

		// Chords of the sector at the inner and outer radius, 2 r sin(angle / 2).
		ScaleMarker.startAngle =
				Math.sin(Math.toRadians(alfaFlat / 2)) * (2 * ScaleMarker.innerRadius);
		ScaleMarker.endAngle =
				Math.sin(Math.toRadians(ScaleMarker.gapAngle / 2)) * (2 * ScaleMarker.outerRadius);

		// Arc heights above those chords, r (1 - cos(angle / 2)), for the inner and outer radius.
		ScaleMarker.labelRadius =
				ScaleMarker.innerRadius * (1 - Math.cos(
						Math.toRadians(ScaleMarker.gapAngle / 2)));

		ScaleMarker.labelOffset =
				ScaleMarker.outerRadius * (1 - Math.cos(
						Math.toRadians(ScaleMarker.gapAngle / 2)));

		// sweepAngle holds a length, the overall depth of the pattern. Below 180 degrees it is the
		// outer radius minus the projection of the inner radius, and above 180 it is the inner arc
		// height plus the slant. At exactly 180 the depth is the outer radius, and both arc
		// heights become full diameters.
		if (ScaleMarker.gapAngle < 180) {
			ScaleMarker.sweepAngle = ScaleMarker.outerRadius -
					(ScaleMarker.innerRadius * Math.cos(
							Math.toRadians(ScaleMarker.gapAngle / 2)));
		} else if (ScaleMarker.gapAngle > 180) {
			ScaleMarker.sweepAngle = ScaleMarker.labelRadius + ScaleMarker.tickRadius;
		} else {
			ScaleMarker.sweepAngle = ScaleMarker.outerRadius;
			ScaleMarker.labelRadius = ScaleMarker.innerRadius * 2;
			ScaleMarker.labelOffset = ScaleMarker.outerRadius * 2;
		}

		resultLayout.setVisibility(View.VISIBLE);
		razvertImage.setVisibility(View.VISIBLE);

		// The static values are shown only after every branch has set them, so the layout never
		// shows a partly updated set.
		lengthText.setText(getString(R.string.frustum_l, ScaleMarker.tickRadius));
		r1r2Text.setText(getString(R.string.r1,
				ScaleMarker.innerRadius,
				ScaleMarker.outerRadius));
		alfaFlatText.setText(
				getString(R.string.frustum_alfa_flat, ScaleMarker.gapAngle));
		lengthD1Text.setText(getString(R.string.lengthD1, ScaleMarker.tickLength));
		lengthD2Text.setText(getString(R.string.lengthD2, ScaleMarker.tickStep));
		strelkaText.setText(getString(R.string.frustum_strelka,
				ScaleMarker.labelRadius,
				ScaleMarker.labelOffset,
				ScaleMarker.sweepAngle));
		hordaText.setText(getString(R.string.frustum_horda,
				ScaleMarker.startAngle,
				ScaleMarker.endAngle));

		showExportButton();
	}

	@Override
	public void onExport() {
		// Exports the ScaleMarker built by the last completed calculation.
		DxfExporter exporter = new DxfExporter( getActivity().getActivityResultRegistry(), getActivity(), frustumCalc );
		exporter.launch();
	}

}
