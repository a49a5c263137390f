package com.fentavan.cardio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.RoomDatabase;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Robolectric gives each test a new application, but the app's singletons are static: reset them
 * so each test starts from its own application. Room refuses main-thread queries, so blocking DAO
 * calls run on a background thread here, while the main looper is idled for LiveData and posts.
 */
public final class TestSupport {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private TestSupport() {
    }

    public static void resetSingletons(Class<?>... classes) throws Exception {
        for (Class<?> type : classes) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            Object old = field.get(null);
            if (old instanceof RoomDatabase) {
                ((RoomDatabase) old).close();
            }
            field.set(null, null);
        }
    }

    /** Every singleton of the app that holds a context, a database or a loaded ad. */
    public static void resetAppSingletons() throws Exception {
        resetSingletons(com.fentavan.cardio.database.AppDatabase.class, com.fentavan.cardio.managers.PrefsManager.class,
                com.fentavan.cardio.managers.SpeechManager.class, com.fentavan.cardio.managers.AdManager.class,
                com.fentavan.cardio.managers.AppOpenAdManager.class, com.fentavan.cardio.managers.NotificationHelper.class,
                com.fentavan.cardio.managers.AnalyticsTracker.class);
        // ViewModelProviders keeps the first test's Application in a static factory, so view models
        // would open that test's database file.
        Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        // WorkManager, which the app starts on demand, keeps the first test's Application the same way.
        Field workManager = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        workManager.setAccessible(true);
        workManager.set(null, null);
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in 60 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A drawer or pager slides on drawing frames, which Robolectric does not run: run them here. */
    public static void settle(View view) {
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.computeScroll();
        }
    }

    public static <T> T inBackground(Callable<T> call) throws Exception {
        return BACKGROUND.submit(call).get(10, TimeUnit.SECONDS);
    }

    /** The next value the LiveData delivers on the main thread. */
    public static <T> T await(LiveData<T> liveData) throws InterruptedException {
        Object[] box = new Object[1];
        Observer<T> observer = value -> box[0] = value;
        liveData.observeForever(observer);
        idleUntil(() -> box[0] != null);
        liveData.removeObserver(observer);
        @SuppressWarnings("unchecked") T value = (T) box[0];
        return value;
    }
}
