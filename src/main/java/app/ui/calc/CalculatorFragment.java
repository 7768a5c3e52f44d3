/*
 * Base for calculator screens: once the view is ready, it looks up the calculate, export and clear
 * buttons in the root view and routes their clicks to subclass hooks. Subclasses must implement
 * calculation and reset, while export does nothing unless overridden.
 */
package app.ui.calc;

import android.view.View;
import android.widget.Button;

import com.galbedex.flatpatterncalculator.R;
import app.ui.base.BaseFragment;

public abstract class CalculatorFragment extends BaseFragment {

    public View rootView;

    public Button calcButton;
    public Button exportButton;
    public Button clearButton;

    public void hideExportButton() {
        if (exportButton != null) {
            exportButton.setVisibility(View.GONE);
        }
    }

    public void showExportButton() {
        if (exportButton != null) {
            exportButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must be called only after onViewReady has stored rootView; the result is null when the
     * layout has no view with that id.
     */
    public <T extends View> T findView(int id) {
        return rootView.findViewById(id);
    }

    public void hideKeyboard() {
        ScreenHelper.hideKeyboard(getContext());
    }

    @Override
    public void onViewReady(View rootView) {
        this.rootView = rootView;

        // Each button is optional: a layout without one of these ids leaves that field null, which
        // the checks below and in the export visibility methods tolerate.
        calcButton = (Button) findView(R.id.btCalc);
        exportButton = (Button) findView(R.id.btExport);
        clearButton = (Button) findView(R.id.btClear);

        if (calcButton != null) {
            calcButton.setOnClickListener(v -> onCalculate());
        }
        if (exportButton != null) {
            exportButton.setOnClickListener(v -> onExport());
        }
        if (clearButton != null) {
            // Ask for confirmation before discarding the entered values
            clearButton.setOnClickListener(v -> ScreenHelper.confirm(getActivity(), "Reset?", "All your typed data will be lost", this::onReset));
        }

    }

    public abstract void onCalculate();

    public void onExport() {

    }

    public abstract void onReset();
}
