/*
 * Sets up process-wide state when the app starts: it publishes the application object and its
 * context through static getters, starts the speech manager, then opens a billing connection for
 * the "item_1month" product. When the product list arrives, the premium and no-ads preference
 * flags and the ad manager's no-ads switch are all set from whether a loaded product carries a
 * purchase. It also hands WorkManager a default configuration.
 */
package com.fentavan.cardio;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.work.Configuration;

import com.fentavan.cardio.managers.AdManager;
import com.fentavan.cardio.managers.PrefsManager;
import com.fentavan.cardio.managers.SpeechManager;

import billing.BillingError;
import billing.BillingManager;

import utils.AppConstants;

import listeners.BillingConnectionListener;
import listeners.PurchaseListener;

import models.Product;

import java.util.List;

public class CardioApplication extends Application implements Configuration.Provider {
    /**
     * Both statics are null until onCreate runs and are assigned before any manager starts, so
     * code reached from SpeechManager.init or the billing callbacks can already call getInstance
     * or getAppContext.
     */
    private static CardioApplication instance;
    BillingManager billingManager;
    private static Context appContext;
    Product premiumPurchase = null;

    public static Context getAppContext() {
        return appContext;
    }

    public static CardioApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so installing MultiDex here makes classes in
        // secondary dex files loadable before onCreate touches the managers.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        instance = this;
        SpeechManager.init(this);
        billingManager = new BillingManager();
        setupBilling();
    }

    /** No start-up provider runs here, so WorkManager starts on its first use with this configuration. */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    private void setupBilling() {
        // Only the listener's onProductsLoaded acts on the result; every other purchase and
        // connection callback has an empty body.
        billingManager.startConnection(this, "item_1month", new PurchaseListener() {
            @Override
            public void onProductsLoaded(List<Product> listProduct) {
                // The loop keeps the last product with a purchase: if items 0 and 2 both carry
                // one, premiumPurchase ends as item 2. An empty list leaves the field as it was.
                for (int i = 0; i < listProduct.size(); i++) {
                    if (listProduct.get(i).getPurchase() != null) {
                        premiumPurchase = listProduct.get(i);
                    }
                }
                // An owned subscription unlocks premium and removes ads
                if (premiumPurchase != null && premiumPurchase.getPurchase() != null) {
                    PrefsManager.getInstance().putBoolean(AppConstants.HAS_SUBSCRIBED, true);
                    PrefsManager.getInstance().putBoolean("no_ads", true);
                    AdManager.getInstance().setNoAds(true);

                } else {
                    // Writing false here as well as true above keeps the two stored flags and the
                    // ad manager in agreement whichever way the check falls.
                    PrefsManager.getInstance().putBoolean(AppConstants.HAS_SUBSCRIBED, false);
                    PrefsManager.getInstance().putBoolean("no_ads", false);
                    AdManager.getInstance().setNoAds(false);
                }
            }

            @Override
            public void onPurchaseStarted() {

            }

            @Override
            public void onPurchaseSuccess() {

            }

            @Override
            public void onPurchaseCancelled() {

            }

            @Override
            public void onPurchaseFailed() {

            }

            @Override
            public void onPurchasePending() {

            }

            @Override
            public void onAlreadyOwned() {

            }

            @Override
            public void onProductUnavailable() {

            }

            @Override
            public void onBillingUnavailable() {

            }
        }, new BillingConnectionListener() {
            @Override
            public void onConnected() {

            }

            @Override
            public void onDisconnected() {

            }

            @Override
            public void onError(BillingError error) {

            }
        });
    }
}
