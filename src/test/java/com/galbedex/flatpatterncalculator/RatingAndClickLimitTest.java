/*
 * Checks that a rating event starts a view intent for the store link, and how ClickFraudLimit
 * counts ad clicks in prefs. saveClickTime records a click, and checkFraud reports whether another
 * click is allowed. Each refused check passes a rising strike count to the fraud callback, and a
 * cycle whose start is 6000 seconds back gives way to a new one.
 */
package com.galbedex.flatpatterncalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.ads.ClickFraudLimit;
import app.ads.PrefHelper;
import app.common.Callback;

@RunWith(RobolectricTestRunner.class)
public class RatingAndClickLimitTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Long> strikes = new ArrayList<>();

    @Before
    public void watchTheAppsCallback() {
        // Each test starts with no stored click times, counts or strikes; commit writes at once
        // rather than in the background.
        PrefHelper.getInstance().prefs.edit().clear().commit();
        Callback<Long> app = ClickFraudLimit.getInstance().fraudCallback;
        // The wrapper records each strike and still forwards it to the app's callback, captured
        // just above.
        ClickFraudLimit.getInstance().setFraudCallback(strike -> {
            strikes.add(strike);
            app.call(strike);
        });
    }

    @Test
    public void ratingOpensThePage() {
        Screen s = new Screen();
        s.activity.trackRatingEvent("market://details?id=com.galbedex.flatpatterncalculator");
        Intent intent = shadowOf(s.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=com.galbedex.flatpatterncalculator"), intent.getData());
    }

    @Test
    public void clicksPastTheLimitInTheWindowAreBlockedUntilANewCycle() {
        ClickFraudLimit.saveClickTime(context);
        assertTrue(ClickFraudLimit.checkFraud(context));
        ClickFraudLimit.saveClickTime(context);
        // Two clicks in one cycle reach the limit, so this check and the next are refused, giving
        // strikes 1 and 2.
        assertFalse(ClickFraudLimit.checkFraud(context));
        assertFalse(ClickFraudLimit.checkFraud(context));
        assertEquals(List.of(1L, 2L), strikes);
        assertEquals(2L, (long) PrefHelper.getInstance().getLong(key(R.string.ads_fraud_strike_count_key), 0));

        // 6000 seconds after the cycle's first click it has expired: the next click starts a new one
        setCycleStart(ClickFraudLimit.currentTimeSeconds() - 6000);
        assertTrue(ClickFraudLimit.checkFraud(context));
        ClickFraudLimit.saveClickTime(context);
        // The new cycle sets the strike count back to 0 and counts this click as its first; the -1
        // default shows the 0 is stored, not absent.
        assertEquals(0L, (long) PrefHelper.getInstance().getLong(key(R.string.ads_fraud_strike_count_key), -1));
        assertEquals(1L, (long) PrefHelper.getInstance().getLong(key(R.string.ads_fraud_limit_click_count_key), 0));
        assertTrue(ClickFraudLimit.checkFraud(context));
    }

    @Test
    public void aCycleShortOfTheWindowStillCounts() {
        ClickFraudLimit.saveClickTime(context);
        ClickFraudLimit.saveClickTime(context);
        // 5990 seconds is inside the 6000-second window, so the third click joins the old cycle
        // and the one refused check gives a single strike.
        setCycleStart(ClickFraudLimit.currentTimeSeconds() - 5990);
        ClickFraudLimit.saveClickTime(context);
        assertEquals(3L, (long) PrefHelper.getInstance().getLong(key(R.string.ads_fraud_limit_click_count_key), 0));
        assertFalse(ClickFraudLimit.checkFraud(context));
        assertEquals(List.of(1L), strikes);
    }

    private String key(int id) {
        return context.getString(id);
    }

    /**
     * Writing an earlier cycle start lets a test age the cycle without waiting.
     */
    private void setCycleStart(long seconds) {
        PrefHelper.getInstance().saveLong(key(R.string.ads_fraud_limit_click_time_key), seconds);
    }
}
