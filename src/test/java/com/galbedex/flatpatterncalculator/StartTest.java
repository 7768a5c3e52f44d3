/*
 * Starts the app and checks its setup: the application class with analytics, the pref helper and a
 * 6000-second click window, then the menu title and its eight entries.
 */
package com.galbedex.flatpatterncalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.ClickFraudLimit;
import app.ads.PrefHelper;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsOnTheMenuWithItsTitle() {
        Screen screen = new Screen();
        // Robolectric builds the application class the manifest declares, so this confirms that
        // class is ApplicationMain.
        assertSame(ApplicationMain.class, RuntimeEnvironment.getApplication().getClass());
        assertNotNull(ApplicationMain.getAnalytics());
        assertNotNull(PrefHelper.getInstance());
        assertEquals(6000L, ClickFraudLimit.getInstance().timeWindow);
        assertEquals("Flat Pattern Calculator", screen.title());
        assertEquals(8, screen.menu().getAdapter().getItemCount());
    }
}
