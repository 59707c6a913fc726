/*
 * Static wrapper around one private SharedPreferences file named art_portfolio; init must run
 * before any get or put, since until then the shared field is null and every accessor throws.
 */
package com.privoto.artportfolio.app.animation;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private static SharedPreferences preferences;

    public static int getInt(String key, int defaultVal) {
        return preferences.getInt(key, defaultVal);
    }

    public static String getString(String key, String defaultStr) {
        return preferences.getString(key, defaultStr);
    }

    public static void init(Context context) {
        // Only the first call opens the file; later contexts are ignored.
        if (preferences == null)
            preferences = context.getSharedPreferences("art_portfolio", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultVal) {
        return preferences.getBoolean(key, defaultVal);
    }

    public static void putInt(String key, int val) {
        SharedPreferences.Editor prefEditor = preferences.edit();
        prefEditor.putInt(key, val);
        // apply updates memory at once and writes to disk in the background, so no result or error
        // comes back.
        prefEditor.apply();
    }

    public static void putString(String key, String val) {
        SharedPreferences.Editor prefEditor = preferences.edit();
        prefEditor.putString(key, val);
        prefEditor.apply();
    }

    public static void putBoolean(String key, boolean val) {
        SharedPreferences.Editor prefEditor = preferences.edit();
        prefEditor.putBoolean(key, val);
        prefEditor.apply();
    }
}
