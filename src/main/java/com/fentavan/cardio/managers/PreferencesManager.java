package com.fentavan.cardio.managers;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {
    private final SharedPreferences prefs;
    private static PreferencesManager instance;

    /**
     * Changing this file name would lose every stored setting.
     */
    private PreferencesManager(Context context) {
        prefs = context.getSharedPreferences("com.six.pack.PREF_NAME", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so only one instance is created. The first caller's context is kept, so pass an
     * application context.
     */
    public synchronized static PreferencesManager getInstance(Context context) {
        if (instance == null) {
            instance = new PreferencesManager(context);
        }
        return instance;
    }

    public void setBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getSeparator() {
        return (String) "_";
    }
}
