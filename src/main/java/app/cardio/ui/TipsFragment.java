/*
 * Shows a menu of content links with a native ad: taps open the RSS feed, the tips-and-motivation
 * activity in one of two modes, or the developer's store page. onCreateView inflates the layout,
 * and onViewCreated then wires the four click targets and requests the ad.
 */
package app.cardio.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.fentavan.cardio.managers.AdManager;
import com.fentavan.cardio.managers.AnalyticsTracker;
import com.fentavan.cardio.views.activities.RssFeedActivity;
import com.fentavan.cardio.views.activities.TipsAndMotivationActivity;
import com.workoutapps.cardio.training.app.R;

import app.databinding.OptionsBinding;

public class TipsFragment extends Fragment {

    OptionsBinding binding;

    /**
     * Tries the store app's market scheme first; if no activity handles it, the
     * ActivityNotFoundException sends the same request to the web store page.
     */
    private void openDeveloperPage() {
        try {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=YOUR_DEVELOPER_ID"));
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
        }
    }

    private void onRssClicked(View v) {
        // requireActivity() throws if the fragment is detached, so these handlers assume the click
        // happens while attached.
        startActivity(new Intent(requireActivity(), RssFeedActivity.class));
    }

    /**
     * Tips and motivation open the same activity and differ only in the isBenefit extra, which is
     * true here and false in onMotivationClicked.
     */
    private void onTipsClicked(View v) {
        Intent tipsAndMotivationActivity = new Intent(requireActivity(), TipsAndMotivationActivity.class);
        tipsAndMotivationActivity.putExtra("isBenefit", true);
        startActivity(tipsAndMotivationActivity);
    }

    private void onMotivationClicked(View v) {
        Intent tipsAndMotivationActivity = new Intent(requireActivity(), TipsAndMotivationActivity.class);
        tipsAndMotivationActivity.putExtra("isBenefit", false);
        startActivity(tipsAndMotivationActivity);
    }

    private void onMoreAppsClicked(View v) {
        openMoreApps();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_tips, viewGroup, false);

        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Food and lifestyle opens the RSS feed, benefits opens the tips mode and cautions opens
        // the motivation mode.
        binding.foodAndLifestyleLayout.setOnClickListener(v -> onRssClicked(v));
        binding.benefitsLayout.setOnClickListener(v -> onTipsClicked(v));
        binding.cautionsLayout.setOnClickListener(v -> onMotivationClicked(v));
        // The native ad is inflated from the ad_app_install layout into adViewNative.
        AdManager.getInstance().loadNativeAd(binding.adViewNative, getLayoutInflater(), R.layout.ad_app_install);
        binding.moreAppsLayout.setOnClickListener(v -> onMoreAppsClicked(v));

    }

    public void openMoreApps() {
        // The page opens 500 ms later on the thread's looper, if the fragment is still attached to
        // its activity, while the analytics event is logged straight away.
        new Handler().postDelayed(() -> {
            if (isAdded()) openDeveloperPage();
        }, 500);
        AnalyticsTracker.getInstance().logEvent("More Apps", "Clicked");
    }
}
