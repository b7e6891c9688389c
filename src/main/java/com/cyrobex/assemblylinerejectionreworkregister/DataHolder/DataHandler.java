package com.cyrobex.assemblylinerejectionreworkregister.DataHolder;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the app's settings and sign-in values by key in SharedPreferences, so they outlive a
 * restart. Keys are case-sensitive: "SiteCode" and "SiteCOde" are two different values.
 */
public class DataHandler {
    private static final String PREFS_NAME = "DataHandler";
    private SharedPreferences preferences;

    public DataHandler(Context context) {
        // MODE_PRIVATE keeps the file readable by this app only.
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" for a key that was never stored, so callers can compare the result at once.
     */
    public String getData(String key) {
        return preferences.getString(key, "");
    }

    public void addData(String key, String value) {
        // apply writes to disk in the background, but getData sees the new value at once.
        preferences.edit().putString(key, value).apply();
    }
}
