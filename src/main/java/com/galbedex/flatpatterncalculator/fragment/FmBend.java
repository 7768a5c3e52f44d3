/*
 * Works out the edge heights for a segmented bend, sampled around the pipe circumference.
 * onCalculate first checks the tooth count, then the other inputs. It builds a WaveGraph and fills
 * the static WaveGraph.samples list with one height per division, plus a 51-point height array on
 * the instance for drawing. It then prints the circumference, the division length and every
 * height. The results live in static WaveGraph fields that each calculation overwrites, while
 * onExport passes the instance from the last run to a DxfExporter.
 */
package com.galbedex.flatpatterncalculator.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galbedex.flatpatterncalculator.R;

import app.export.DxfExporter;
import app.pattern.draw.WaveGraph;
import app.ui.calc.CalculatorFragment;
import app.util.widget.text.InputHelper;

import java.util.ArrayList;

public class FmBend extends CalculatorFragment {

	public EditText sInput;
	public EditText radiusInput;
	public EditText diameterInput;
	public EditText nzInput;
	public EditText teethInput;
	public EditText alphaInput;
	public TextView piDText;
	public TextView hiText;
	public TextView lengthText;
	public ImageView sectorAImage;
	public ImageView sectorBImage;

	public double sValue,
			radius,
			teeth,
			nzValue,
			diameter,
			alpha;

	public WaveGraph bendCalc;

	@Override
	public int getLayoutResId() {
		return R.layout.fm_bend;
	}

	@Override
	public void onViewReady(View view) {
		super.onViewReady(view);

		radiusInput = (EditText) findView(R.id.etR);
		diameterInput = (EditText) findView(R.id.etD);
		sInput = (EditText) findView(R.id.etS);
		alphaInput = (EditText) findView(R.id.etAlfa);
		nzInput = (EditText) findView(R.id.etNz);
		teethInput = (EditText) findView(R.id.etN);
		piDText = (TextView) findView(R.id.tvPiD);
		lengthText = (TextView) findView(R.id.tvL);
		sectorAImage = (ImageView) findView(R.id.ivSectorA);
		sectorBImage = (ImageView) findView(R.id.ivSectorB);
		hiText = (TextView) findView(R.id.tvHi);
	}

	@Override
	public void onReset() {
		radiusInput.setText("");
		diameterInput.setText("");
		sInput.setText("");
		alphaInput.setText("");
		nzInput.setText("");
		teethInput.setText("");
		hiText.setText("");
		piDText.setText("");
		lengthText.setText("");
		sectorAImage.setVisibility(View.GONE);
		sectorBImage.setVisibility(View.GONE);
		hideExportButton();
	}

	@SuppressLint("StringFormatMatches")
	@Override
	public void onCalculate() {
		hideKeyboard();

		// Cleared first because the height lines below are appended, not set.
		hiText.setText("");

		// Teeth must be given, even, above zero and at most 50; 3.5 fails the even test while 4.0 passes.
		// Otherwise only the field error is shown.
		if (InputHelper.isEmpty(teethInput) || Double.parseDouble(teethInput.getText().toString()) % 2 != 0 ||
				InputHelper.getDouble(teethInput) <= 0 || InputHelper.getDouble(teethInput) > 50) {
			teethInput.setError(getString(R.string.toast));
		} else {

			// Any empty field, or fewer than 2 segments, returns silently, with no field error.
			if (InputHelper.isEmpty(radiusInput) || InputHelper.isEmpty(diameterInput) || InputHelper.isEmpty(sInput) ||
					InputHelper.isEmpty(alphaInput) || InputHelper.isEmpty(nzInput) || InputHelper.getDouble(nzInput) < 2)
				return;

			radius = InputHelper.getDouble(radiusInput);
			diameter = InputHelper.getDouble(diameterInput);
			sValue = InputHelper.getDouble(sInput);
			alpha = InputHelper.getDouble(alphaInput);
			nzValue = InputHelper.getDouble(nzInput);
			teeth = InputHelper.getDouble(teethInput);

			bendCalc = new WaveGraph(radius, diameter, sValue, teeth, nzValue, alpha);

			// A new list on each run, so heights from an earlier calculation never mix with the
			// new ones.
			WaveGraph.samples = new ArrayList<>();
			bendCalc.heights = new float[51];
			// The mean diameter (diameter minus thickness) is used only for the circumference; the
			// height loops below use the full diameter.
			double meanDiameter = bendCalc.diameter - bendCalc.thickness;
			// e.g. alpha 90 over 4 segments gives 90 / 6 = 15 degrees; fewer than 2 segments are
			// refused above.
			WaveGraph.segmentHalfAngle = bendCalc.alpha / ((bendCalc.segments - 1) * 2);
			WaveGraph.circumference = meanDiameter * Math.PI;
			WaveGraph.divisionLength = WaveGraph.circumference / bendCalc.divisions;
			WaveGraph.divisionAngle = 360 / bendCalc.divisions;

			// height of the segment edge at each division of the circumference
			for (int i = 0; i < bendCalc.divisions; i++) {
				// The distance from the bend centre to the pipe surface at this angle, times the
				// tangent of the half angle, gives the edge height. For example, radius 100,
				// diameter 50 and a half angle of 15 give 75 * 0.268 ≈ 20.1 at 0 degrees and 125 *
				// 0.268 ≈ 33.5 at 180 degrees.
				double offset = bendCalc.radius
						- Math.cos(Math.toRadians(i * WaveGraph.divisionAngle)) * (bendCalc.diameter * 0.5);
				WaveGraph.samples.add(Math.tan(Math.toRadians(WaveGraph.segmentHalfAngle)) * offset);
			}

			// the same curve sampled every 7.2 degrees for the drawing
			for (int i = 0; i < 51; i++) {
				// Indexes 0 and 50 are at 0 and 360 degrees, so the first and last heights are the
				// same point of the curve.
				double offset = bendCalc.radius
						- Math.cos(Math.toRadians(i * 7.2)) * (bendCalc.diameter * 0.5);
				bendCalc.heights[i] = (float) (Math.tan(Math.toRadians(WaveGraph.segmentHalfAngle)) * offset);
			}
			// Horizontal step between the 51 heights, so the 50 gaps together span one
			// circumference.
			WaveGraph.spacing = (float) WaveGraph.circumference / 50.0F;

			sectorAImage.setVisibility(View.VISIBLE);
			sectorBImage.setVisibility(View.VISIBLE);

			piDText.setText(getString(R.string.piD, WaveGraph.circumference));
			lengthText.setText(getString(R.string.li, WaveGraph.divisionLength));
			// One line per division, numbered from 1.
			for (int i = 0; i < WaveGraph.samples.size(); i++) {
				hiText.append(getString(R.string.hi, i + 1, WaveGraph.samples.get(i)));
			}

			showExportButton();

		}
	}

	@Override
	public void onExport() {
		// Exports the WaveGraph built by the last calculation that passed validation.
		DxfExporter exporter = new DxfExporter( getActivity().getActivityResultRegistry(), getActivity(), bendCalc );
		exporter.launch();
	}
}
