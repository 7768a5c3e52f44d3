/*
 * Checks the menu grid: two columns, and eight rows that each take one column, show their titles
 * in a fixed order and carry an icon. It then opens two calculators, expecting each one to set the
 * action bar title and show one of its own inputs, with back returning to the menu between them.
 */
package com.galbedex.flatpatterncalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void entriesOpenTheirCalculatorAndBackReturns() {
        Screen s = new Screen();
        RecyclerView menu = s.menu();
        GridLayoutManager grid = (GridLayoutManager) menu.getLayoutManager();
        assertEquals(2, grid.getSpanCount());
        String[] titles = {"Cone", "Frustum", "Frustum Triangle", "Frustum Ecc Angle", "Frustum Ecc Para",
                "Truncated Cylinder", "Bend", "Auger"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(1, grid.getSpanSizeLookup().getSpanSize(i));
            // getChildAt reads only attached rows, so all eight must be laid out at once for index
            // i to match titles[i].
            assertEquals(titles[i], ((TextView) menu.getChildAt(i).findViewById(R.id.tvItemMenuName)).getText());
            assertNotNull(((ImageView) menu.getChildAt(i).findViewById(R.id.imvItemMenuIcon)).getDrawable());
        }

        s.open("Frustum");
        assertEquals("Frustum", s.title());
        assertTrue(s.shown(R.id.rgHorB));

        s.activity.onBackPressed();
        // Drains queued main-thread work so the return to the menu has finished before the title
        // is read.
        Screen.idle();
        assertEquals("Flat Pattern Calculator", s.title());

        s.open("Bend");
        assertEquals("Bend", s.title());
        assertTrue(s.shown(R.id.etNz));
    }
}
