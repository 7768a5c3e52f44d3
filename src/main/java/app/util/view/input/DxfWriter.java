package app.util.view.input;

import android.widget.EditText;

import app.util.widget.text.InputHelper;

/**
 * InputHelper under the name some calculators use; isEmpty is inherited.
 */
public class DxfWriter extends InputHelper {

    public static double readDouble(EditText input) {
        return getDouble(input);
    }
}
