/*
 * Passes process lifecycle events on to the manager. Calls with onAny set are ignored. ON_START
 * calls onStart unless a logger is given and refuses the "onStart" call. Every other event is
 * dropped.
 */
package com.fentavan.cardio.managers;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenAdManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenAdManager manager;

    AppOpenAdManager_LifecycleAdapter(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                manager.onStart();
            }
            return;
        }
    }
}
