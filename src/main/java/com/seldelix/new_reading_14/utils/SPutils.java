/*
 * Static wrapper over one private preferences file named app. init must run first, as App.onCreate
 * does, or every call hits a null field. Writes use apply, so they show in memory at once and
 * reach disk later.
 */
package com.seldelix.new_reading_14.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPutils {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
