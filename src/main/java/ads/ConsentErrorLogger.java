/*
 * Listens for the consent information update. A failure logs the form error's code and message
 * under the owner's tag, while a success forwards to ConsentUpdateHandler with no error, which may
 * start the Mobile Ads SDK.
 */
package ads;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import consent.ConsentManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class ConsentErrorLogger implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentManager owner;
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ConsentManager owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // Arrays.copyOf copies the two-element array unchanged, and the text comes out as "code:
        // message", e.g. "3: timeout".
        Log.w((String) owner.tag, String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.getErrorCode()), formError.getMessage()}, 2)));
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        new ConsentUpdateHandler(owner).handleConsentUpdate(null);
    }

    public ConsentErrorLogger(ConsentManager owner) {
        this.owner = owner;
    }
}
