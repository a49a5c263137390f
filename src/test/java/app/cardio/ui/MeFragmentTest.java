/*
 * Runs Robolectric checks on the Me tab of the launched main activity. They cover the daily
 * reminder alarm and its stored hour and minute, and the music and voice settings. They also check
 * that a posted UserData event fills the profile values and that a real touch on Edit reaches the
 * profile form. Each test opens the tab through openMeTab, which clicks the bottom navigation item
 * and lets the main looper run.
 */
package app.cardio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.fentavan.cardio.TestSupport;
import com.fentavan.cardio.managers.PrefsManager;
import com.fentavan.cardio.models.UserData;
import com.fentavan.cardio.views.activities.MainActivity;
import com.fentavan.cardio.views.activities.StartAppTest;
import com.fentavan.cardio.views.activities.UserPersonalDataActivity;
import com.workoutapps.cardio.training.app.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Objects;

/** The Me tab: reminder switch, player switches and the EventBus update of the profile values. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    /**
     * Launches the app, selects the Me tab and finds the fragment; get() throws if no MeFragment
     * was attached.
     */
    private static MeFragment openMeTab() throws Exception {
        MainActivity main = StartAppTest.launch();
        main.findViewById(R.id.me).performClick();
        // Runs the fragment transaction posted by the tab click, so the fragment is there to find.
        shadowOf(Looper.getMainLooper()).idle();
        return (MeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MeFragment).findFirst().get();
    }

    @Test
    public void reminderSwitchCancelsTheAlarmAndSetsItAtThePickedTime() throws Exception {
        MeFragment me = openMeTab();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        PrefsManager prefs = PrefsManager.getInstance();
        assertTrue(me.binding.dailyNotificationSwitch.isChecked()); // the first-run reminder at 8:00
        // The first-run reminder is the only scheduled alarm.
        assertEquals(1, alarms.getScheduledAlarms().size());

        // Turning the switch off must both cancel the alarm and store the flag as false.
        me.binding.dailyNotificationSwitch.performClick();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertFalse(prefs.getBoolean("alarm"));

        // Turning it back on opens a time picker instead of scheduling at once.
        me.binding.dailyNotificationSwitch.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(18, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the positive button finish before the alarm is read.
        shadowOf(Looper.getMainLooper()).idle();
        Calendar at = Calendar.getInstance();
        // The trigger time is read back in the local calendar, so 18:45 is checked as the hour and
        // minute of day.
        at.setTimeInMillis(alarms.peekNextScheduledAlarm().triggerAtTime);
        assertEquals(18, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, at.get(Calendar.MINUTE));
        // The reminder repeats every day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.peekNextScheduledAlarm().interval);
        assertEquals(18, prefs.getInt("hour"));
        assertEquals(45, prefs.getInt("minute"));
        assertTrue(prefs.getBoolean("alarm"));
    }

    @Test
    public void musicAndVoiceSwitchesShowAndStoreThePlayerFlags() throws Exception {
        MeFragment me = openMeTab();
        assertTrue(me.binding.musicSwitch.isChecked());
        assertTrue(me.binding.ttsVoiceSwitch.isChecked()); // the player's default: voice on
        me.binding.musicSwitch.performClick();
        me.binding.ttsVoiceSwitch.performClick();
        // Passing true as the default means a false result can only come from a stored value.
        assertFalse(PrefsManager.getInstance().getBoolean("exercise_music", true));
        assertFalse(PrefsManager.getInstance().getBoolean("unmute_tts", true));
    }

    @Test
    public void postedUserDataUpdatesTheProfileValues() throws Exception {
        MeFragment me = openMeTab();
        // Before any UserData arrives, the date of birth shows N/A.
        assertEquals("N/A", me.binding.dobValue.getText().toString());
        // The event carries gender 1, weight 80 kg, height 180 cm and a birth date; the fragment
        // is expected to pick it up at once on the posting thread.
        EventBus.getDefault().post(new UserData(1, 80, 180, "01-Jan-1985", "kg", "cm", false, false, false));
        assertEquals("Male", me.binding.genderValue.getText().toString());
        // Weight and height show one decimal place followed by their unit.
        assertEquals("80.0 kg", me.binding.weightValue.getText().toString());
        assertEquals("180.0 cm", me.binding.heightValue.getText().toString());
        assertEquals("01-Jan-1985", me.binding.dobValue.getText().toString());
    }

    /** On a phone the page starts below the toolbar, so a touch at Edit's place opens the form. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void touchAtEditsPlaceOpensTheProfileForm() throws Exception {
        MeFragment me = openMeTab();
        // Waits for the view pager to finish its layout, so Edit's position on screen is final.
        TestSupport.settle(me.requireActivity().findViewById(R.id.view_pager));
        View decor = me.requireActivity().getWindow().getDecorView();
        int[] at = new int[2];
        me.binding.editButton.getLocationInWindow(at);
        // Aims at the centre of Edit in window coordinates, where the decor view receives touches.
        float x = at[0] + me.binding.editButton.getWidth() / 2f;
        float y = at[1] + me.binding.editButton.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Sending the events through the decor view lets whatever view lies on top at that point
        // take them, so this fails if something covers Edit.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        boolean opened = false;
        // Drains every started intent, since activities started earlier stay queued ahead of the
        // form.
        for (android.content.Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
             next != null; next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            // An intent with no component counts as no match and does not throw.
            opened |= Objects.equals(next.getComponent() == null ? null : next.getComponent().getClassName(),
                    UserPersonalDataActivity.class.getName());
        }
        assertTrue(opened);
    }
}
