/*
 * Turns three inputs into a flat ring pattern. It reads the fields, builds an AngleMarker from
 * them, derives the ring radii, the gap angle and its chord, and stores them in static fields of
 * AngleMarker, not on the instance. The fragment then shows these values and enables export.
 * onReset clears the inputs, hides the image and the export button, and onExport hands the
 * AngleMarker from the last calculation to a DxfExporter.
 */
package com.galbedex.flatpatterncalculator.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbedex.flatpatterncalculator.R;

import app.export.DxfExporter;
import app.pattern.draw.AngleMarker;
import app.ui.calc.CalculatorFragment;
import app.util.widget.text.InputHelper;

public class FmAuger extends CalculatorFragment {

	public EditText sInput;
	public EditText d1Input;
	public EditText d2Input;
	public TextView hordaText;
	public TextView betaText;
	public TextView rText;
	public ImageView patternImage;

	public double sValue;
	public double d1Value;
	public double d2Value;

	public AngleMarker augerCalc;

	@Override
	public int getLayoutResId() {
		return R.layout.fm_auger;
	}

	@Override
	public void onViewReady(View view) {
		super.onViewReady(view);

		sInput = (EditText) findView( R.id.etS);
		d1Input = (EditText) findView( R.id.etD1);
		d2Input = (EditText) findView( R.id.etD2);
		hordaText = (TextView) findView( R.id.tvHorda);
		betaText = (TextView) findView( R.id.tvBeta);
		rText = (TextView) findView( R.id.tvR);
		patternImage = (ImageView) findView( R.id.ivPattern);
	}

	@Override
	public void onReset() {
		sInput.setText("");
		d1Input.setText("");
		d2Input.setText("");
		hordaText.setText("");
		rText.setText("");
		betaText.setText("");
		patternImage.setVisibility(View.GONE);
		hideExportButton();
	}

	@Override
	public void onCalculate() {
		hideKeyboard();

		// If any field is empty, the method returns without clearing the results or the image left
		// by an earlier calculation.
		if (InputHelper.isEmpty(sInput) || InputHelper.isEmpty(d1Input) || InputHelper.isEmpty(d2Input))
			return;

		sValue = InputHelper.getDouble(sInput);
		d1Value = InputHelper.getDouble(d1Input);
		d2Value = InputHelper.getDouble(d2Input);

		augerCalc = new AngleMarker(sValue, d1Value, d2Value);

		// Half the difference between the length and offset fields; this becomes the radial width
		// of the ring.
		double x = (augerCalc.length - augerCalc.offset) / 2;

		// helix lengths along both diameters give the radii of the flat ring
		AngleMarker.endOffset =
				Math.sqrt(Math.pow(augerCalc.angle, 2) + Math.pow(augerCalc.offset * Math.PI, 2));


		// The two radii are in the same ratio as the two helix lengths, so r / endOffset = (r + x)
		// / outerHelix, which gives this formula; the denominator is zero when length equals
		// offset.
		AngleMarker.innerRadius = (x * AngleMarker.endOffset) /
				(Math.sqrt(Math.pow(augerCalc.angle, 2) + Math.pow(augerCalc.length * Math.PI, 2))
						- AngleMarker.endOffset);
		double Rstrel = AngleMarker.innerRadius + x;

		AngleMarker.outerRadius = Rstrel;

		// Compares the full circle at the outer radius with the outer helix length; the arc left
		// over becomes the gap, e.g. l2a 1000 and l2ak 900 give 100 * 360 / 1000 = 36 degrees.
		double l2a = 2 * AngleMarker.outerRadius * Math.PI;
		double l2ak =
				Math.sqrt(Math.pow(augerCalc.angle, 2) + Math.pow(augerCalc.length * Math.PI, 2));
		double l2d = l2a - l2ak;
		double betK = l2d * 360 / l2a;

		AngleMarker.gap = betK;

		// Chord across the gap on the outer radius, 2 R sin(betK / 2).
		AngleMarker.startOffset =
				2 * AngleMarker.outerRadius * Math.sin(Math.toRadians(betK / 2));

		patternImage.setVisibility(View.VISIBLE);

		hordaText.setText(getString(R.string.auger_horda, AngleMarker.startOffset));
		betaText.setText(getString(R.string.auger_beta, AngleMarker.gap));
		rText.setText(getString(R.string.auger_r, AngleMarker.innerRadius,
				AngleMarker.outerRadius));

		showExportButton();
	}

	@Override
	public void onExport() {
		// Exports the AngleMarker built by the last successful onCalculate.
		DxfExporter exporter = new DxfExporter( getActivity().getActivityResultRegistry(), getActivity(), augerCalc );
		exporter.launch();
	}

}
