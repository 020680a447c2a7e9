/*
 * Receives the billing client's purchase updates and hands each result and purchase list unchanged
 * to AdState.onPurchasesUpdated, which decides what counts as paid. kind only tags the instance
 * and does not change the forwarding.
 */
package listener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import subscription.AdState;

/**
 * The billing client's purchase listener: every update goes on to AdState.
 */
public final class BillingListener implements PurchasesUpdatedListener {
    public final int kind;

    public BillingListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        AdState.onPurchasesUpdated(billingResult, purchases);
    }
}
