/*
 * A lazily created singleton wrapping Firebase Analytics on the application context. logEvent
 * sends an event named by the action, with a bundle that carries the category as the content type
 * and the action again under "action_type".
 */
package com.fentavan.cardio.managers;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.fentavan.cardio.CardioApplication;

public class AnalyticsTracker {
    private static AnalyticsTracker instance;
    private FirebaseAnalytics firebaseAnalytics;

    private AnalyticsTracker() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(CardioApplication.getAppContext());
    }

    public static AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public void logEvent(String category, String action) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, category);
        bundle.putString("action_type", action);
        firebaseAnalytics.logEvent(action, bundle);
    }
}
