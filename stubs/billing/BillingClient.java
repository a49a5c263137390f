// Stand-in for the billing wrapper's product client, which no registry here serves. It answers
// unpaid and talks to no store: a query reports setup finished and then the products of
// BillingManager (none owned). A purchase only reports that it started; it never completes, and
// no error is reported. Callbacks come on the main looper.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import listeners.BillingStateListener;
import listeners.ProductListener;
import models.Product;

public class BillingClient {
    private ProductListener productListener;

    public void queryProducts(Context context, String productId, ProductListener productListener,
                              BillingStateListener stateListener) {
        this.productListener = productListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            stateListener.onSetupFinished();
            productListener.onSetupComplete();
            productListener.onProductsLoaded(BillingManager.loadProducts());
        });
    }

    public void purchase(Activity activity, Product product) {
        if (productListener != null && product != null) {
            new Handler(Looper.getMainLooper()).post(() -> productListener.onPurchaseStarted());
        }
    }
}
