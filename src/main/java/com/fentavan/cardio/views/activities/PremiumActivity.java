/*
 * Subscription screen with three plan rows (one month, three months, a year), a buy button and two
 * exit buttons. The year row is marked before any prices are known. The billing client then loads
 * products and, on the UI thread, fills each row's price text and keeps the matching Product,
 * making the year product the default choice. Row taps move a single tick and a single selected
 * state between rows through selectedIndicator and selectedPlanView, and the buy button purchases
 * whichever Product is selected. Going premium writes two preference flags, turns ads off and
 * restarts the app at StartActivity on a cleared task.
 */
package com.fentavan.cardio.views.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import billing.BillingClient;
import billing.BillingError;

import com.fentavan.cardio.managers.AdManager;
import com.fentavan.cardio.managers.PrefsManager;
import com.workoutapps.cardio.training.app.R;

import app.databinding.AbstractSubscriptionBinding;

import java.util.List;

import listeners.BillingStateListener;
import listeners.ProductListener;

import models.Product;

import utils.AppConstants;

/**
 * Activity to show subscriptions
 */

public class PremiumActivity extends AppCompatActivity implements View.OnClickListener {

    private AbstractSubscriptionBinding binding;
    /**
     * Tick image of the row currently chosen. Every click first resets it to unchecked.
     */
    private ImageView selectedIndicator;
    /**
     * Row currently drawn as selected. It is deselected when another row takes over.
     */
    private View selectedPlanView;

    BillingClient billingClient;
    /**
     * Each product stays null until its id appears in a product load. selectedProduct is also null
     * until a row tap or the year product sets it.
     */
    Product oneMonthProduct = null, threeMonthProduct = null, yearProduct = null, selectedProduct = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary,getTheme()));
        }else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.white));
        }
        binding = (AbstractSubscriptionBinding)
                DataBindingUtil.setContentView(this, R.layout.activity_premium);
        // Marks the year row before products load so the screen opens with a default choice.
        // selectedProduct is only set once the year product arrives.
        selectYearPlan();

        billingClient = new BillingClient();
        loadProducts();

        binding.threeMonthLayout.setOnClickListener(this);
        binding.oneMonthLayout.setOnClickListener(this);
        binding.yearLayout.setOnClickListener(this);
        binding.buyNowButton.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.continueButton.setOnClickListener(this);

    }


    private void loadProducts(){
        billingClient.queryProducts(this, "item_1month", new ProductListener() {
            @Override
            public void onLoadStarted() {

            }

            @Override
            public void onLoadFailed() {

            }

            @Override
            public void onSetupFailed() {

            }

            @Override
            public void onPurchaseStarted() {

            }

            @Override
            public void onPurchaseCancelled() {

            }

            @Override
            public void onPurchaseFailed() {

            }

            @Override
            public void onSetupComplete() {

            }

            @Override
            public void onProductsLoaded(List<Product> products) {
                // Binding views are changed here, so the loop is posted to the UI thread. Products
                // whose id is none of the three known ids are ignored.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < products.size(); i++) {
                            if(products.get(i).getDetails().getProductId().equals("item_1month")){
                                oneMonthProduct = products.get(i);
                                binding.oneMonthPackage.setText("Subscribe for " + oneMonthProduct.getPricing().getFormattedPrice());
                            }
                            else if(products.get(i).getDetails().getProductId().equals("item_3month")){
                                threeMonthProduct = products.get(i);
                                binding.threeMonthPackage.setText("Subscribe for " + threeMonthProduct.getPricing().getFormattedPrice());
                            }
                            else if(products.get(i).getDetails().getProductId().equals("item_year")){
                                yearProduct = products.get(i);
                                // The year product becomes the default purchase target, matching
                                // the row marked in selectYearPlan.
                                selectedProduct = yearProduct;
                                binding.yearCheck.setImageDrawable(getResources().getDrawable(R.drawable.tick_icon_checked));
                                binding.yearPrice.setText("Subscribe for " + yearProduct.getPricing().getFormattedPrice());
                            }
                        }
                    }
                });
            }

            @Override
            public void onPurchaseCompleted() {

            }
        }, new BillingStateListener() {
            @Override
            public void onSetupStarted() {

            }

            @Override
            public void onSetupFinished() {

            }

            @Override
            public void onError(BillingError error) {

                onPurchaseSuccess();

            }
        });
    }

    /**
     * Example: with the year row selected, a tap on the three-month row unchecks the year tick,
     * checks the three-month tick and stores threeMonthProduct. It then moves the selected state
     * from the year layout to the three-month layout.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if(selectedIndicator != null) {
            selectedIndicator.setImageDrawable(getResources().getDrawable(R.drawable.tick_icon_unchecked));
        }

        // Buys selectedProduct as left by the last row tap or by the product load.
        if(id == R.id.btnBuyNow){
           billingClient.purchase(this, selectedProduct);
        }
        else if(id== R.id.rl3Months){

            binding.threeMonthCheck.setVisibility(View.VISIBLE);
            binding.threeMonthCheck.setImageDrawable(getResources().getDrawable(R.drawable.tick_icon_checked));
            selectedIndicator = binding.threeMonthCheck;
            selectedProduct = threeMonthProduct;
            binding.threeMonthLayout.setSelected(true);
            if(selectedPlanView != null)
                selectedPlanView.setSelected(false);

            selectedPlanView = binding.threeMonthLayout;
        }
        else if(id== R.id.rlYear){

            binding.yearCheck.setVisibility(View.VISIBLE);
            binding.yearCheck.setImageDrawable(getResources().getDrawable(R.drawable.tick_icon_checked));
            selectedIndicator = binding.yearCheck;
            selectedProduct =yearProduct;
            binding.yearLayout.setSelected(true);
            if(selectedPlanView != null)
                selectedPlanView.setSelected(false);

            selectedPlanView = binding.yearLayout;
        }else if(id== R.id.rl1Month){

            binding.oneMonthCheck.setVisibility(View.VISIBLE);
            binding.oneMonthCheck.setImageDrawable(getResources().getDrawable(R.drawable.tick_icon_checked));
            selectedIndicator = binding.oneMonthCheck;
            selectedProduct = oneMonthProduct;
            binding.oneMonthLayout.setSelected(true);
            if(selectedPlanView != null)
                selectedPlanView.setSelected(false);

            selectedPlanView = binding.oneMonthLayout;
        }else if(id == R.id.btnClose || id == R.id.btnContinue){

            AdManager.getInstance().showInterstitialAd(this);
            finish();
        }
    }

    /**
     * Sets PREMIUM and no_ads, which StartActivity reads to skip its splash ad and its app-open
     * ad, and tells AdManager to drop ads. It then restarts at StartActivity with a new task, so
     * no earlier screen survives with ads still on.
     */
    private void onPurchaseSuccess(){
        PrefsManager.getInstance().putBoolean(AppConstants.PREMIUM, true);
        PrefsManager.getInstance().putBoolean("no_ads", true);
        AdManager.getInstance().setNoAds(true);


        Intent intent = new Intent(this, StartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        finish();

    }

    private void selectYearPlan(){
        binding.yearCheck.setVisibility(View.VISIBLE);
        binding.yearCheck.setImageDrawable(getResources().getDrawable(R.drawable.tick_icon_checked));
        selectedIndicator = binding.yearCheck;
        binding.yearLayout.setSelected(true);
        selectedPlanView = binding.yearLayout;

    }

    /**
     * Back shows an interstitial and finishes instead of using the default back handling.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance().showInterstitialAd(this);

        finish();

    }
}
