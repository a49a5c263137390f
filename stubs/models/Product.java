// Stand-in for the billing wrapper's product model, which no registry here serves (the sources
// also import it as products.Product: one class). A subscription product with its id, its
// formatted price and the purchase that owns it (null while it is not owned).
package models;

public class Product {
    private final Details details;
    private final Pricing pricing;
    private final Purchase purchase;

    public Product(String productId, String formattedPrice, Purchase purchase) {
        this.details = new Details(productId);
        this.pricing = new Pricing(formattedPrice);
        this.purchase = purchase;
    }

    public Details getDetails() {
        return details;
    }

    public Pricing getPricing() {
        return pricing;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public static class Details {
        private final String productId;

        Details(String productId) {
            this.productId = productId;
        }

        public String getProductId() {
            return productId;
        }
    }

    public static class Pricing {
        private final String formattedPrice;

        Pricing(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }

    public static class Purchase {
        private final String productId;

        public Purchase(String productId) {
            this.productId = productId;
        }
    }
}
