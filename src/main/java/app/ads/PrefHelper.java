package app.ads;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide wrapper around one SharedPreferences file that stores long values.
 */
public class PrefHelper {
    public static PrefHelper instance;
    public final SharedPreferences prefs;

    public static PrefHelper getInstance() {
        if (instance == null) {
            throw new RuntimeException("You have to call HelperPref.init(applicationContext, stroreName) first!!!");
        }
        return instance;
    }

    /**
     * Init singleton instance
     *
     * @param app is applicationContext of app
     * @param storeName is prefname of SharedPreference
     */
    public static void init(Application app, String storeName) {
        // Only the first call creates the instance; later calls are ignored, even with a different
        // store name.
        if (instance == null) {
            instance = new PrefHelper(app, storeName);
        }
    }

    /**
     * Config single instance
     *
     * @param appContext    is application context
     * @param storeName is prefname of SharedPreference
     */
    public PrefHelper(Context appContext, String storeName) {
        // MODE_PRIVATE keeps the file readable only by this app.
        this.prefs = appContext.getSharedPreferences(storeName, Context.MODE_PRIVATE);
    }

    public void saveLong(String key, long data) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putLong(key, data);
        // apply updates the in-memory values at once and writes to disk in the background, so an
        // immediate getLong sees the new value.
        editor.apply();
    }

    /**
     * Returns a boxed Long. SharedPreferences throws ClassCastException if the key holds a value
     * that is not a long.
     */
    public Long getLong(String keyID, long defaultValue) {
        return this.prefs.getLong(keyID, defaultValue);
    }
}
