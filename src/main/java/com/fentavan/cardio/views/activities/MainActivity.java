/*
 * Runs the app's main screen: a four-page ViewPager kept in step with a bottom navigation bar, a
 * side drawer of actions, an exit dialog on back press, a banner ad and the Google consent flow.
 * onCreate builds everything in order: binding, drawer toggle, pager adapter, exit dialog and
 * consent request, then the pager, the listeners and the launch-count premium prompt. The binding
 * field is shared by nearly every method, so they can only run after onCreate has set it. The
 * paused flag, written by onPause, onResume and the exit button, decides whether a consent form
 * that finishes loading is shown.
 */
package com.fentavan.cardio.views.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.fentavan.cardio.CardioApplication;
import com.fentavan.cardio.managers.ActivityNavigator;
import com.fentavan.cardio.managers.AdManager;
import com.fentavan.cardio.managers.AnalyticsTracker;
import com.fentavan.cardio.managers.PrefsManager;
import com.workoutapps.cardio.training.app.R;

import callbacks.AdCallback;
import app.databinding.DrawerMainBinding;
import app.cardio.ui.MeFragment;
import app.cardio.ui.ProgressReportFragment;
import app.cardio.ui.TipsFragment;
import app.cardio.ui.WorkoutFragment;
import utils.AppConstants;

import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Used as the log tag and also as the analytics event name logged once in onCreate.
     */
    private final String TAG = MainActivity.class.getSimpleName();
    /**
     * Built once in onCreate by buildExitDialog and only shown by showStyledDialog, which skips
     * the call while it is still null.
     */
    private AlertDialog exitDialog;
    /**
     * True while the activity is paused or exiting; onConsentFormLoaded shows the form only when
     * this is false.
     */
    private boolean paused = false;
    /**
     * Created in onCreate before setupViewPager, which reads it, so the adapter must exist before
     * that call.
     */
    SectionsPagerAdapter pagerAdapter;

    /**
     * Kept in a field because the form loads asynchronously and its onConsentFormLoaded callback
     * must reach the same instance to call show().
     */
    private ConsentForm consentForm;
    private ConsentInformation consentInformation;

    /**
     * Assigned in onCreate by DataBindingUtil; every view access in this class goes through it.
     */
    private DrawerMainBinding binding;


    @SuppressLint("InflateParams")
    private void buildExitDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);

        FrameLayout nativeAdLayout = view.findViewById(R.id.native_ad);
        Button yesButton = view.findViewById(R.id.dialog_yes);
        Button noButton = view.findViewById(R.id.dialog_no);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        exitDialog = builder.create();
        exitDialog.setView(view);

        noButton.setOnClickListener(v -> exitDialog.dismiss());

        // Dismisses first, then sets paused so a consent form that finishes loading during
        // shutdown is not shown, finishes the activity and ends the process with System.exit(0).
        yesButton.setOnClickListener(v -> {
            exitDialog.dismiss();
            paused = true;
            MainActivity.this.finish();
            System.exit(0);
        });
    }

    /**
     * Probes for the package "com.android.vending"; if getPackageInfo succeeds a market: URI is
     * used, and any exception (such as the package not being installed) falls back to the https
     * store page.
     */
    private void rateApp() {
        String url;
        try {
            this.getPackageManager().getPackageInfo("com.android.vending", 0);
            url = "market://details?id=" + this.getPackageName();
        } catch (final Exception e) {
            url = "https://play.google.com/store/apps/details?id=" + this.getPackageName();
        }

        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK together with NEW_DOCUMENT opens the store page as its own task instead of on
        // top of this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(intent);
    }

    /**
     * isInitial is true for the startup check and false when the user asks again from the drawer.
     * Outside the EEA (isRequestLocationInEeaOrUnknown false), the privacy policy page opens only
     * for a user request, never at startup.
     */
    private void requestConsentInfo(final boolean isInitial) {
        // The publisher id comes from string resources and is sent as a one-element array.
        String publisherId = getString(R.string.publisher_id);
        consentInformation.requestConsentInfoUpdate(new String[]{publisherId}, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d(TAG, consentStatus.name());
                // User's consent status successfully updated.
                if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                    // Inside the EEA or an unknown region, the form appears only for status
                    // UNKNOWN; a stored PERSONALIZED or NON_PERSONALIZED choice keeps it hidden,
                    // which is why resetConsent sets UNKNOWN first.
                    if (consentStatus == ConsentStatus.UNKNOWN) {
                        showConsentForm();
                    }
                } else {
                    if (!isInitial) {
                        openPrivacyPolicy();
                    }
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // A failed update is only logged: neither the form nor the privacy policy page
                // opens.
                Log.d(TAG, "onFailedToUpdateConsentInfo: " + errorDescription);
                // User's consent status failed to update.
            }
        });
    }

    /**
     * Buttons are styled after show(); setTransformationMethod(null) removes the all-caps
     * transformation so labels keep their case. Neutral and positive buttons get the primary
     * color, negative gets gray.
     */
    private void showStyledDialog() {
        if (exitDialog != null) {
            exitDialog.show();
            exitDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            exitDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTransformationMethod(null);

            exitDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, android.R.color.darker_gray));
            exitDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTransformationMethod(null);

            exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            exitDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTransformationMethod(null);
        }
    }

    private void showConsentForm() {
        // If the resource string is not a valid URL, the error is logged and the builder receives
        // null.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(getString(R.string.privacy_policy_url));
        } catch (MalformedURLException e) {
            Log.e(TAG, "onConsentInfoUpdated: " + e.getLocalizedMessage());
        }

        consentForm = new ConsentForm.Builder(this, privacyUrl)
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        Log.d(TAG, "onConsentFormClosed");
                        // Stores the npa flag: PERSONALIZED writes false, NON_PERSONALIZED writes
                        // true, and any other closing status leaves the stored value unchanged.
                        if (consentStatus == ConsentStatus.PERSONALIZED) {
                            PrefsManager.getInstance().putBoolean(getString(R.string.npa), false);
                        } else if (consentStatus == ConsentStatus.NON_PERSONALIZED) {
                            PrefsManager.getInstance().putBoolean(getString(R.string.npa), true);
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        // Consent form error.
                        Log.d(TAG, "onConsentFormError: " + errorDescription);
                    }

                    @Override
                    public void onConsentFormLoaded() {
                        // Consent form loaded successfully.
                        Log.d(TAG, "onConsentFormLoaded");
                        // If the activity was paused when loading finished, the form is not shown
                        // and nothing here retries until another consent request runs.
                        if (!paused)
                            consentForm.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form is open
                        Log.d(TAG, "onConsentFormOpened");
                    }
                })
                .build();

        // Loading is asynchronous; the form appears through onConsentFormLoaded, not here.
        consentForm.load();
    }

    /**
     * Reached only from requestConsentInfo when the user asked from the drawer and the request
     * location is outside the EEA.
     */
    private void openPrivacyPolicy() {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policies.example/PrivacyPolicy.htm"));
        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(browserIntent);
    }


    /**
     * The page limit of 1 set here does not last: onCreate sets 4 right after this call, and the
     * later value wins.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);


    }

    /**
     * Maps each bottom navigation id to the page index used by SectionsPagerAdapter (workouts 0,
     * tips 1, progress 2, me 3) and sets the toolbar title. Returning true lets the item show as
     * selected; any other id returns false.
     */
    private boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.workouts:
                binding.appBarMain.toolbar.setTitle("Cardio Workout");
                binding.appBarMain.contentMain.viewPager.setCurrentItem(0);
                return true;
            case R.id.tips:
                binding.appBarMain.toolbar.setTitle("Tips");
                binding.appBarMain.contentMain.viewPager.setCurrentItem(1);
                return true;
            case R.id.progress:
                binding.appBarMain.toolbar.setTitle("Progress Report");
                binding.appBarMain.contentMain.viewPager.setCurrentItem(2);
                return true;
            case R.id.me:
                binding.appBarMain.toolbar.setTitle("Settings");
                binding.appBarMain.contentMain.viewPager.setCurrentItem(3);
                return true;
        }
        return false;
    }

    /**
     * onBackPressed closes the open drawer, and the 500 ms delay lets it close before the feedback
     * screen opens. With the drawer already closed, the same call would show the exit dialog.
     */
    public void onFeedbackClicked() {
        onBackPressed();
        new Handler().postDelayed(this::openFeedback, 500);
    }

    /**
     * Unlike the feedback and privacy actions, this one does not call onBackPressed, so the drawer
     * stays as it is while the developer page opens after 500 ms.
     */
    public void onMoreAppsClicked() {
        new Handler().postDelayed(this::openDeveloperPage, 500);
        AnalyticsTracker.getInstance().logEvent("More Apps", "Clicked");
    }

    /**
     * Closes the drawer, then resets consent after 500 ms; the user sees the form inside the EEA
     * or the policy page outside it.
     */
    public void onPrivacyPolicyClicked() {
        onBackPressed();
        new Handler().postDelayed(this::resetConsent, 500);
        AnalyticsTracker.getInstance().logEvent("Privacy Policy", "Clicked");
    }

    /**
     * The shared text is the share string, a newline and a space, then AppConstants.PLAY_URL
     * followed by the package name, all read through the application context.
     */
    public void shareApp() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra(Intent.EXTRA_TEXT, CardioApplication.getAppContext().getResources().getString(R.string.app_share_text_intent) + "\n " + AppConstants.PLAY_URL+ CardioApplication.getAppContext().getPackageName());
        i.setType("text/plain");
        startActivity(i);
    }

    /**
     * Adds nothing beyond the superclass handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When the drawer is open, it is only closed and the exit dialog stays hidden.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {

            showStyledDialog();

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.premium_layout:
                startActivity(new Intent(MainActivity.this,PremiumActivity.class));
                break;
            case R.id.more_apps_layout:
                onMoreAppsClicked();
                break;
            case R.id.rate_us_layout:
                rateApp();
                break;
            case R.id.privacy_policy_layout:
                onPrivacyPolicyClicked();
                break;
            case R.id.share_app_layout:
                shareApp();
                break;
            case R.id.feedback_layout:
                onFeedbackClicked();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android M and later use the themed getColor with the primary color; older versions use
        // the one-argument overload with white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
        // Must come before any use of binding, which starts on the next line.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        binding.navigationDrawer.setActivity(this);
        setSupportActionBar(binding.appBarMain.toolbar);

        // Links the drawer to the toolbar's navigation icon; syncState aligns the icon with the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, binding.drawerLayout, binding.appBarMain.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        buildExitDialog();


        // Must be set before requestConsentInfo, whose callback and resetConsent also read this
        // field.
        consentInformation = ConsentInformation.getInstance(this);
        // true marks the startup check, so the policy page does not open for users outside the
        // EEA.
        requestConsentInfo(true);

        AnalyticsTracker.getInstance().logEvent(TAG, "Activity opened");

        setupViewPager(binding.appBarMain.contentMain.viewPager);
        binding.appBarMain.toolbar.setTitle("Cardio Workout");
        // Runs before the listener is attached, so the initial selection does not call
        // onNavigationItemSelected.
        binding.appBarMain.contentMain.navigationView.setSelectedItemId(R.id.workouts);

        // With four pages, a limit of 4 keeps every page alive once created, overriding the 1 set
        // in setupViewPager.
        binding.appBarMain.contentMain.viewPager.setOffscreenPageLimit(4);
        binding.navigationDrawer.feedbackLayout.setOnClickListener(this);
        binding.navigationDrawer.premiumLayout.setOnClickListener(this);
        binding.navigationDrawer.rateUsLayout.setOnClickListener(this);
        binding.navigationDrawer.shareAppLayout.setOnClickListener(this);
        binding.navigationDrawer.moreAppsLayout.setOnClickListener(this);
        binding.navigationDrawer.privacyPolicyLayout.setOnClickListener(this);

        // Premium users lose the ad area; the banner ad below is still requested into it.
        if (PrefsManager.getInstance().getBoolean(AppConstants.PREMIUM_KEY))
            binding.appBarMain.contentMain.clAd.setVisibility(View.GONE);

        // The banner is requested even when the ad area is hidden for premium users; the shimmer
        // placeholder is hidden once an ad loads.
        AdManager.getInstance().loadBannerAd(this, binding.appBarMain.contentMain.adViewBottom, new AdCallback() {
            @Override
            public void onAdLoaded() {
                binding.appBarMain.contentMain.shimmerContainer.setVisibility(View.GONE);
            }
        });

        binding.appBarMain.contentMain.navigationView.setOnNavigationItemSelectedListener(item -> onNavigationItemSelected(item));

        binding.appBarMain.contentMain.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the bottom navigation in sync with the swiped page
            @Override
            public void onPageSelected(int position) {

                // Reverse of onNavigationItemSelected: page index to menu id. Positions outside 0
                // to 3 change nothing.
                if (position == 0) {
                    binding.appBarMain.contentMain.navigationView.setSelectedItemId(R.id.workouts);
                } else if (position == 1) {
                    binding.appBarMain.contentMain.navigationView.setSelectedItemId(R.id.tips);
                } else if (position == 2) {
                    binding.appBarMain.contentMain.navigationView.setSelectedItemId(R.id.progress);
                } else if (position == 3) {
                    binding.appBarMain.contentMain.navigationView.setSelectedItemId(R.id.me);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Open the premium screen on every third launch for non-premium users
        if (!PrefsManager.getInstance().getBoolean(AppConstants.PREMIUM_KEY)) {
            // Stores (count + 1) % 3. Starting from 0 the stored values run 1, 2, 0, 1, 2, so the
            // premium screen opens on the second launch and then on every third one.
            PrefsManager.getInstance().putInt("premium", (PrefsManager.getInstance().getInt("premium") + 1) % 3);

            if (PrefsManager.getInstance().getInt("premium") == 2) {
                startActivity(new Intent(MainActivity.this, PremiumActivity.class));
            }
        }

        // Hides the premium row in the drawer for premium users and shows it otherwise.
        if (PrefsManager.getInstance().getBoolean(AppConstants.PREMIUM_KEY)) {
            binding.navigationDrawer.premiumLayout.setVisibility(View.GONE);
        } else {
            binding.navigationDrawer.premiumLayout.setVisibility(View.VISIBLE);
        }

        // From Android 13 posting notifications needs a runtime grant; the request uses code 101
        // and runs only while the permission is not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS},
                        101);
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Read by onConsentFormLoaded to hold back the form while the activity is not in front.
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void openFeedback() {
        ActivityNavigator.getInstance().navigate(this, FeedbackActivity.class, true);
    }

    /**
     * Tries the market: developer URI first; if no activity can handle it, opens the same page
     * over https.
     */
    private void openDeveloperPage() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://developer?id=YOUR_DEVELOPER_ID")));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
        }
    }

    /**
     * Setting UNKNOWN lets requestConsentInfo show the form again; isInitial false makes it open
     * the policy page when the request location is outside the EEA.
     */
    private void resetConsent() {
        // Setting UNKNOWN makes the EEA branch of requestConsentInfo show the form again.
        consentInformation.setConsentStatus(ConsentStatus.UNKNOWN);
        requestConsentInfo(false);
    }


    /**
     * Holds exactly four pages. getItem builds a new fragment for each position;
     * FragmentPagerAdapter calls it only for pages its FragmentManager does not already hold.
     * Titles and fragments use the same index order as the bottom navigation.
     */
    class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Position 0 and any out-of-range position both give "Workout".
            switch (position) {

                case 1:
                    return "Tips";
                case 2:
                    return "Progress";
                case 3:
                    return "Me";
                case 0:
                default:
                    return "Workout";
            }

        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return new TipsFragment();

                case 2:
                    return new ProgressReportFragment();

                case 3:
                    return new MeFragment();

                case 0:
                default:
                    return new WorkoutFragment();

            }
        }
    }
}
