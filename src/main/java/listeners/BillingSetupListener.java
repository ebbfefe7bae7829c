/*
 * Fills the premium screen once billing setup finishes. The products in SubscriptionManager are
 * copied into the activity's premiumItems list. With none, the list is hidden and the no-data text
 * shown; otherwise the list is shown with a new PremiumAdapter and a vertical LinearLayoutManager.
 */
package listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.PremiumAdapter;

import com.ralbevio.keyboardforiphone13.activities.PremiumActivity;

import support.SubscriptionManager;

/** Told when the billing client is set up; lists its products or shows the no-data text. */
public final class BillingSetupListener {
    public final PremiumActivity activity;

    public BillingSetupListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public void onBillingSetupFinished() {
        // Clearing first makes a repeated setup callback replace the products rather than append
        // duplicates.
        activity.premiumItems.clear();
        activity.premiumItems.addAll(SubscriptionManager.products);
        if (activity.premiumItems.isEmpty()) {
            activity.premiumList.setVisibility(View.GONE);
            activity.noDataText.setVisibility(View.VISIBLE);
        } else {
            activity.premiumList.setVisibility(View.VISIBLE);
            activity.noDataText.setVisibility(View.GONE);
            // A fresh adapter over premiumItems is built each time products are found.
            activity.premiumAdapter = new PremiumAdapter(activity, activity.premiumItems);
            activity.premiumList.setLayoutManager(new LinearLayoutManager(activity));
            activity.premiumList.setAdapter(activity.premiumAdapter);
        }
    }
}
