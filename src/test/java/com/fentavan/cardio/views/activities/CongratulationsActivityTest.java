/*
 * Checks how CongratulationsActivity reacts to ratings. The test builds the activity with fresh
 * app singletons and sets smiles on its SmileRating through the activity's binding. An OKAY rating
 * must raise no AlertDialog. A GOOD rating raises one whose neutral button opens a VIEW intent for
 * the app's own store page.
 */
package com.fentavan.cardio.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.fentavan.cardio.TestSupport;
import com.hsalf.smilerating.SmileRating;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CongratulationsActivityTest {

    @Test
    public void goodOrGreatRatingOpensTheRateDialogWhoseButtonOpensTheStorePage() throws Exception {
        TestSupport.resetAppSingletons();
        CongratulationsActivity activity = Robolectric.buildActivity(CongratulationsActivity.class).setup().get();
        // Idling first runs anything queued during startup, so a dialog seen afterwards comes from
        // the selections.
        shadowOf(Looper.getMainLooper()).idle();
        // The preselected smile (great) is set before the listener, and okay is only logged.
        activity.binding.smileRating.setSelectedSmile(SmileRating.OKAY);
        // The latest dialog may be null or some other dialog; instanceof is false in both cases.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        activity.binding.smileRating.setSelectedSmile(SmileRating.GOOD);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The store link sits on the neutral button.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected address is built from getPackageName, so it holds for whatever application
        // id the build uses.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                store.getDataString());
    }
}
