// Stand-in for the billing wrapper's product and purchase listener, which no registry here serves
// (see billing.BillingManager).
package listeners;

import java.util.List;

import models.Product;

public interface PurchaseListener {
    void onProductsLoaded(List<Product> products);

    void onPurchaseStarted();

    void onPurchaseSuccess();

    void onPurchaseCancelled();

    void onPurchaseFailed();

    void onPurchasePending();

    void onAlreadyOwned();

    void onProductUnavailable();

    void onBillingUnavailable();
}
