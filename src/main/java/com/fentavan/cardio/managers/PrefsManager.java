/*
 * Wraps one SharedPreferences file in a lazily built singleton with typed getters and setters.
 * Most members only forward to one typed method, so a value written under one name reads back
 * under any other name for the same type and key. Writes go through apply, and missing keys read
 * as false, 0, 0f or the key_not_found text. The chosen plan and chosen day live under fixed keys
 * that their setters and getters share.
 */
package com.fentavan.cardio.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentavan.cardio.CardioApplication;
import com.workoutapps.cardio.training.app.R;

/**
 * The app's one settings store. Several callers read one key under different member names; each
 * such group of members reads the same key, so writers and readers meet.
 */
public class PrefsManager {
    private static final String PLAN = "suggested_plan";
    private static final String DAY = "selected_day";
    private final SharedPreferences prefs;
    private final Context context;
    private static PrefsManager instance;

    private PrefsManager(Context context) {
        // The file name is fixed: a different name would start from an empty store and lose every
        // setting already saved on the device.
        prefs = context.getSharedPreferences("com.six.pack.PREF_NAME", Context.MODE_PRIVATE);
        // Kept only for getString's fallback text. Because the instance is shared, this is the
        // context of the first caller.
        this.context = context;
    }

    /**
     * synchronized so two threads cannot both build an instance. The context passed on any later
     * call is ignored.
     */
    public synchronized static PrefsManager getInstance(Context context) {
        if (instance == null) {
            instance = new PrefsManager(context);
        }
        return instance;
    }

    public static PrefsManager getInstance() {
        return getInstance(CardioApplication.getAppContext());
    }

    public void setBoolean(String key, boolean value) {
        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // right after this sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        setBoolean(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean isEnabled(String key) {
        return getBoolean(key);
    }

    public boolean isSet(String key) {
        return getBoolean(key);
    }

    public boolean isFlagSet(String key) {
        return getBoolean(key);
    }

    public void setInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putInt(String key, int value) {
        setInt(key, value);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public int getIntOrDefault(String key, int defaultValue) {
        return getInt(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getSetting(String key) {
        return getInt(key);
    }

    /** The same int setting as getInt, for callers that count in longs. */
    public long getLong(String key) {
        // Reads an int entry and widens it, so it returns only values within int range.
        return getInt(key);
    }

    public void setFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    public float getFloat(String key) {
        return prefs.getFloat(key, 0f);
    }

    public float getMeasurement(String key) {
        return getFloat(key);
    }

    public float getValue(String key) {
        return getFloat(key);
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public String getStringWithDefault(String key, String defaultValue) {
        return getStringOrDefault(key, defaultValue);
    }

    /** A missing key reads as the key_not_found text. */
    public String getString(String key) {
        // For example, getString("x") with no "x" stored returns the key_not_found text, which is
        // the same result as a key that holds that text.
        return getStringOrDefault(key, context.getString(R.string.key_not_found));
    }

    /** The chosen plan: written by the plan cards as suggested_plan, read by the days, list and player. */
    public void setPlanNumber(int plan) {
        setInt(PLAN, plan);
    }

    public void setPlanId(int plan) {
        setPlanNumber(plan);
    }

    public int getPlanNumber() {
        // Reads 0 until a plan has been chosen.
        return getInt(PLAN);
    }

    public int getPlanId() {
        return getPlanNumber();
    }

    public int getSelectedWorkout() {
        return getPlanNumber();
    }

    public int getWorkoutType() {
        return getPlanNumber();
    }

    public void setPlanName(String name) {
        // Stored as a plain string; read it back with getString("plan_name").
        setString("plan_name", name);
    }

    /** The chosen day of the plan, set by the day grid. */
    public void setSelectedDay(int day) {
        setInt(DAY, day);
    }

    public int getSelectedDay() {
        // Reads 0 until a day has been chosen.
        return getInt(DAY);
    }

    public int getIndex() {
        return getSelectedDay();
    }

    public int getDay() {
        return getSelectedDay();
    }

    public String getSeparator() {
        // Passed to AppUtils.getReminderName, this gives "day_3" for selected day 3, which
        // formatName shows as "Day 3".
        return "_";
    }
}
