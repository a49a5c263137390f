/*
 * Starts the app the way Android's launcher does and follows it through each activity it starts
 * until MainActivity. launch() is shared by the other test classes. It resets the app singletons,
 * builds StartActivity from the launch intent, then in each step moves the clock one second and
 * builds the next queued activity from its intent. The test prints the visible texts of the screen
 * it reaches and checks that the ViewPager is on its first page.
 */
package com.fentavan.cardio.views.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fentavan.cardio.TestSupport;
import com.workoutapps.cardio.training.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app as Android's launcher does and follows it to the screen it lands on. Also the
 * README's start command, which prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    /** Launches StartActivity from the launcher intent and follows each started activity until MainActivity. */
    public static MainActivity launch() throws Exception {
        TestSupport.resetAppSingletons();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity current = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // At most ten steps are taken. If MainActivity is not reached by then, the cast in the
        // return throws a ClassCastException.
        for (int step = 0; step < 10 && !(current instanceof MainActivity); step++) {
            // Each step moves the clock one second so delayed starts, such as a splash timer, can
            // fire. A step that queues nothing just waits again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                ActivityController<?> controller = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                current = controller.setup().get();
            }
        }
        // Runs what MainActivity posted during setup before callers look at its views.
        shadowOf(Looper.getMainLooper()).idle();
        return (MainActivity) current;
    }

    @Test
    public void startReachesMainActivityOnTheWorkoutPage() throws Exception {
        MainActivity main = launch();
        System.out.println("Landed on " + main.getClass().getSimpleName() + ", title \"" + main.getTitle() + "\"");
        printTexts(main.getWindow().getDecorView(), "  ");
        assertEquals(0, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    private static void printTexts(View view, String indent) {
        // Skips views that are hidden or have no visible area on screen, together with all of
        // their children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Only non-empty texts are printed. The indent is passed down unchanged, so the output is
        // flat, not nested.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
