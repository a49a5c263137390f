package com.fentavan.cardio.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;


import com.fentavan.cardio.CardioApplication;
import com.fentavan.cardio.TestSupport;
import com.fentavan.cardio.views.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The app-open ad: four hours of freshness and the way on to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {
    private static final long HOUR = 3_600_000L;

    /** A loaded ad counts as available for four hours after loading, and not after; a stale one is reloaded. */
    @Test
    public void adAvailableForFourHours() throws Exception {
        AppOpenAdManager manager = loadedManager();
        assertTrue(manager.isAdAvailable());

        // The code compares new Date() with the time stamped at load: load it that long ago.
        loadedAgo(manager, 4 * HOUR - 60_000);
        assertTrue(manager.isAdAvailable());
        loadedAgo(manager, 4 * HOUR);
        assertFalse(manager.isAdAvailable());

        manager.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isAdAvailable());
    }

    /** After the ad, and without one, the caller finishes and MainActivity starts once, in a cleared task. */
    @Test
    public void leadsOnToMainActivityOnceWithAndWithoutAd() throws Exception {
        AppOpenAdManager manager = loadedManager();

        Activity withAd = Robolectric.buildActivity(Activity.class).setup().get();
        manager.showAdIfAvailable(withAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertStartedMainOnce(withAd);
        assertFalse(manager.isAdAvailable()); // a shown ad is used up

        Activity withoutAd = Robolectric.buildActivity(Activity.class).setup().get();
        manager.showAdIfAvailable(withoutAd);
        assertStartedMainOnce(withoutAd);
    }

    private static AppOpenAdManager loadedManager() throws Exception {
        TestSupport.resetAppSingletons();
        AppOpenAdManager manager = AppOpenAdManager.getInstance();
        manager.init(CardioApplication.getInstance());
        manager.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        return manager;
    }

    private static void loadedAgo(AppOpenAdManager manager, long millis) throws Exception {
        Field loadTime = AppOpenAdManager.class.getDeclaredField("loadTime");
        loadTime.setAccessible(true);
        loadTime.setLong(manager, System.currentTimeMillis() - millis);
    }

    private static void assertStartedMainOnce(Activity caller) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(caller.isFinishing());
    }
}
