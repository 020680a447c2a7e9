/*
 * Interstitial load callback for the splash screen; kind 0 continues to the intro screen and any
 * other kind to the main screen. On failure, the shared AppState.interstitialAd is cleared and
 * navigation happens at once. On success, the ad is stored there, the activity's adShown flag is
 * set, and navigation follows. A non-zero kind skips navigation if the activity has already
 * navigated. SplashTimerTask reads the same adShown flag and navigates on its own only while it is
 * false.
 */
package app.handlers;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.SplashActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.state.AppState;

public final class SplashLoadCallback extends InterstitialAdLoadCallback {
    // Selects which of the merged callbacks runs
    public final int kind;
    public final SplashActivity activity;

    public SplashLoadCallback(SplashActivity splashActivity, int kind) {
        this.kind = kind;
        this.activity = splashActivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadError) {
        switch (this.kind) {
            case 0:
                // Clearing the shared ad means no stale interstitial from an earlier load is left
                // behind.
                AppState.interstitialAd = null;
                this.activity.openIntroActivity();
                return;
            default:
                AppState.interstitialAd = null;
                this.activity.openMainActivity();
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd loaded) {
        switch (this.kind) {
            case 0:
                // Both kinds delegate to handleLoaded, which branches on kind again.
                handleLoaded(loaded);
                return;
            default:
                handleLoaded(loaded);
                return;
        }
    }

    public final void handleLoaded(InterstitialAd ad) {
        SplashActivity splashActivity = this.activity;
        switch (this.kind) {
            case 0:
                // adShown is set before navigating, so a SplashTimerTask that fires afterwards
                // does not navigate a second time.
                splashActivity.adShown = true;
                AppState.interstitialAd = ad;
                splashActivity.openIntroActivity();
                return;
            default:
                splashActivity.adShown = true;
                AppState.interstitialAd = ad;
                // Prevents a second openMainActivity when navigated is already true; kind 0 has no
                // such check.
                if (!splashActivity.navigated) {
                    splashActivity.openMainActivity();
                }
                return;
        }
    }
}
