/*
 * Shows a swipeable series of tip pages in a ViewPager whose content and page count depend on the
 * isBenefit intent extra: six pages when it is true or absent, eight when it is false. onCreate
 * reads that extra, picks the adapter and dotCount, and then builds one dot per page, so dotCount
 * must be final before initDots runs. A page-change listener keeps the highlighted dot and the
 * next arrow's visibility in step with the selected page, while the next and previous controls
 * move the pager by one page. A bottom banner ad and an interstitial are requested on entry, and
 * back navigation plays a right-slide transition.
 */
package com.fentavan.cardio.views.activities;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fentavan.cardio.managers.AdManager;
import com.fentavan.cardio.managers.AnalyticsTracker;
import com.fentavan.cardio.managers.PrefsManager;
import com.workoutapps.cardio.training.app.R;

import app.ui.adapters.TipsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import callbacks.AdCallback;
import utils.AppConstants;

public class TipsAndMotivationActivity extends AppCompatActivity {
    ViewPager pager;
    TipsPagerAdapter adapter;
    LinearLayout swipeLayout;
    AppCompatImageView backButton;
    private List<ImageView> dots;
    TextView previousText;
    ImageView  nextButton;
    /**
     * Page and dot count; 6 matches the isBenefit default, and onCreate overwrites it with 6 or 8
     * before initDots reads it.
     */
    int dotCount=6;
    boolean isBenefit=true;

    private void onBackClicked(View view){
        onBackPressed();
    }

    /**
     * Builds dotCount empty-circle ImageViews into the dots layout, selects the first, then
     * registers the listener that drives highlightDot and the next arrow. It reads pager, so it
     * must run after pager is assigned, as onCreate does.
     */
    public void initDots(){
        dots = new ArrayList<ImageView>();
        LinearLayout dotLayout = findViewById(R.id.dots);
        for(int i = 0; i < dotCount; i++){

            ImageView dot = new ImageView(this);
            dot.setImageDrawable(getResources().getDrawable(R.drawable.empty_circle));
            dotLayout.addView(dot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dots.add(dot);
        }
        highlightDot(0);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // One-based page number: with isBenefit, index 5 gives 6 and hides the arrow;
                // otherwise index 7 gives 8. Any other page shows it again, so swiping back
                // restores it.
                int itemCount=i+1;
                // hide the next button on the last page
                if((isBenefit&&itemCount==6)||(itemCount==8)) nextButton.setVisibility(View.GONE);
                else nextButton.setVisibility(View.VISIBLE);
                highlightDot(i);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Repaints every dot, filled only at position; it expects dots to hold dotCount entries, which
     * only initDots creates.
     */
    public void highlightDot(int position){
        Resources res = getResources();

        for(int i = 0; i < dotCount; i++){
            Drawable drawable = res.getDrawable(i == position ? R.drawable.filled_circle : R.drawable.empty_circle);
            dots.get(i).setImageDrawable(drawable);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the right-slide animation replaces the default transition of the
        // finishing activity.
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme-aware getColor overload exists from API 23; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));
        }else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        setContentView(R.layout.activity_tips_and_motivation);
        if(getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }


        FrameLayout adContainer = findViewById(R.id.adViewBottom);
        ConstraintLayout clAd = findViewById(R.id.cl_ad);
        ShimmerFrameLayout shimmer = findViewById(R.id.shimmer_view_container);

        previousText = findViewById(R.id.tvPrevius);
        nextButton = findViewById(R.id.ivNext);
        AnalyticsTracker.getInstance().logEvent("TIPS_AND_MOTIVATION", "TIPS_AND_MOTIVATION");

        AdManager.getInstance().showInterstitialAd(this);
        backButton = findViewById(R.id.back);

        // With ads removed the whole ad area is hidden; the banner callback below only clears the
        // shimmer placeholder once an ad loads.
        if (PrefsManager.getInstance().isFlagSet(AppConstants.ADS_REMOVED)) {
            clAd.setVisibility(View.GONE);
        }

        AdManager.getInstance().loadBannerAd(this, adContainer, new AdCallback() {
            @Override
            public void onAdLoaded() {

                shimmer.setVisibility(View.GONE);
            }
        });

        backButton.setOnClickListener(v -> onBackClicked(v));

        // A missing intent or extra keeps the default true, which selects the six-page variant.
        if(getIntent()!=null&&getIntent().hasExtra("isBenefit")) isBenefit=getIntent().getBooleanExtra("isBenefit",true);

        pager = findViewById(R.id.viewpager);
        if(isBenefit){
            adapter = new TipsPagerAdapter(this,true);
            dotCount=6;
        }
        else {
            adapter = new TipsPagerAdapter(this,false);
            dotCount=8;
        }
        pager.setAdapter(adapter);
        swipeLayout=findViewById(R.id.swipe);
        // Dots and the page listener exist only above Lollipop; on Lollipop and below the swipe
        // hint layout is shown instead and page changes never hide the next arrow.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP){
            initDots();

        }else {
            swipeLayout.setVisibility(View.VISIBLE);
        }
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager clamps the index, so next on the last page or previous on the first
                // leaves the page unchanged.
                pager.setCurrentItem((pager.getCurrentItem() + 1), true);
            }
        });
        previousText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pager.setCurrentItem((pager.getCurrentItem() - 1), true);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow acts like back; there is no return inside the case, so super is
        // still called for every item, home included.
        switch (item.getItemId()){
            case android.R.id.home:{
                onBackPressed();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
