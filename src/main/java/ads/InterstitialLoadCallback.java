/*
 * Completes an AdManager interstitial request; both outcomes first dismiss the loading dialog if
 * it is showing. A failed load calls the caller's callback directly. A loaded ad gets a
 * FullScreenCallback of kind 1, which reports completion after dismissal or a failed show, and is
 * then shown on the stored activity.
 */
package ads;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Activity activity;
    public final AdManager owner;

    public InterstitialLoadCallback(AdManager adManager, FragmentActivity activity) {
        this.owner = adManager;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdManager adManager = this.owner;
        Dialog dialog = adManager.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            adManager.loadingDialog.dismiss();
        }
        adManager.callback.onComplete();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // The content callback is attached before show, so no full-screen event happens without
        // it.
        interstitialAd.setFullScreenContentCallback(new FullScreenCallback(1, this));
        AdManager adManager = this.owner;
        Dialog dialog = adManager.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            adManager.loadingDialog.dismiss();
        }
        interstitialAd.show(this.activity);
    }
}
