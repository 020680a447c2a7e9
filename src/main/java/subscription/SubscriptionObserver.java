/*
 * Routes lifecycle Observer updates to the subscription screen, with kind choosing how each value
 * is read: 0 a readiness flag, 1 a completed purchase, 2 a product-details list, anything else a
 * pending list. Every branch except kind 0 reads the activity's subscriptionViewModel, which must
 * be assigned before those updates arrive, or an exception is thrown. Product lists become
 * TrialOffer entries through SubscriptionViewModel.buildOffers.
 */
package subscription;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import app.util.PostedTask;
import androidx.lifecycle.Observer;

import com.android.billingclient.api.Purchase;
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity;

import f6.Z_2;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionObserver implements Observer {
    /**
     * Fixed at construction, so one instance always takes the same branch of onChanged.
     */
    public final int kind;
    public final SubscriptionActivity activity;

    public SubscriptionObserver(SubscriptionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {

        int i = kind;
        SubscriptionActivity act = this.activity;
        switch (i) {
            case 0:
                {
                    // The cast unboxes, so a null value here throws instead of being read as
                    // false.
                    boolean ready = (Boolean) obj;
                    int i2 = SubscriptionActivity.INITIAL_INDEX;
                    Z_2.f(act, "this$0");
                    // Subscriptions are observed only on true; a false value does nothing.
                    if (ready) {
                        act.observeSubscriptions();
                    }
                    return;
                }
            case 1:
                {
                    Purchase purchase = (Purchase) obj;
                    int i3 = SubscriptionActivity.INITIAL_INDEX;
                    Z_2.f(act, "this$0");
                    Z_2.f(purchase, "t");
                    SubscriptionViewModel vm = act.subscriptionViewModel;
                    if (vm != null) {
                        ActivityHost host = vm.host;
                        if (host != null) {
                            Activity hostActivity = host.activity;
                            // -1 is Activity.RESULT_OK, so the caller receives success before the
                            // screen closes; with no host nothing closes, but the purchase is
                            // still logged.
                            hostActivity.setResult(-1);
                            hostActivity.finish();
                        }
                        Log.e("BillingClass", "B2");
                        Log.d("itPurchased", ("onCreate: " + purchase));
                        return;
                    }
                    Z_2.n("subscriptionViewModel");
                    throw null;
                }
            case 2:
                {
                    List skuList = (List) obj;
                    int i4 = SubscriptionActivity.INITIAL_INDEX;
                    Z_2.f(act, "this$0");
                    Z_2.f(skuList, "t");
                    SubscriptionViewModel vm = act.subscriptionViewModel;
                    if (vm != null) {
                        ArrayList cached = vm.skuDetailsCache;
                        // Without a cached product list the new details are dropped and offers
                        // keep their old value.
                        if (cached != null) {
                            ArrayList built = SubscriptionViewModel.buildOffers(skuList);
                            // Offers are stored even when the size check below fails, so
                            // selectPlan can still use them.
                            vm.offers = built;
                            // The UI is updated only once every cached product has details: 3
                            // cached products and 2 built offers store the 2 but post nothing.
                            if (cached.size() == built.size() && !built.isEmpty()) {
                                ActivityHost host = vm.host;
                                if (host != null) {
                                    SubscriptionActivity hostActivity = host.activity;
                                    View layout = hostActivity.subscriptionLayout;
                                    if (layout != null) {
                                        // Posting puts the update on the layout's message queue,
                                        // so it runs on the UI thread.
                                        layout.post(new PostedTask(built, 9, hostActivity));
                                    } else {
                                        Z_2.n("subscriptionMainLayout");
                                        throw null;
                                    }
                                }
                            }
                        }
                        return;
                    }
                    Z_2.n("subscriptionViewModel");
                    throw null;
                }
            default:
                {
                    List pending = (List) obj;
                    int i5 = SubscriptionActivity.INITIAL_INDEX;
                    Z_2.f(act, "this$0");
                    Z_2.f(pending, "t");
                    SubscriptionViewModel vm = act.subscriptionViewModel;
                    if (vm != null) {
                        // Offers are built here only when both a pending list and a host are
                        // present.
                        if (vm.pendingSkus != null && vm.host != null) {
                            SubscriptionViewModel.buildOffers(pending);
                        }
                    } else {
                        Z_2.n("subscriptionViewModel");
                        throw null;
                    }
                }
        }
    }
}
