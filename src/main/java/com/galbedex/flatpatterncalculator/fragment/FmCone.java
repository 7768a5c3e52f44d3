/*
 * Computes the flat pattern of a cone from its base diameter and height. The pattern is a circular
 * sector whose radius is the slant height. onCalculate clears the old results, parses both fields
 * and builds a PieSlice. It then stores the slant, the sector angles and the chord in static
 * PieSlice fields and shows them. onExport hands the last PieSlice to a DxfExporter.
 */
package com.galbedex.flatpatterncalculator.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbedex.flatpatterncalculator.R;

import app.export.DxfExporter;
import app.pattern.draw.PieSlice;
import app.ui.calc.CalculatorFragment;
import app.util.widget.text.InputHelper;

public class FmCone extends CalculatorFragment {

	public EditText diameterInput;
	public EditText heightInput;
	public TextView rText;
	public TextView betaText;
	public TextView hordaText;
	public ImageView patternImage;

	public Double diameter;
	public Double height;

	public PieSlice coneCalc;

	@Override
	public int getLayoutResId() {
		return R.layout.fm_cone;
	}

	@Override
	public void onViewReady(View view) {
		super.onViewReady(view);

		diameterInput = (EditText) findView( R.id.etD);
		heightInput = (EditText) findView( R.id.etH);
		patternImage = (ImageView) findView( R.id.ivPattern);
		rText = (TextView) findView( R.id.tvR);
		betaText = (TextView) findView( R.id.tvBeta);
		hordaText = (TextView) findView( R.id.tvHorda);
	}

	@Override
	public void onReset() {
		diameterInput.setText("");
		heightInput.setText("");
		betaText.setText(" ");
		rText.setText(" ");
		hordaText.setText(" ");
		patternImage.setVisibility(View.GONE);
		hideExportButton();
	}

	@Override
	public void onCalculate() {
		// Results are cleared before the empty check, so an incomplete input leaves the result
		// lines blank.
		betaText.setText(" ");
		rText.setText(" ");
		hordaText.setText(" ");
		patternImage.setVisibility(View.GONE);

		hideKeyboard();

		if (InputHelper.isEmpty(diameterInput) || InputHelper.isEmpty(heightInput))
			return;

		// Parses the raw text directly; text that is not a number makes Double.parseDouble throw
		// NumberFormatException.
		diameter = Double.parseDouble(diameterInput.getText().toString());
		height = Double.parseDouble(heightInput.getText().toString());

		coneCalc = new PieSlice(diameter, height);

		// slant height of the cone is the radius of the flat pattern
		double slant = Math.sqrt(
				Math.pow(coneCalc.coneDiameter / 2, 2) + Math.pow(coneCalc.coneHeight, 2));
		// e.g. coneDiameter 60 and coneHeight 40 give a slant of 50.
		PieSlice.diameter = slant;

		// Base circumference pi times coneDiameter laid along the slant radius; 60 * 180 / 50 = 216
		// degrees.
		double beta = (coneCalc.coneDiameter * 180) / slant;

		PieSlice.sweepAngle = beta;
		// With the 216 degree example this is 144, and the beta_flat line shows this value rather
		// than beta.
		PieSlice.startAngle = 360 - beta;

		// Chord of the sector, 2 * slant * sin(beta / 2), with beta * PI / 360 being half the
		// angle in radians; for the example above this is 2 * 50 * sin(108 degrees) ≈ 95.1.
		PieSlice.radius = 2 * slant * Math.sin(beta * Math.PI / 360);

		betaText.setText(getString(R.string.beta_flat, PieSlice.startAngle));
		rText.setText(getString(R.string.r, PieSlice.diameter));
		hordaText.setText(getString(R.string.horda_cone, PieSlice.radius));

		patternImage.setVisibility(View.VISIBLE);

		showExportButton();
	}

	@Override
	public void onExport() {
		DxfExporter exporter = new DxfExporter( getActivity().getActivityResultRegistry(), getActivity(), coneCalc );
		exporter.launch();
	}

}
