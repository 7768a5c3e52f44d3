/*
 * Keeps an ad-click limit as a shared singleton whose per-cycle click count, cycle start time and
 * strike count are stored as longs through PrefHelper, keyed by strings read from resources.
 * PrefHelper.init must run before init(), and init() before any other static call, since
 * getInstance() throws until the instance exists. saveClickTime records each click and starts a
 * new cycle once the window has passed. checkFraud reads the same stored values to decide whether
 * another click is allowed. It returns true to allow the click, or false after raising the strike
 * count and calling fraudCallback.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import app.common.Callback;

import java.util.Calendar;
import java.util.TimeZone;

public class ClickFraudLimit {

    /**
     * Shared instance created by init(); getInstance() throws while it is null.
     */
    public static ClickFraudLimit instance;

    /**
     * Clicks allowed per cycle; checkFraud blocks once the stored count is equal to or above this
     * value.
     */
    public long clickLimit;
    /**
     * Cycle length in seconds, measured from the first click of the cycle, because
     * currentTimeSeconds() returns seconds.
     */
    public long timeWindow;
    /**
     * When false, checkFraud skips every check and always returns true.
     */
    public boolean enabled;
    /**
     * Receives the updated strike count each time a click is blocked.
     */
    public Callback<Long> fraudCallback;
    /**
     * Gates log(), so nothing is written to Logcat unless this is true.
     */
    public boolean debug;


    /**
     * Creates the instance only once, but resets limit, window, enabled and debug to their
     * defaults on every call, overwriting values set earlier. A callback set earlier is kept. The
     * PrefHelper probe makes this fail fast instead of throwing later when clicks are stored.
     */
    public static ClickFraudLimit init() {
        // Check if inited HelperPref
        try {
            PrefHelper.getInstance();
        } catch (Exception e) {
            throw new RuntimeException("You have to call HelperPref.init(applicationContext, stroreName) before HMTAdsLimit.init()!!!");
        }

        // Init instance
        if (instance == null) {
            instance = new ClickFraudLimit();
        }

        // Set default values
        instance
                .setClickLimit(2)
                .setTimeWindow(30);
        // Defaults are a limit of 2 clicks per 30-second cycle, with checking on and logging off.
        getInstance().enabled = true;
        getInstance().debug = false;

        return instance;
    }

    public static ClickFraudLimit getInstance() {
        if (instance == null) {
            throw new RuntimeException("You have to call HMTAdsLimit.init() first!!!");
        }
        return instance;
    }

    public ClickFraudLimit setClickLimit(long clickLimit) {
        this.clickLimit = clickLimit;
        // Returns the shared instance rather than this, so chained setters always act on the
        // singleton.
        return getInstance();
    }

    public ClickFraudLimit setTimeWindow(long timeWindow) {
        this.timeWindow = timeWindow;
        return getInstance();
    }

    public ClickFraudLimit setFraudCallback(Callback<Long> fraudCallback) {
        this.fraudCallback = fraudCallback;
        return getInstance();
    }

    public void log(String message) {
        if (getInstance().debug) Log.d("HMTAdsLimit", message);
    }

    public void logSection(String title) {
        getInstance().log("clickFraudCheck: ==============================================");
        getInstance().log(title);
        getInstance().log("clickFraudCheck: ==============================================");
    }

    public static long currentTimeSeconds() {
        // Epoch milliseconds do not depend on the calendar's time zone, and the integer division
        // truncates them to whole seconds.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis()/1000;
    }

    /**
     * Call after each ad click so that checkFraud sees an up-to-date count.
     */
    public static void saveClickTime(Context context) {
        getInstance().log("saveClickTime: " + currentTimeSeconds());
        // if prev click cycle expired
        if (getInstance().isCycleExpired(context)) {
            getInstance().log("saveClickTime: save first click of new cycle");
            // A new cycle clears the strike count and stores the current time as its start, with
            // this click as its first.
            PrefHelper.getInstance().saveLong(context.getString(ResourceIds.ads_fraud_strike_count_key), 0L);
            PrefHelper.getInstance().saveLong(context.getString(ResourceIds.ads_fraud_limit_click_time_key), currentTimeSeconds());
            PrefHelper.getInstance().saveLong(context.getString(ResourceIds.ads_fraud_limit_click_count_key), 1L);
        }

        // if still there is cycle
        else {
            getInstance().log("saveClickTime: increase click of cycle");
            // A missing count reads as 0, so the first click stored here becomes 1.
            long clickCount = PrefHelper.getInstance().getLong(context.getString(ResourceIds.ads_fraud_limit_click_count_key), 0L) + 1L;
            PrefHelper.getInstance().saveLong(context.getString(ResourceIds.ads_fraud_limit_click_count_key), clickCount);
        }
    }

    /**
     * With no stored start time, the default of 0 makes the difference equal to the current time,
     * so the first check counts as expired. Example: start at 100 with a window of 30 gives not
     * expired at 129 and expired at 130.
     */
    public final boolean isCycleExpired(Context context) {
        long now = currentTimeSeconds();
        long firstClickedTime = PrefHelper.getInstance().getLong(context.getString(ResourceIds.ads_fraud_limit_click_time_key), 0L);
        long timeDiff = now - firstClickedTime;
        boolean isExpired = timeDiff >= timeWindow;
        return isExpired;
    }

    /**
     * Worked example with the defaults: clicks saved at 100 and 110 leave a count of 2. A check at
     * 115 finds 2 not below 2 and the cycle still running, so it records strike 1 and returns
     * false. At 130 the cycle has expired, so the check returns true.
     */
    public static boolean checkFraud(Context context) {
        if (getInstance().enabled) {
            getInstance().logSection("Fraud check is enabled");

            // Fraud if the click limit is reached within the current cycle
            long clickCount = PrefHelper.getInstance().getLong(context.getString(ResourceIds.ads_fraud_limit_click_count_key), 0L);
            // Blocks only when both conditions hold: the limit is reached and the cycle has not
            // yet expired.
            boolean isFraud = !(clickCount < getInstance().clickLimit) && !getInstance().isCycleExpired(context);

            if (isFraud) {
                getInstance().logSection("clickFraudCheck: Fraud click detected!!!!!!");

                // Increase fraud counter
                long strikeCount = PrefHelper.getInstance().getLong(context.getString(ResourceIds.ads_fraud_strike_count_key), 0L);
                strikeCount++;
                PrefHelper.getInstance().saveLong(context.getString(ResourceIds.ads_fraud_strike_count_key), strikeCount);

                // Fraud callback
                try {
                    getInstance().logSection("Fraud callback!");
                    // If no callback was set, the resulting exception is caught by the empty
                    // handler, so the method still returns false.
                    getInstance().fraudCallback.call(strikeCount);
                } catch (Exception e) {

                }

                // False means this click is blocked.
                return false;
            }
        } else {
            getInstance().logSection("Fraud check is disabled");
        }

        // True means the click may go ahead, whether checking is disabled or the limit was not
        // reached.
        return true;
    }

}
