/*
 * Wraps the default SharedPreferences for string values: setDefaults writes, getDefaults returns
 * "" when the key is absent, and removeDefaults deletes. Writes use apply, which updates memory at
 * once and saves to disk in the background.
 */
package com.mm.nithra.URL;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SharedPreference {
    public static void setDefaults(Context con, String strKey, String Value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(con).edit();
        editor.putString(strKey, Value);
        editor.apply();

    }

    public static String getDefaults(Context con, String strKey) {
        return PreferenceManager.getDefaultSharedPreferences(con).getString(strKey, "");

    }

    /**
     * Takes the key before the Context, the reverse of the other two methods.
     */
    public static void removeDefaults(String strKey, Context con) {

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(con).edit();
        editor.remove(strKey);
        editor.apply();
    }
}
