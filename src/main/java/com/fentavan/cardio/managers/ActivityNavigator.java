/*
 * A lazily created singleton that starts an activity of the given class from the current one and
 * finishes the caller unless told to keep it. A null activity makes navigate do nothing.
 */
package com.fentavan.cardio.managers;

import android.app.Activity;
import android.content.Intent;

public class ActivityNavigator {

    private static ActivityNavigator instance;

    private ActivityNavigator() {
    }

    public static ActivityNavigator getInstance() {
        if (instance == null) {
            instance = new ActivityNavigator();
        }
        return instance;
    }

    public void navigate(Activity activity, Class<?> targetActivityClass, boolean keepCurrentActivity) {
        if (activity != null) {
            Intent intent = new Intent(activity, targetActivityClass);
            activity.startActivity(intent);
            if (!keepCurrentActivity) {
                activity.finish();
            }
        }
    }
}
