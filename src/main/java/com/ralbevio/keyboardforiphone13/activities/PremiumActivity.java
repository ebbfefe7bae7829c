/*
 * Opens the premium screen: it wires the back button, finds the list views and creates a
 * BillingHelper. It then creates a SubscriptionManager fed a PurchaseCallback and starts its
 * billing connection with a BillingSetupListener. onCreate assigns no adapter and adds no items,
 * so when it returns premiumList has no adapter and premiumItems is empty.
 */
package com.ralbevio.keyboardforiphone13.activities;

import adapters.PremiumAdapter;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.BaseActivity;

import billing.BillingHelper;

import com.ralbevio.keyboardforiphone13.R;

import java.util.ArrayList;

import listeners.BillingSetupListener;
import listeners.PremiumClickListener;

import purchase.PurchaseCallback;

import support.SubscriptionManager;

public class PremiumActivity extends BaseActivity {
    public LinearLayout premiumLayout;
    public RecyclerView premiumList;
    public AppCompatTextView noDataText;
    public PremiumAdapter premiumAdapter;
    public BillingHelper billingHelper;
    public SubscriptionManager subscriptionManager;
    /**
     * Raw, untyped list. final fixes only the reference, so its contents can still change.
     */
    public final ArrayList premiumItems = new ArrayList<>();
    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        findViewById(R.id.ivBack).setOnClickListener(new PremiumClickListener(this, 0));

        premiumLayout = findViewById(R.id.llPremiumView);
        premiumList = findViewById(R.id.rvPremium);
        noDataText = findViewById(R.id.tvNoDataFound);

        this.billingHelper = new BillingHelper(this);

        PurchaseCallback purchaseCallback = new PurchaseCallback(this);
        this.subscriptionManager = new SubscriptionManager(this, purchaseCallback);

        // The connection starts last, after both fields are set, so a setup callback that reaches
        // them through this activity finds them assigned.
        this.subscriptionManager.startConnection(new BillingSetupListener(this));
    }
}
