/*
 * Drives the Tips tab of MainActivity: the food card opens RssFeedActivity, the benefit and
 * caution cards open paged tips in TipsAndMotivationActivity, and more apps opens a store link
 * after a delay. Feeds come from a com.sun HttpServer on the loopback address, and the server is
 * stopped after each test. startRss puts the served address at the head of the activity's private
 * feedUrls by reflection, before setup runs onCreate. Feed loading runs off the main thread, so
 * the tests wait with TestSupport.idleUntil until rows, or a toast, appear.
 */
package com.fentavan.cardio.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fentavan.cardio.TestSupport;
import com.sun.net.httpserver.HttpServer;
import com.workoutapps.cardio.training.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/**
 * The Tips tab: its cards, the paged tips and the RSS articles. Feeds are served from this machine
 * by a local HTTP server; no test reaches the outside network.
 */
@RunWith(RobolectricTestRunner.class)
public class TipsAndArticlesTest {
    /**
     * Set by serve, and null in a test that serves nothing.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // Stops with no delay, so a request still open is not waited for.
        if (server != null) server.stop(0);
    }

    /** Serves body as an RSS feed on 127.0.0.1 and returns its address. */
    private String serve(String body) throws Exception {
        // Port 0 lets the system choose a free port, which is read back for the returned address.
        // A backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/feed", exchange -> {
            // The length sent in the headers is the UTF-8 byte count, not the character count, so
            // non-ASCII text is framed correctly.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/rss+xml");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/feed";
    }

    /**
     * Starts RssFeedActivity from intent with feedUrl put first in its feed list before onCreate
     * appends the four outside feeds, so the first (default) feed it fetches is the served one.
     */
    @SuppressWarnings("unchecked")
    private static RssFeedActivity startRss(Intent intent, String feedUrl) throws Exception {
        // The controller creates the activity object at once, but onCreate runs only in setup, so
        // the field can be changed in between.
        ActivityController<RssFeedActivity> controller = Robolectric.buildActivity(RssFeedActivity.class, intent);
        Field feedUrls = RssFeedActivity.class.getDeclaredField("feedUrls");
        feedUrls.setAccessible(true);
        ((List<String>) feedUrls.get(controller.get())).add(feedUrl);
        return controller.setup().get();
    }

    /** The app launched from its start, on the Tips tab, with the intents of the start drained. */
    private static View tipsTab() throws Exception {
        return tipsTab(StartAppTest.launch());
    }

    private static View tipsTab(MainActivity main) {
        main.findViewById(R.id.tips).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Drains the intents from the start and the tab switch, so clickAndGetStarted sees only
        // what the card started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // Returns the root view, so the cards of the tab can all be found from it.
        return main.findViewById(R.id.food_and_lifestyle_layout).getRootView();
    }

    private static Intent clickAndGetStarted(View tips, int card) {
        tips.findViewById(card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null if the click has started nothing by the time the looper is idle.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void foodAndLifestyleCardListsTheServedFeed() throws Exception {
        String feedUrl = serve("<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>Feed</title>"
                + "<item><title>First</title><link>http://127.0.0.1/1</link>"
                + "<pubDate>Tue, 05 Mar 2024 12:00:00 +0000</pubDate><description>one</description></item>"
                // pubDate is optional in RSS 2.0: the list can't date this item and leaves it out.
                + "<item><title>Undated</title><link>http://127.0.0.1/3</link><description>three</description></item>"
                + "<item><title>Second</title><link>http://127.0.0.1/2</link>"
                + "<pubDate>Wed, 06 Mar 2024 12:00:00 GMT</pubDate><description>two</description></item>"
                + "</channel></rss>");
        Intent started = clickAndGetStarted(tipsTab(), R.id.food_and_lifestyle_layout);
        assertEquals(RssFeedActivity.class.getName(), started.getComponent().getClassName());

        RecyclerView list = startRss(started, feedUrl).findViewById(R.id.list);
        // The list fills after an async fetch. Two rows come from three items because the undated
        // item is dropped.
        TestSupport.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("First", text(list.getChildAt(0), R.id.title));
        // Dates in "+0000" and "GMT" form are both parsed and shown as day, full month and year.
        assertEquals("05 March 2024", text(list.getChildAt(0), R.id.pubDate));
        assertEquals("Second", text(list.getChildAt(1), R.id.title));
        assertEquals("06 March 2024", text(list.getChildAt(1), R.id.pubDate));
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        // Tapping a row opens a dialog, not another activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void brokenFeedOrNoNetworkEndInTheirErrorPaths() throws Exception {
        // This test does not call launch, so it resets the singletons itself.
        TestSupport.resetAppSingletons();
        // A feed cut off mid-item cannot be parsed: a toast asks to try again, no list, no spinner.
        RssFeedActivity rss = startRss(new Intent(), serve("<rss version=\"2.0\"><channel><item><title>Cut"));
        TestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Try again.", ShadowToast.getTextOfLatestToast());
        // No adapter is set on the list when parsing fails.
        assertNull(((RecyclerView) rss.findViewById(R.id.list)).getAdapter());
        assertEquals(View.GONE, rss.findViewById(R.id.progressBar).getVisibility());

        // Offline nothing is fetched; the dialog's button closes the screen.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity offline = startRss(new Intent(), "http://127.0.0.1:1/never-fetched");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offline.isFinishing());
    }

    @Test
    public void tipsCardsOpenSixBenefitOrEightCautionPagesWithOneDotEach() throws Exception {
        View tips = tipsTab();
        // Each case holds the card, its page count and the headings array of its pages.
        int[][] cases = {{R.id.benefits_layout, 6, R.array.benefits_headings}, {R.id.cautions_layout, 8, R.array.cautions_headings}};
        for (int[] c : cases) {
            Intent started = clickAndGetStarted(tips, c[0]);
            // isBenefit is true only for the benefits card, the case with 6 pages.
            assertEquals(c[1] == 6, started.getBooleanExtra("isBenefit", false));
            Activity page = Robolectric.buildActivity(TipsAndMotivationActivity.class, started).setup().get();
            ViewPager pager = page.findViewById(R.id.viewpager);
            LinearLayout dots = page.findViewById(R.id.dots);
            assertEquals(c[1], pager.getAdapter().getCount());
            assertEquals(c[1], dots.getChildCount());
            assertEquals(page.getResources().getStringArray(c[2])[0], text(pager.getChildAt(0), R.id.headings));
            for (int i = 0; i < c[1]; i++) {
                // Every page after the first is reached with ivNext, and the clock is moved on a
                // second so the page change settles.
                if (i > 0) page.findViewById(R.id.ivNext).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                assertEquals(i, pager.getCurrentItem());
                for (int d = 0; d < c[1]; d++) {
                    // Only the dot at the current page is filled.
                    assertEquals(d == i ? R.drawable.filled_circle : R.drawable.empty_circle,
                            shadowOf(((ImageView) dots.getChildAt(d)).getDrawable()).getCreatedFromResId());
                }
                // ivNext is hidden on the last page only.
                assertEquals(i == c[1] - 1 ? View.GONE : View.VISIBLE, page.findViewById(R.id.ivNext).getVisibility());
            }
            page.findViewById(R.id.tvPrevius).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // From the last page, previous goes back one page: to 4 for benefits and 6 for
            // cautions.
            assertEquals(c[1] - 2, pager.getCurrentItem());
            page.findViewById(R.id.back).performClick();
            assertTrue(page.isFinishing());
        }

        // More apps opens the developer page half a second after the click.
        assertNull(clickAndGetStarted(tips, R.id.more_apps_layout));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .getDataString().startsWith("market://developer"));

        // Leaving the app within that half second opens nothing.
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        tipsTab(left.get()).findViewById(R.id.more_apps_layout).performClick();
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Once the activity is destroyed, the pending start never runs.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
