/*
 * Shows the user's profile values and the app settings, and sends each row tap to a store page, a
 * share sheet, a dialog or another activity. onCreateView inflates the binding. onViewCreated then
 * fills the profile fields from PrefsManager and wires every switch and row. Later,
 * setUserVisibleHint refills the same fields from stored preferences and onMessageEvent refills
 * them from a posted UserData. The reminder switch works through onAlarmToggled and onTimeSet,
 * which keep the scheduled alarm and the stored hour, minute and alarm flag in step.
 */
package app.cardio.ui;

import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.fentavan.cardio.CardioApplication;
import com.fentavan.cardio.managers.AdManager;
import com.fentavan.cardio.managers.AnalyticsTracker;
import com.fentavan.cardio.managers.PrefsManager;
import com.fentavan.cardio.managers.ReminderAlarmScheduler;
import com.fentavan.cardio.models.UserData;
import com.fentavan.cardio.views.activities.PremiumActivity;
import com.fentavan.cardio.views.activities.UserPersonalDataActivity;
import com.workoutapps.cardio.training.app.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.databinding.SettingsBinding;

import utils.AppConstants;

/**
 * Profile and settings screen. It is subscribed to EventBus for UserData updates from the time onCreate
 * runs until onDestroy runs.
 */
public class MeFragment extends Fragment {
    /**
     * Set in onCreateView and null before it, which is why setUserVisibleHint checks it before
     * writing to views.
     */
    SettingsBinding binding;


    private void onMoreAppsClick(View view) {
        showMoreApps();
    }

    private void onAdsInfoClick(View view) {
        showAdsInfo();
    }

    /**
     * Uses the store app link when the com.android.vending package is installed and the web link
     * otherwise. getPackageInfo throws when that package is missing, and the catch turns this into
     * the https fallback. Either way the package name comes from the application context, so the
     * link always points at this app's own listing.
     */
    private void rateApp() {
        String packageName = CardioApplication.getAppContext().getPackageName();
        String url;
        try {
            CardioApplication.getAppContext().getPackageManager()
                    .getPackageInfo("com.android.vending", 0);
            url = "market://details?id=" + packageName;
        } catch (Exception e) {
            url = "https://play.google.com/store/apps/details?id=" + packageName;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The two flags open the store page as its own task and document instead of stacking it on
        // top of this app's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void openPrivacyPolicy() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/PrivacyPolicy.htm")
        );
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Tries the store app's developer link first. If no activity can handle market URIs,
     * startActivity throws ActivityNotFoundException and the same page opens in the web store
     * instead.
     */
    private void openDeveloperPage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://developer?id=DEVELOPER_ID"))
            );
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
        }
    }

    /**
     * Reached only from the time picker that onAlarmToggled opens. The alarm is scheduled first.
     * The chosen hour and minute are then stored so the next picker opens preset to them. The
     * alarm flag is set true so onViewCreated shows the switch checked the next time the view is
     * built.
     */
    private void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
        ReminderAlarmScheduler.getInstance().scheduleAlarm(requireActivity(), selectedHour, selectedMinute);

        PrefsManager.getInstance().putInt(getString(R.string.hour), selectedHour);
        PrefsManager.getInstance().putInt(getString(R.string.minute), selectedMinute);
        PrefsManager.getInstance().putBoolean(getString(R.string.alarm), true);
    }

    /**
     * When the switch is checked, the picker opens at the stored hour and minute in 12-hour mode,
     * as the false argument gives. When it is unchecked, the reminder is cancelled and the flag
     * cleared. Example: the user turns the switch on and then cancels the picker;
     * setChecked(false) fires this listener again with false, so the else branch also runs and the
     * flag ends up false.
     */
    private void onAlarmToggled(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            int hour = PrefsManager.getInstance().getInt(getString(R.string.hour));
            int minute = PrefsManager.getInstance().getInt(getString(R.string.minute));
            TimePickerDialog timePickerDialog = new TimePickerDialog(requireActivity(), (picker, selectedHour, selectedMinute) -> onTimeSet(picker, selectedHour, selectedMinute), hour, minute, false);
            // Cancelling the picker sets no time, so the switch goes back off.
            timePickerDialog.setOnCancelListener(dialog -> button.setChecked(false));
            timePickerDialog.show();
        } else {
            ReminderAlarmScheduler.getInstance().cancelReminder(requireActivity());
            PrefsManager.getInstance().putBoolean(getString(R.string.alarm), false);
        }
    }

    private void openPremium(View view) {

        startActivity(new Intent(getActivity(), PremiumActivity.class));
    }

    private void openUserData(View view) {
        Intent intent = new Intent(requireActivity(), UserPersonalDataActivity.class);
        // The edit extra opens the personal data screen for editing existing values. The
        // change-conditions button in WorkoutFragment sends the same extra.
        intent.putExtra("edit", true);
        startActivity(intent);
    }

    /**
     * Static because it only writes the preference; onViewCreated reads the same key back with
     * true as the default.
     */
    private static void onMusicToggled(CompoundButton button, boolean isChecked) {
        PrefsManager.getInstance().putBoolean("exercise_music", isChecked);

    }

    /**
     * Same pattern as the music switch, under the unmute_tts key with a default of true.
     */
    private static void onTtsToggled(CompoundButton button, boolean isChecked) {
        PrefsManager.getInstance().putBoolean("unmute_tts", isChecked);
    }

    private void onRateClick(View view) {
        rateApp();
    }

    private void onShareClick(View view) {
        shareApp();
    }

    private void onPrivacyClick(View view) {
        openPrivacyPolicy();
    }

    /**
     * new Handler() binds to the looper of the calling thread, which is the main thread here
     * because a click leads to this call.
     */
    public void showMoreApps() {
        // The store opens after 500 ms, if the fragment is still attached to its activity, but the
        // analytics event is logged immediately.
        new Handler().postDelayed(() -> {

            // isAdded is checked again because the fragment may have been detached during the
            // delay, and startActivity needs an attached host.
            if (isAdded()) openDeveloperPage();
        }, 500);
        AnalyticsTracker.getInstance().logEvent("More Apps", "Clicked");
    }

    /**
     * Informational dialog whose only button dismisses it; the body comes from the
     * why_ad_detail_text string.
     */
    public void showAdsInfo() {
        new AlertDialog.Builder(requireActivity())
                .setTitle("Why Ads!")
                .setMessage(requireActivity().getString(R.string.why_ad_detail_text))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    public void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The shared text is the share string, then a newline and a space, then the store URL
        // prefix joined directly to this package name.
        sendIntent.putExtra(Intent.EXTRA_TEXT, CardioApplication.getAppContext().getResources().getString(R.string.app_share_text_intent) + "\n " + AppConstants.STORE_URL + CardioApplication.getAppContext().getPackageName());
        sendIntent.setType("text/plain");
        // The intent is built first but sent only while the fragment has a host activity; when
        // detached, the tap does nothing.
        if (getActivity() == null) {
            return;
        }
        getActivity().startActivity(sendIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy so the fragment is not delivered events after it.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_me, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may set the hint before the view exists; onViewCreated fills the fields then.
        if (isVisibleToUser && binding != null) {
            // Uses the same mapping as onViewCreated. Gender 0 shows Female and any other value
            // shows Male. A date of birth equal to the key_not_found string shows N/A.
            if (PrefsManager.getInstance().getIntOrDefault("gender", 0) == 0) {
                binding.genderValue.setText("Female");
            } else {
                binding.genderValue.setText("Male");
            }
            binding.dobValue.setText(PrefsManager.getInstance().getString("date_of_birth").equals(getString(R.string.key_not_found)) ? "N/A" : PrefsManager.getInstance().getString("date_of_birth"));
            // Units fall back to kg and in when none is stored. Heart rate falls back to 0, which
            // shows as 0 bpm.
            binding.weightValue.setText(PrefsManager.getInstance().getMeasurement("weight") + " " + PrefsManager.getInstance().getStringOrDefault("weight_unit", "kg"));
            binding.heightValue.setText(PrefsManager.getInstance().getMeasurement("height") + " " + PrefsManager.getInstance().getStringOrDefault("height_unit", "in"));
            binding.heartRateValue.setText(PrefsManager.getInstance().getIntOrDefault("heart_rate", 0) + " bpm");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup UI, ads, listeners

        // Load the native ad
        AdManager.getInstance().loadNativeAd(
                binding.nativeAdContainer,
                getLayoutInflater(),
                R.layout.ad_app_install_white);

        // The switch is set from the stored flag before its listener is attached. Otherwise,
        // restoring a checked state would run onAlarmToggled and open the time picker on every
        // view creation.
        binding.dailyNotificationSwitch.setChecked(PrefsManager.getInstance().getBoolean(getString(R.string.alarm)));

        binding.dailyNotificationSwitch.setOnCheckedChangeListener((button, isChecked) -> onAlarmToggled(button, isChecked)
        );

        binding.editButton.setOnClickListener(this::openUserData);
        // Music and voice count as on when they have never been saved.
        binding.musicSwitch.setChecked(PrefsManager.getInstance().getBooleanOrDefault("exercise_music", true));
        binding.musicSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onMusicToggled(buttonView, isChecked));
        binding.ttsVoiceSwitch.setChecked(PrefsManager.getInstance().getBooleanOrDefault("unmute_tts", true));
        binding.ttsVoiceSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onTtsToggled(buttonView, isChecked));

        // Check if gender is Female
        int gender = PrefsManager.getInstance().getIntOrDefault("gender", 0);
        if (gender == 0) {
            binding.genderValue.setText("Female");
        }
        // Check if gender is Male
        else {
            binding.genderValue.setText("Male");
        }

// Get the date_of_birth value
        String dob = PrefsManager.getInstance().getString("date_of_birth");
        // The missing case is found by comparing against the key_not_found string, not by a null
        // check.
        if (dob.equals(getString(R.string.key_not_found))) {
            binding.dobValue.setText("N/A"); // Set the text to "N/A" if the date of birth is not found
        } else {
            binding.dobValue.setText(dob);  // Set the date of birth if it exists
        }
        // Set weight
        String weight = PrefsManager.getInstance().getMeasurement("weight") + " " + PrefsManager.getInstance().getStringOrDefault("weight_unit", "kg");
        binding.weightValue.setText(weight);

        // Set height
        String height = PrefsManager.getInstance().getMeasurement("height") + " " + PrefsManager.getInstance().getStringOrDefault("height_unit", "in");
        binding.heightValue.setText(height);

        // Set heart rate
        int heartRate = PrefsManager.getInstance().getIntOrDefault("heart_rate", 0);
        String heartRateText = heartRate + " bpm";
        binding.heartRateValue.setText(heartRateText);
        // Each row forwards to a private handler, which calls the matching action method.
        binding.rateUsLayout.setOnClickListener(this::onRateClick);
        binding.shareItLayout.setOnClickListener(this::onShareClick);
        binding.privacyPolicyLayout.setOnClickListener(this::onPrivacyClick);
        binding.moreAppLayout.setOnClickListener(this::onMoreAppsClick);
        binding.whyAdsText.setOnClickListener(this::onAdsInfoClick);
        binding.upgradeButton.setOnClickListener(this::openPremium);

        // The upgrade row is hidden for premium users and shown otherwise. This is checked only
        // when the view is created.
        if (PrefsManager.getInstance().getBoolean(AppConstants.PREMIUM_KEY)) {
            // user is premium hide unlock premium view
            binding.premiumLayout.setVisibility(View.GONE);
        } else {
            // user is not a premium
            binding.premiumLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the handler can write to views
     * whichever thread posted it. Unlike the preference path, the date of birth is shown exactly
     * as given, with no N/A mapping. Heart rate still comes from PrefsManager rather than from the
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserData message) {
        if (message.getGender() == 0) {
            binding.genderValue.setText("Female");
        } else {
            binding.genderValue.setText("Male");
        }
        binding.weightValue.setText(message.getWeight() + " " + message.getWeightUnit());
        binding.heightValue.setText(message.getHeight() + " " + message.getHeightUnit());
        binding.dobValue.setText(message.getDateOfBirth());
        binding.heartRateValue.setText(PrefsManager.getInstance().getIntOrDefault("heart_rate", 0) + " bpm");
    }
}
