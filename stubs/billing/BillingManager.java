// Stand-in for the billing wrapper, which no registry here serves. It answers unpaid and talks to
// no store: a connection reports connected and then the three subscriptions (item_1month,
// item_3month, item_year) with their ids and prices, none owned. It never reports an error and no
// purchase completes. Only a test may mark a product owned, through setOwnedPurchaseForTesting.
// Callbacks come on the main looper.
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import listeners.BillingConnectionListener;
import listeners.PurchaseListener;
import models.Product;

public class BillingManager {
    private static final String[] PRODUCT_IDS = {"item_1month", "item_3month", "item_year"};
    private static final String[] PRICES = {"$2.99", "$6.99", "$19.99"};
    private static String ownedProductIdForTesting;

    /**
     * Test only: the next product load (of BillingManager or BillingClient) reports productId as
     * owned, with a purchase. The app itself never calls this.
     */
    public static synchronized void setOwnedPurchaseForTesting(String productId) {
        ownedProductIdForTesting = productId;
    }

    /** The three subscriptions, none owned unless a test asked for one (used once). */
    static synchronized List<Product> loadProducts() {
        List<Product> products = new ArrayList<>();
        for (int i = 0; i < PRODUCT_IDS.length; i++) {
            boolean owned = PRODUCT_IDS[i].equals(ownedProductIdForTesting);
            products.add(new Product(PRODUCT_IDS[i], PRICES[i], owned ? new Product.Purchase(PRODUCT_IDS[i]) : null));
        }
        ownedProductIdForTesting = null;
        return products;
    }

    public void startConnection(Context context, String productId, PurchaseListener purchaseListener,
                                BillingConnectionListener connectionListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            connectionListener.onConnected();
            purchaseListener.onProductsLoaded(loadProducts());
        });
    }
}
