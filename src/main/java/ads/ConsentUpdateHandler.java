package ads;

import Z2.X_2;

import android.app.Activity;
import android.util.Log;

import consent.ConsentManager;

import f6.Intrinsics;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import r2.K0_2;

public final class ConsentUpdateHandler {
    public final ConsentManager owner;

    public ConsentUpdateHandler(ConsentManager owner) {
        this.owner = owner;
    }

    public final void handleConsentUpdate(m1.g_2 formError) {
        ConsentManager owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        X_2 consentInformation = (X_2) owner.consentInformation;
        // consentInformation must be set before this runs; otherwise it throws.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        if (consentInformation.a()) {
            Log.d((String) owner.tag, "setGdpr: can show Adds");
            // getAndSet lets the K0_2 call run at most once per mobileAdsInitialized flag, however
            // often consent updates arrive.
            if (!((AtomicBoolean) owner.mobileAdsInitialized).getAndSet(true)) {
                Activity activity = (Activity) owner.activity;
                K0_2.e().f(activity, null);
            }
        }
        // A null formError means no error to report; the consent check above runs either way.
        if (formError != null) {
            Log.w((String) owner.tag, String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.b), formError.c}, 2)));
        }
    }
}
