package app.cardio.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.f_2;
import androidx.fragment.app.d_2;

import com.bumptech.glide.b_2;
import com.fentavan.cardio.managers.AdManager;
import com.fentavan.cardio.managers.PrefsManager;
import com.workoutapps.cardio.training.app.R;

import callbacks.AdCallback;
import utils.AppConstants;
import app.databinding.ExerciseDetailBinding;
import app.tracker.entities.PlanExerciseDetail;

public class ExerciseDetailDialog extends d_2 {

    ExerciseDetailBinding binding;

    private void onCloseClicked(View v) {
        dismissDialog();
    }

    /**
     * Only id, title and detail travel in the arguments, and the view reads those three keys back.
     */
    public static ExerciseDetailDialog newInstance(PlanExerciseDetail exerciseDetail) {
        ExerciseDetailDialog dialog = new ExerciseDetailDialog();
        Bundle args = new Bundle();
        args.putString("id", exerciseDetail.getId());
        args.putString("title", exerciseDetail.getTitle());
        args.putString("detail", exerciseDetail.getDetail());
        dialog.P1(args);
        return dialog;
    }

    private void dismissDialog() {
        if (y() != null) {
            i2();
        }
    }

    @Override
    public void G0(Bundle bundle) {
        super.G0(bundle);
        s2(0, R.style.FullScreenDialogStyle);
    }

    @Override
    public View L0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.L0(layoutInflater, viewGroup, bundle);
        binding = (ExerciseDetailBinding) f_2.d(layoutInflater, R.layout.dialog_exercise_detail, viewGroup, false);

        // Detail text is rendered as HTML.
        binding.playExerciseDetail.setText(Html.fromHtml(D().getString("detail")));
        binding.exeTitlePlay.setText(D().getString("title"));

        // Loads the animation from assets/images/<id>.gif, so every exercise id needs a matching
        // GIF there.
        String imageAssetUrl = "file:///android_asset/images/" + D().getString("id") + ".gif";
        b_2.u(this)
                .t(imageAssetUrl)
                .A0(binding.imageAnimations);

        // When ads were removed, the ad container is hidden.
        if (PrefsManager.getInstance().getBoolean(AppConstants.KEY_ADS_REMOVED)) {
            binding.clAd.setVisibility(View.GONE);
        }

        AdManager.getInstance().loadBannerAd(G1(), binding.adViewBottom, new AdCallback() {
            @Override
            public void onAdLoaded() {
                // The shimmer placeholder stays visible until a banner has loaded.
                ExerciseDetailDialog.this.binding.shimmerContainer.setVisibility(View.GONE);
            }
        });

        binding.cancelImage.setOnClickListener(view -> onCloseClicked(view));

        return binding.p();
    }

    @Override
    public void Z1(boolean z) {
        super.Z1(z);

    }

    @Override
    public void c1() {
        super.c1();
        k2().setOnKeyListener((dialog, keyCode, event) -> onDialogKey(dialog, keyCode, event));
    }

    /**
     * Back dismisses the dialog but returns false, so the event is not consumed. Other keys are
     * left alone.
     */
    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissDialog();
            return false;
        }
        return false;
    }

    @Override
    public void e1() {
        super.e1();
        Dialog dialog = k2();
        if (dialog != null) {
            // -1 is MATCH_PARENT for both width and height, which makes the dialog fill the
            // window.
            dialog.getWindow().setLayout(-1, -1);
        }
    }
}
