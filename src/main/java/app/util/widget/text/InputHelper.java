/*
 * Static readers for EditText fields: a blank check that ignores surrounding whitespace, and a
 * parse to double.
 */
package app.util.widget.text;

import android.widget.EditText;

/**
 * Reads numbers typed into input fields.
 */
public class InputHelper {

    public static boolean isEmpty(EditText input) {
        return input.getText().toString().trim().isEmpty();
    }

    public static double getDouble(EditText input) {
        return Double.parseDouble(input.getText().toString());
    }
}
