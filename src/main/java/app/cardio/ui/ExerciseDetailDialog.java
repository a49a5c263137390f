/*
 * Shows one exercise full screen: newInstance packs the exercise's id, formatted title and
 * description into the fragment arguments, and onCreateView reads them back to set the title,
 * render the description as HTML and load the matching GIF from the app's assets. Below sits a
 * banner ad with a shimmer placeholder that is hidden once the ad loads, and the whole ad area is
 * hidden when the ads-removed preference is set. The close image and the back key both close the
 * dialog through dismissDialog.
 */
package app.cardio.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.fentavan.cardio.managers.AdManager;
import com.fentavan.cardio.managers.PrefsManager;
import com.workoutapps.cardio.training.app.R;

import callbacks.AdCallback;
import utils.AppConstants;
import utils.AppUtils;
import app.databinding.ExerciseDetailBinding;
import app.tracker.entities.PlanExerciseDetail;

public class ExerciseDetailDialog extends DialogFragment {

    ExerciseDetailBinding binding;

    private void onCloseClicked(View v) {
        dismissDialog();
    }

    /**
     * Everything the view needs travels in the arguments bundle, which the fragment manager keeps
     * when the fragment is recreated; the id is stored unformatted because it also names the GIF
     * asset.
     */
    public static ExerciseDetailDialog newInstance(PlanExerciseDetail exerciseDetail) {
        ExerciseDetailDialog dialog = new ExerciseDetailDialog();
        Bundle args = new Bundle();
        args.putString("id", exerciseDetail.exeTitleId);
        args.putString("title", AppUtils.formatName(exerciseDetail.exeTitleId));
        args.putString("detail", exerciseDetail.exeDescription);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Dismisses only while attached to an activity, so a click or key event arriving after
     * detachment does nothing.
     */
    private void dismissDialog() {
        if (getActivity() != null) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle has to run before the dialog is created, and onCreate comes before that point.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_exercise_detail, viewGroup, false);

        // getArguments() must be non-null here, so the dialog has to be built through newInstance.
        binding.playExerciseDetail.setText(Html.fromHtml(getArguments().getString("detail")));
        binding.exeTitlePlay.setText(getArguments().getString("title"));

        String imageAssetUrl = "file:///android_asset/images/" + getArguments().getString("id") + ".gif";
        Glide.with(this)
                .load(imageAssetUrl)
                .into(binding.imageAnimations);

        if (PrefsManager.getInstance().getBoolean(AppConstants.KEY_ADS_REMOVED)) {
            binding.clAd.setVisibility(View.GONE);
        }

        AdManager.getInstance().loadBannerAd(requireActivity(), binding.adViewBottom, new AdCallback() {
            @Override
            public void onAdLoaded() {
                ExerciseDetailDialog.this.binding.shimmerContainer.setVisibility(View.GONE);
            }
        });

        binding.cancelImage.setOnClickListener(view -> onCloseClicked(view));

        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setOnKeyListener((dialog, keyCode, event) -> onDialogKey(dialog, keyCode, event));
    }

    /**
     * Both branches return false, so no key is consumed and the dialog's own back handling still
     * runs after dismissDialog.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissDialog();
            return false;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog() is null when the fragment is not shown as a dialog, hence the check.
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog fills the window.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
