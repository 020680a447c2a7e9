/*
 * Tracks full-screen ad lifecycle for two owners chosen by kind: kind 0 treats owner as an
 * AppOpenManager, and any other value as an InterstitialLoadCallback. Show events set the matching
 * static showing flag. For interstitials, dismissal clears it and calls the AdManager callback,
 * and a failed show also calls that callback.
 */
package ads;

import com.google.android.gms.ads.AdError;

import android.content.Context;
import android.util.Log;

import com.cc.ocr.scanner.image.text.scanner.photo.ads.AppOpenManager;

import com.google.android.gms.ads.FullScreenContentCallback;

import subscription.AdState;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final int kind;
    public final Object owner;

    public FullScreenCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                // Clearing the ad and both showing flags before reloading lets a fresh app-open ad
                // load, unless the user is ad-free.
                AppOpenManager appOpenManager = (AppOpenManager) obj;
                appOpenManager.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                AdManager.isShowing = false;
                Context context = AdState.context;
                if (!AdState.isAdFree()) {
                    appOpenManager.loadAd();
                    return;
                }
                return;
            default:
                ((InterstitialLoadCallback) obj).owner.callback.onComplete();
                AdManager.isShowing = false;
                Log.i("@@adds", "onAdDismissedFullScreenConten");
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            // A failed app-open show changes no flags and starts no reload.
            case 0:
                return;
            default:
                ((InterstitialLoadCallback) this.owner).owner.callback.onComplete();
                Log.i("@@adds", "onAdFailedToShowFullScreenConten");
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        int i = this.kind;
        switch (i) {
            case 0:
                AppOpenManager.isShowingAd = true;
                return;
            default:
                AdManager.isShowing = true;
                return;
        }
    }
}
