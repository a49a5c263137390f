// Stand-in for the billing wrapper's product listener, which no registry here serves (see
// billing.BillingClient).
package listeners;

import java.util.List;

import models.Product;

public interface ProductListener {
    void onLoadStarted();

    void onLoadFailed();

    void onSetupFailed();

    void onPurchaseStarted();

    void onPurchaseCancelled();

    void onPurchaseFailed();

    void onSetupComplete();

    void onProductsLoaded(List<Product> products);

    void onPurchaseCompleted();
}
