/*
 * After a consent update, starts the Mobile Ads SDK once consent allows ad requests, then logs any
 * form error. It reads the owner's consentInformation, tag, activity and an AtomicBoolean guard,
 * so the owner must set consentInformation before this runs.
 */
package ads;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import android.app.Activity;
import android.util.Log;

import consent.ConsentManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import com.google.android.gms.ads.MobileAds;

public final class ConsentUpdateHandler {
    public final ConsentManager owner;

    public ConsentUpdateHandler(ConsentManager owner) {
        this.owner = owner;
    }

    public final void handleConsentUpdate(FormError formError) {
        ConsentManager owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ConsentInformation consentInformation = (ConsentInformation) owner.consentInformation;
        // An unset consentInformation is reported as an uninitialized property; that call always
        // throws, so the throw null after it is never reached.
        if (consentInformation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInformation");
            throw null;
        }
        if (consentInformation.canRequestAds()) {
            Log.d((String) owner.tag, "setGdpr: can show Adds");
            // getAndSet returns the previous value, so only the first caller to find it false
            // initializes; later consent updates skip it even when ads are allowed.
            if (!((AtomicBoolean) owner.isMobileAdsInitializeCalled).getAndSet(true)) {
                Activity activity = (Activity) owner.activity;
                MobileAds.initialize(activity);
            }
        }
        if (formError != null) {
            Log.w((String) owner.tag, String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}, 2)));
        }
    }
}
