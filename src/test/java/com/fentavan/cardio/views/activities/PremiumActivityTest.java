/*
 * Walks a user from the main screen's premium drawer item to PremiumActivity, then checks the
 * three plan prices, the plan selection and that buying leaves the user unpaid. Robolectric starts
 * no activity by itself, so the test takes the intent the drawer click queued and builds
 * PremiumActivity from it. assertPlan checks the selected product and the tick and selected state
 * of all three plan rows. The end relaunches the app and checks that the premium flag stays false
 * and the ad container stays visible.
 */
package com.fentavan.cardio.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentavan.cardio.managers.PrefsManager;
import com.workoutapps.cardio.training.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.AppConstants;

/** The premium offer from the drawer, against the billing stand-in, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    @Test
    public void offerShowsPricesMovesTheSelectionAndBuyLeavesTheUserUnpaid() throws Exception {
        MainActivity main = StartAppTest.launch();
        MainScreenTest.started();
        MainScreenTest.item(main, R.id.premium_layout).performClick();
        // getNextStartedActivity removes and returns the intent the drawer click queued, so the
        // offer is built with whatever extras the drawer put on it.
        Intent offer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, offer).setup().get();
        // Runs work posted to the main looper during setup, such as filling in the price texts,
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Subscribe for $2.99", text(premium, R.id.tv_1month_package));
        assertEquals("Subscribe for $6.99", text(premium, R.id.tv_3month_package));
        assertEquals("Subscribe for $19.99", text(premium, R.id.tv_year_price));
        // The year plan is the one selected when the screen opens.
        assertPlan(premium, "item_year", R.id.rlYear, R.id.ivYearChecked);

        premium.findViewById(R.id.rl1Month).performClick();
        assertPlan(premium, "item_1month", R.id.rl1Month, R.id.iv1monthChecked);
        premium.findViewById(R.id.rl3Months).performClick();
        assertPlan(premium, "item_3month", R.id.rl3Months, R.id.iv3monthChecked);

        // After buy and the looper has run, the screen is still open, and only back closes it.
        premium.findViewById(R.id.btnBuyNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(premium.isFinishing());
        premium.onBackPressed();
        assertTrue(premium.isFinishing());

        // A second instance is built with no intent, so btnContinue is shown to finish the screen
        // however it was started.
        PremiumActivity another = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        another.findViewById(R.id.btnContinue).performClick();
        assertTrue(another.isFinishing());

        // Nothing of this, nor a restart, makes the user premium.
        PrefsManager prefs = PrefsManager.getInstance();
        // Both the premium key and the "no_ads" key must stay false.
        assertFalse(prefs.getBoolean(AppConstants.PREMIUM) || prefs.getBoolean("no_ads"));
        // launch resets the app singletons and goes through StartActivity again, so the check
        // below reads the store as a fresh start sees it.
        main = StartAppTest.launch();
        assertFalse(PrefsManager.getInstance().getBoolean(AppConstants.PREMIUM));
        // The ad container is still shown on the main screen.
        assertEquals(View.VISIBLE, main.findViewById(R.id.cl_ad).getVisibility());
    }

    /** Only the chosen plan carries the tick and the selected state, and it is the product buy would purchase. */
    private static void assertPlan(PremiumActivity premium, String productId, int layout, int tick) {
        // selectedProduct is read directly, since the test shares the activity's package.
        assertEquals(productId, premium.selectedProduct.getDetails().getProductId());
        // Each row pairs a plan layout with its tick image, so the loop can check that the chosen
        // plan is ticked and selected and the other two are not.
        int[][] plans = {{R.id.rlYear, R.id.ivYearChecked}, {R.id.rl3Months, R.id.iv3monthChecked},
                {R.id.rl1Month, R.id.iv1monthChecked}};
        for (int[] plan : plans) {
            // Under Robolectric, getCreatedFromResId gives the drawable resource an ImageView's
            // drawable came from, which lets the test compare it with drawable ids.
            int drawable = shadowOf(((ImageView) premium.findViewById(plan[1])).getDrawable()).getCreatedFromResId();
            assertEquals(plan[1] == tick ? R.drawable.tick_icon_checked : R.drawable.tick_icon_unchecked, drawable);
            assertEquals(plan[0] == layout, premium.findViewById(plan[0]).isSelected());
        }
    }

    private static String text(PremiumActivity premium, int id) {
        return ((TextView) premium.findViewById(id)).getText().toString();
    }
}
