package billing;

import com.ralbevio.keyboardforiphone13.activities.PremiumActivity;

import support.SubscriptionManager;

/** Starts the purchase of a product tapped on the premium screen. */
public final class BillingHelper {
    public final PremiumActivity activity;

    public BillingHelper(PremiumActivity activity) {
        this.activity = activity;
    }

    public void buy(SubscriptionManager.Product product) {
        activity.subscriptionManager.launchPurchase(activity, product);
    }
}
