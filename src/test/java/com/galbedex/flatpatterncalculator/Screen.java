/*
 * Each step that may post work to the main thread drains the main looper before returning, so the
 * next read sees the result. These steps are building the activity, opening a menu entry and
 * tapping; typing does not drain the looper.
 */
package com.galbedex.flatpatterncalculator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

/** Drives ActivityMain as a user would: taps, typing and reading the screen. */
public final class Screen {
    public final ActivityMain activity;

    public Screen() {
        // setup() takes the activity through create, start and resume, so its views and action bar
        // exist.
        activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        idle();
    }

    public static void idle() {
        // Runs the tasks on the main looper that are due now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public String title() {
        return activity.getSupportActionBar().getTitle().toString();
    }

    public RecyclerView menu() {
        return activity.findViewById(R.id.rcvItemList);
    }

    /** Taps the menu entry with this title. */
    public Screen open(String entry) {
        RecyclerView menu = menu();
        // Only rows currently attached to the list are searched, so an entry that is not laid out
        // is reported as missing.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (entry.equals(((TextView) row.findViewById(R.id.tvItemMenuName)).getText().toString())) {
                row.performClick();
                idle();
                return this;
            }
        }
        throw new AssertionError("no menu entry " + entry);
    }

    public Screen type(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
        return this;
    }

    public Screen tap(int id) {
        activity.findViewById(id).performClick();
        idle();
        return this;
    }

    public String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * isShown is true only when the view and every ancestor are visible.
     */
    public boolean shown(int id) {
        return activity.findViewById(id).isShown();
    }
}
