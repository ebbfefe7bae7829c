/* Stand-in for the store's billing client, an outside service not part of this build: it lists only the products a test adds, and no purchase is ever paid. */
package support;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import listeners.BillingSetupListener;

import purchase.PurchaseCallback;

public class SubscriptionManager {
    /** A product offered by the store. */
    public static final class Product {
        public final String id;
        public final String title;
        public final String price;

        public Product(String id, String title, String price) {
            this.id = id;
            this.title = title;
            this.price = price;
        }
    }

    /** The store's products; empty unless a test adds some. */
    public static final List<Product> products = new ArrayList<>();

    public final Activity activity;
    public final PurchaseCallback callback;

    public SubscriptionManager(Activity activity, PurchaseCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void startConnection(BillingSetupListener listener) {
        listener.onBillingSetupFinished();
    }

    public void launchPurchase(Activity activity, Product product) {
        callback.onPurchaseResult(false);
    }
}
