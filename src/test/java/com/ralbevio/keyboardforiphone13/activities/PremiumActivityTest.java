/*
 * Robolectric tests drive the premium screen through its empty state, a filled product list and a
 * purchase result, and check that the premium flag turns on only when the purchase callback
 * reports success. Each test builds a new activity, but the premium flag and the product list are
 * static and shared, so the teardown clears both. Without that reset, a purchase or a product
 * added in one test would change what the next test sees.
 */
package com.ralbevio.keyboardforiphone13.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralbevio.keyboardforiphone13.R;
import com.ralbevio.keyboardforiphone13.settings.KeyboardSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import purchase.PurchaseCallback;

import support.SubscriptionManager;

/** The premium screen over the stand-in billing client, which never takes a payment. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    /**
     * Reads the text from the tvToast view inside the latest toast's custom layout, not from the
     * toast's own text, so it only works for toasts built with that layout. It throws if no toast
     * has been shown.
     */
    static String latestToastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString();
    }

    /**
     * Runs after every test so that the static flag and product list start clean, whatever order
     * JUnit runs the tests in.
     */
    @After
    public void reset() {
        KeyboardSettings.isPremium = false;
        SubscriptionManager.products.clear();
    }

    @Test
    public void withNoProductsTheNoDataTextShows() {
        // No products were added, so setup should leave the list hidden, the no-data text shown
        // and premiumItems empty.
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tvNoDataFound).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rvPremium).getVisibility());
        assertTrue(screen.premiumItems.isEmpty());
        assertFalse(KeyboardSettings.isPremium);
    }

    @Test
    public void tappingAProductIsAnsweredUnpaid() {
        // Products are added before the activity is built, because the test expects the list to be
        // filled as soon as setup finishes.
        SubscriptionManager.products.add(new SubscriptionManager.Product("monthly", "Monthly", "$1.99"));
        SubscriptionManager.products.add(new SubscriptionManager.Product("yearly", "Yearly", "$9.99"));
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.tvNoDataFound).getVisibility());
        RecyclerView list = screen.findViewById(R.id.rvPremium);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // Robolectric does not lay out views by itself. Measuring and laying out in a 1000 by 1000
        // box makes the RecyclerView bind its rows; without it, findViewHolderForAdapterPosition
        // returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Position 1 is the second product added, so its row must show "Yearly" and "$9.99".
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Yearly", ((TextView) row.findViewById(R.id.tvPremiumTitle)).getText().toString());
        assertEquals("$9.99", ((TextView) row.findViewById(R.id.tvPremiumPrice)).getText().toString());

        // Tapping the row goes through the purchase flow, which answers with the not-completed
        // toast and leaves the flag false.
        row.performClick();
        assertEquals("Purchase not completed", latestToastText());
        assertFalse(KeyboardSettings.isPremium);
    }

    @Test
    public void onlyACompletedPurchaseUnlocksPremiumAndBackFinishes() {
        PremiumActivity screen = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        assertFalse(KeyboardSettings.isPremium);
        // Calls the callback directly with true. Of the paths these tests drive, this is the only
        // one that sets the premium flag.
        new PurchaseCallback(screen).onPurchaseResult(true);
        assertTrue(KeyboardSettings.isPremium);
        assertEquals(screen.getString(R.string.premium_purchase_completed), latestToastText());

        screen.findViewById(R.id.ivBack).performClick();
        assertTrue(screen.isFinishing());
    }
}
