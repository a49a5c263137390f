/*
 * Robolectric tests of the main screen that the launcher start reaches: each test gets a
 * MainActivity from StartAppTest.launch() and then acts on its views through the drawer, item,
 * pager, nav and toolbar helpers. Activity starts are read by draining the application's queue of
 * started intents through next() and started(). Because both helpers consume what they read, a
 * drain taken right after launch leaves later reads with only the starts caused by later clicks.
 * PrefsManager, ConsentInformation and the billing purchase set through BillingManager are shared
 * singletons. The purchase must be set before launch to take effect.
 */
package com.fentavan.cardio.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.fentavan.cardio.TestSupport;
import com.fentavan.cardio.managers.PrefsManager;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.workoutapps.cardio.training.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import billing.BillingManager;
import utils.AppConstants;

/** The start and the main screen, run from the launcher through StartAppTest.launch(). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The privacy policy page that the drawer's privacy item opens, compared as the started
     * intent's data string.
     */
    private static final String POLICY = "https://policies.example/PrivacyPolicy.htm";

    @Test
    public void startLandsOnWorkoutPageWithFirstRunDefaultsDailyReminderAndBanner() throws Exception {
        MainActivity main = StartAppTest.launch();
        PrefsManager prefs = PrefsManager.getInstance();

        // Page 0 of the pager belongs to the workouts item of the bottom navigation.
        assertEquals(0, pager(main).getCurrentItem());
        assertEquals(R.id.workouts, nav(main).getSelectedItemId());
        assertEquals("Cardio Workout", toolbar(main).getTitle());
        // A default of -1 fails these checks when a key was never written, so they prove that
        // first run stored a reminder time of 8:00 and language index 0.
        assertEquals(8, prefs.getInt("hour", -1));
        assertEquals(0, prefs.getInt("minute", -1));
        assertEquals(0, prefs.getInt("language", -1));
        assertTrue(prefs.getBoolean("alarm") && prefs.getBoolean("is_first_run"));
        // The billing stand-in owns nothing: the application wrote both flags false.
        assertFalse(prefs.getBoolean(AppConstants.PREMIUM, true) || prefs.getBoolean("no_ads", true));

        // The banner is added as the first child of the bottom ad frame only for a user who is not
        // premium.
        assertTrue(((FrameLayout) main.findViewById(R.id.adViewBottom)).getChildAt(0) instanceof AdView);
        // The banner replaces the ad area's shimmer placeholder.
        assertEquals(View.GONE, ((ViewGroup) main.findViewById(R.id.cl_ad)).getChildAt(0).getVisibility());
        // The drawer's premium item stays visible while neither premium nor no_ads is set.
        assertEquals(View.VISIBLE, item(main, R.id.premium_layout).getVisibility());
    }

    @Test
    public void bottomNavigationAndPagesStayInStepWithTheirTitles() throws Exception {
        MainActivity main = StartAppTest.launch();

        // The pairings are workouts to page 0, tips to 1, progress to 2 and me to 3, and each
        // switch also sets the toolbar title.
        nav(main).setSelectedItemId(R.id.progress);
        assertEquals(2, pager(main).getCurrentItem());
        assertEquals("Progress Report", toolbar(main).getTitle());

        // Moving the pager drives the navigation selection back, so the sync works in both
        // directions.
        pager(main).setCurrentItem(1);
        assertEquals(R.id.tips, nav(main).getSelectedItemId());
        assertEquals("Tips", toolbar(main).getTitle());

        pager(main).setCurrentItem(3);
        assertEquals(R.id.me, nav(main).getSelectedItemId());
        assertEquals("Settings", toolbar(main).getTitle());

        nav(main).setSelectedItemId(R.id.workouts);
        assertEquals(0, pager(main).getCurrentItem());
        assertEquals("Cardio Workout", toolbar(main).getTitle());
    }

    @Test
    public void backClosesAnOpenDrawerElseShowsTheExitDialogWhoseYesLeaves() throws Exception {
        MainActivity main = StartAppTest.launch();
        DrawerLayout drawer = drawer(main);

        // Opening without animation makes the drawer open at once, so the back press below sees an
        // open drawer.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // Settling lets the drawer's closing run to its end before its state is read.
        TestSupport.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // No dialog yet, so the first back press only closed the drawer.
        assertNull(ShadowDialog.getLatestDialog());

        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // No dismisses the dialog and leaves the activity running.
        exit.findViewById(R.id.dialog_no).performClick();
        assertFalse(exit.isShowing() || main.isFinishing());

        main.onBackPressed();
        // The same Dialog object shows again, so the activity reuses one exit dialog.
        assertTrue(exit.isShowing());
        // Yes ends the process with System.exit(0); stop that exit here so the test run survives.
        SecurityManager previous = System.getSecurityManager();
        // Every permission check passes so that the test can put the previous manager back later,
        // but any System.exit call throws instead, with its status in the message.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            exit.findViewById(R.id.dialog_yes).performClick();
            // Reached only if the click returned without calling System.exit.
            fail("yes did not exit");
        } catch (SecurityException expected) {
            // The message carries the exit status, which shows that Yes exits with 0.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Restored in finally so that the test run's later code sees the previous manager even
            // when an assertion fails.
            System.setSecurityManager(previous);
        }
        // Before calling exit, Yes dismissed the dialog and finished the activity.
        assertFalse(exit.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void premiumScreenOpensOnTheSecondOfEveryThreeLaunches() throws Exception {
        // Expected result for three launches in a row within one test. Each started() call drains
        // that launch's starts, so each check sees only its own launch.
        boolean[] expected = {false, true, false};
        for (int launch = 0; launch < expected.length; launch++) {
            StartAppTest.launch();
            assertEquals("launch " + (launch + 1), expected[launch], started().contains(PremiumActivity.class.getName()));
        }
    }

    @Test
    public void drawerItemsOpenPremiumFeedbackShareStoreDeveloperPageAndConsentReset() throws Exception {
        MainActivity main = StartAppTest.launch();
        ConsentInformation consent = ConsentInformation.getInstance(main);
        // Outside the EEA the startup consent check opens no policy page.
        assertFalse(started().contains(POLICY));

        // started() above emptied the queue, so next() returns the intent from this click.
        item(main, R.id.premium_layout).performClick();
        assertEquals(PremiumActivity.class.getName(), next().getComponent().getClassName());

        // The drawer is opened so that the feedback click has a drawer to close before the screen
        // opens.
        drawer(main).openDrawer(GravityCompat.START, false);
        item(main, R.id.feedback_layout).performClick();
        TestSupport.settle(drawer(main));
        assertFalse(drawer(main).isDrawerOpen(GravityCompat.START));
        // Advancing the main looper clock by 500 ms lets a start that was posted with a delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(FeedbackActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(main.isFinishing());

        item(main, R.id.share_app_layout).performClick();
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the Play URL followed by this app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(AppConstants.PLAY_URL + main.getPackageName()));

        item(main, R.id.rate_us_layout).performClick();
        assertEquals(AppConstants.STORE_URL + main.getPackageName(), next().getDataString());

        item(main, R.id.more_apps_layout).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(next().getDataString().startsWith("market://developer?id="));

        // Set to a non-default status so that the reset to UNKNOWN below can be seen.
        consent.setConsentStatus(ConsentStatus.PERSONALIZED);
        drawer(main).openDrawer(GravityCompat.START, false);
        item(main, R.id.privacy_policy_layout).performClick();
        TestSupport.settle(drawer(main));
        assertFalse(drawer(main).isDrawerOpen(GravityCompat.START));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(ConsentStatus.UNKNOWN, consent.getConsentStatus());
        assertEquals(POLICY, next().getDataString());
    }

    /** Only an owned purchase, set by the test on the billing stand-in, makes the user premium. */
    @Test
    public void ownedPurchaseUnlocksPremiumAndHidesThePremiumItemAndAdArea() throws Exception {
        // Set before the application's billing connection delivers its products.
        BillingManager.setOwnedPurchaseForTesting("item_year");
        MainActivity main = StartAppTest.launch();
        PrefsManager prefs = PrefsManager.getInstance();

        // Both flags turn true only through the purchase set before launch.
        assertTrue(prefs.getBoolean(AppConstants.PREMIUM) && prefs.getBoolean("no_ads"));
        assertEquals(View.GONE, item(main, R.id.premium_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cl_ad).getVisibility());
        // With no ads, no banner was added to the bottom frame.
        assertEquals(0, ((FrameLayout) main.findViewById(R.id.adViewBottom)).getChildCount());
        // StartActivity started MainActivity once, and no premium prompt came.
        List<String> started = started();
        assertFalse(started.contains(MainActivity.class.getName()));
        assertFalse(started.contains(PremiumActivity.class.getName()));
    }

    /**
     * Pops one intent from the application's queue of started activities, or returns null when the
     * queue is empty, so each call consumes what it returns.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Takes every activity start still queued: its class name, or for an implicit intent its data or action. */
    static List<String> started() {
        List<String> names = new ArrayList<>();
        // Drains the queue until next() gives null.
        for (Intent intent = next(); intent != null; intent = next()) {
            // An explicit intent gives its class name. Otherwise the data string is used, as for
            // the policy page, or the action, as for share, which has no data.
            names.add(intent.getComponent() != null ? intent.getComponent().getClassName()
                    : intent.getData() != null ? intent.getDataString() : intent.getAction());
        }
        return names;
    }

    /** A drawer item (the Tips and Me pages reuse some of its ids). */
    static View item(MainActivity main, int id) {
        // Child 1 of the drawer is its side panel. Searching only there avoids the same ids found
        // on the Tips and Me pages, which an activity-wide findViewById could match first.
        return drawer(main).getChildAt(1).findViewById(id);
    }

    private static DrawerLayout drawer(MainActivity main) {
        // The content view's first child is the DrawerLayout that the activity set as its root.
        return (DrawerLayout) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static ViewPager pager(MainActivity main) {
        return main.findViewById(R.id.view_pager);
    }

    private static BottomNavigationView nav(MainActivity main) {
        return main.findViewById(R.id.navigationView);
    }

    private static Toolbar toolbar(MainActivity main) {
        return main.findViewById(R.id.toolbar);
    }
}
