/*
 * Drives the personal data form (UserPersonalDataActivity) and the feedback form through their
 * views, and reads the results back from PrefsManager, toasts, dialogs and the intents queued by
 * startActivity. The personal form has two steps: okNext checks weight, height and date of birth
 * and then shows preConditionsLayout, where done suggests a plan and the skip and save buttons
 * store the profile. fillAndNext and assertNextShows drive the first step. started() idles the
 * looper and then drains the queue of started intents until it finds one by class name or action.
 */
package com.fentavan.cardio.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fentavan.cardio.TestSupport;
import com.fentavan.cardio.managers.PrefsManager;
import com.fentavan.cardio.models.UserData;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.workoutapps.cardio.training.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.cardio.ui.MeFragment;

/** The personal data form (validation, BMI plan suggestion, skip defaults, edit mode) and the feedback form. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndFeedbackTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from reset singletons; the edit-mode test writes its store values after
        // this step.
        TestSupport.resetAppSingletons();
    }

    @Test
    public void formFromWorkoutCardSuggestsPlanAndMeShowsTheNewValues() throws Exception {
        MainActivity main = StartAppTest.launch();
        // The workout card queues the form's intent, and the form is built from that intent so it
        // runs as the card started it.
        main.findViewById(R.id.suggest_plan).performClick();
        UserPersonalDataActivity form = Robolectric.buildActivity(UserPersonalDataActivity.class, started(UserPersonalDataActivity.class.getName())).setup().get();
        form.binding.genderMale.performClick();
        // Height is switched to cm before filling, so "175" below is read as 175 cm.
        form.binding.heightCm.performClick(); // cm
        fillAndNext(form, "70", "175");
        form.binding.cbSmoker.performClick(); // smoker
        form.binding.okDone.performClick(); // done

        // 70 kg at 1.75 m gives a BMI of 70 / 3.0625 ≈ 22.9. With smoker ticked the suggestion is
        // 2 (Intermediate), while a similar BMI with no box ticked gives 3 in the next test.
        assertEquals(2, PrefsManager.getInstance().getInt("suggested_plan"));
        assertTrue(form.binding.tvInfoText.getText().toString().contains("Intermediate level"));
        form.binding.tvOk.performClick(); // OK
        // OK on the suggestion opens the plan day picker.
        assertNotNull(started(PlanExerciseDaysActivity.class.getName()));

        main.findViewById(R.id.me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The Me tab is found among the fragments only after the looper has run the tab switch.
        View me = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeFragment).findFirst().get().getView();
        assertEquals("Male", text(me, R.id.gender));
        // The date comes from updateDate(1990, 4, 12) in fillAndNext; DatePicker months start at
        // 0, so 4 is May.
        assertEquals("12-May-1990", text(me, R.id.dob));
        // Weight and height are shown with one decimal and their unit.
        assertEquals("70.0 kg", text(me, R.id.weight));
        assertEquals("175.0 cm", text(me, R.id.height));
    }

    @Test
    public void eachInvalidInputShowsItsMessage() {
        UserPersonalDataActivity form = Robolectric.buildActivity(UserPersonalDataActivity.class).setup().get();
        // Checks run in order: weight first, then height, then date. So height and date stay empty
        // until weight passes.
        assertNextShows(form, "", "", "Enter your Weight");
        assertNextShows(form, ".", "", "Enter your Weight"); // the field takes a lone point
        // Weight defaults to kg, so the message gives the kg range.
        assertNextShows(form, "400", "", "Enter Valid Weight(7 kg to 400 kg)");
        form.binding.weightLb.performClick(); // lb
        assertNextShows(form, "15", "", "Enter Valid Weight(15 lb to 880 lb)");
        // 150 lb passes, so the next failure is the empty height.
        assertNextShows(form, "150", "", "Enter your Height");
        assertNextShows(form, "150", ".", "Enter your Height");
        // Height defaults to inches, which is why the message names inches before cm is clicked.
        assertNextShows(form, "150", "96", "Enter Valid Height(12 in to 96 in)");
        form.binding.heightCm.performClick(); // cm
        assertNextShows(form, "150", "30", "Enter Valid Height(30 cm to 245 cm)");
        // With weight and height valid, the missing date is reported, since this test never opens
        // the picker.
        assertNextShows(form, "150", "170", "Enter your Date of Birth");
        assertEquals(View.VISIBLE, form.binding.personalDetailsLayout.getVisibility());
        // Nothing was stored: the failing next never writes the weight, which stays at the store's
        // default of 0.
        assertEquals(0f, PrefsManager.getInstance().getFloat("weight"), 0f);
    }

    @Test
    public void doneSuggestsBeginnerByBmiAdvancedWithoutAnswersAndNoLevelForHeartPatients() {
        UserPersonalDataActivity form = Robolectric.buildActivity(UserPersonalDataActivity.class).setup().get();
        // 60 in is 1.524 m, so the BMI is 120 / 2.32 ≈ 51.7, and the suggestion is 1 (Beginner).
        fillAndNext(form, "120", "60"); // kg and in: BMI about 51
        form.binding.okDone.performClick();
        assertEquals(1, PrefsManager.getInstance().getInt("suggested_plan"));

        form = Robolectric.buildActivity(UserPersonalDataActivity.class).setup().get();
        // 70 in is 1.778 m, so the BMI is 70 / 3.16 ≈ 22.1. With no box ticked this gives 3.
        fillAndNext(form, "70", "70"); // BMI about 22
        form.binding.okDone.performClick();
        assertEquals(3, PrefsManager.getInstance().getInt("suggested_plan"));
        assertTrue(form.binding.tvInfoText.getText().toString().contains("Advance level"));

        form = Robolectric.buildActivity(UserPersonalDataActivity.class).setup().get();
        fillAndNext(form, "70", "70");
        form.binding.cbHeartPatient.performClick(); // heart patient
        form.binding.okDone.performClick();
        assertEquals(View.VISIBLE, form.binding.layoutMessage.getVisibility());
        // The store is not reset between the forms of one test, so 3 is still there from the form
        // before.
        assertEquals(3, PrefsManager.getInstance().getInt("suggested_plan")); // left as it was
        form.binding.tvOk.performClick();
        assertTrue(form.isFinishing());
        // With the heart patient box ticked, OK closes the form and opens no plan screen.
        assertNull(started(PlanExerciseDaysActivity.class.getName()));
    }

    @Test
    public void aHeartPatientWhoSavesTheFormIsCautionedOnTheWorkoutPage() throws Exception {
        UserPersonalDataActivity form = Robolectric.buildActivity(UserPersonalDataActivity.class).setup().get();
        fillAndNext(form, "70", "70");
        form.binding.cbHeartPatient.performClick(); // heart patient
        // Saves from the second step with the heart patient box ticked.
        form.findViewById(R.id.ok_skip_2).performClick(); // save
        // launch resets the app singletons first. The caution still appears, so the saved answer
        // is read back from storage on start.
        StartAppTest.launch();
        AlertDialog caution = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(caution.isShowing());
        assertEquals("Change Conditions", caution.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    }

    @Test
    public void skipStoresTheDefaultProfileAndEditingItKeepsItsUnits() {
        UserPersonalDataActivity form = Robolectric.buildActivity(UserPersonalDataActivity.class).setup().get();
        // Skip is on the first step, so the defaults are stored without any input.
        form.binding.okSkip1.performClick(); // skip
        PrefsManager prefs = PrefsManager.getInstance();
        assertTrue(prefs.getBoolean("is_user_details_completed"));
        assertEquals(1, prefs.getInt("gender"));
        assertEquals("21-Mar-2000", prefs.getString("date_of_birth"));
        assertEquals(75f, prefs.getFloat("weight"), 0f);
        assertEquals(66f, prefs.getFloat("height"), 0f);
        // The profile is also stored as one Gson JSON string under "user_details", which carries
        // the units as well as the values.
        UserData stored = new Gson().fromJson(prefs.getString("user_details"), UserData.class);
        assertEquals("kg", stored.getWeightUnit());
        assertEquals("in", stored.getHeightUnit());
        assertEquals(75f, stored.getWeight(), 0f);
        assertNotNull(started(MainActivity.class.getName()));
        assertTrue(form.isFinishing());

        // With the "edit" extra the form is filled from the stored profile, and its unit buttons
        // follow the stored units.
        UserPersonalDataActivity edit = Robolectric.buildActivity(UserPersonalDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserPersonalDataActivity.class).putExtra("edit", true)).setup().get();
        assertTrue(edit.binding.weightKg.isChecked()); // kg
        assertTrue(edit.binding.heightIn.isChecked()); // in
        assertEquals("21-Mar-2000", edit.binding.dateOfBirth.getText().toString());
        // Editing keeps kg, so 500 gets the kg range message.
        assertNextShows(edit, "500", "66", "Enter Valid Weight(7 kg to 400 kg)");
    }

    @Test
    public void editModeFillsTheFormFromTheStoreAndConvertsItsUnits() {
        PrefsManager prefs = PrefsManager.getInstance();
        // Only the single keys are written here, not the JSON profile, and edit mode fills the
        // form from them.
        prefs.setFloat("weight", 70);
        prefs.setFloat("height", 175);
        prefs.setString("height_unit", "cm");
        prefs.setString("weight_unit", "kg");
        prefs.setString("date_of_birth", "12-May-1990");
        prefs.setBoolean("is_smoker", true);
        UserPersonalDataActivity edit = Robolectric.buildActivity(UserPersonalDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserPersonalDataActivity.class).putExtra("edit", true)).setup().get();
        // The stored float is shown in its Java form, "175.0".
        assertEquals("175.0", edit.binding.height.getText().toString());
        assertTrue(edit.binding.heightCm.isChecked());
        assertTrue(edit.binding.cbSmoker.isChecked());
        // next passes on the stored values alone, date included, and goes straight to the
        // conditions step.
        edit.binding.okNext.performClick(); // next with the stored values
        edit.binding.okDone.performClick();
        assertEquals(2, prefs.getInt("suggested_plan")); // BMI 22.9 from cm, smoker
    }

    @Test
    public void feedbackFromTheDrawerNeedsContentAndHandsItToAnEmailApp() throws Exception {
        MainActivity main = StartAppTest.launch();
        main.findViewById(R.id.feedback_layout).performClick();
        // Moves the clock on one second so any delayed work the drawer click posted has run before
        // started() looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started(FeedbackActivity.class.getName())).setup().get();
        ViewGroup form = (ViewGroup) feedback.findViewById(R.id.feedbackLayout).getParent();
        // The submit button is taken as the last child of the layout that holds feedbackLayout.
        View submit = form.getChildAt(form.getChildCount() - 1);
        submit.performClick();
        // An empty form puts the error on the TextInputLayout. String.valueOf turns the
        // CharSequence, or null, into text.
        assertEquals("Tick an area or write your feedback",
                String.valueOf(((TextInputLayout) feedback.findViewById(R.id.feedbackLayout)).getError()));
        assertNull(started(Intent.ACTION_SENDTO));

        feedback.findViewById(R.id.performance).performClick();
        ((TextView) feedback.findViewById(R.id.feedback)).setText("Slow start");
        submit.performClick();
        // The area's label and the typed text are joined by a newline in EXTRA_TEXT, and the
        // mailto: data leaves the choice of address and app to the mail app.
        Intent mail = started(Intent.ACTION_SENDTO);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Performance\nSlow start", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }

    /**
     * Sets weight and height in the current units and picks 12 May 1990 (month 4 counted from 0).
     * It then clicks next and fails unless the conditions step appears, so callers must pass valid
     * values.
     */
    private static void fillAndNext(UserPersonalDataActivity form, String weight, String height) {
        form.binding.weight.setText(weight);
        form.binding.height.setText(height);
        form.binding.selectDate.performClick(); // the date picker
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, 4, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the date callback before next reads the chosen date.
        shadowOf(Looper.getMainLooper()).idle();
        form.binding.okNext.performClick();
        assertEquals(View.VISIBLE, form.binding.preConditionsLayout.getVisibility());
    }

    /**
     * Sets both fields, clicks next and expects the given toast with the form still on its first
     * step.
     */
    private static void assertNextShows(UserPersonalDataActivity form, String weight, String height, String toast) {
        form.binding.weight.setText(weight);
        form.binding.height.setText(height);
        form.binding.okNext.performClick();
        // The latest toast is compared, so each call expects a toast raised by its own click.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(form.binding.preConditionsLayout.getVisibility() == View.VISIBLE);
    }

    /** The first started intent, of those not yet taken, for that activity class or action. */
    private static Intent started(String classOrAction) {
        // Runs posted work first, so intents started from the looper are queued before the search.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call removes one intent from the queue, so intents that don't match are dropped and
        // a later call can't find them. Returns null once the queue is empty.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // An intent with a component is matched by class name, one without by its action, such
            // as ACTION_SENDTO.
            if (classOrAction.equals(intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
