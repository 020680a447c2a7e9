package app.handlers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import ads.AdManager;
import app.state.AppState;

public final class ResetStateTask extends FullScreenContentCallback {

    public final int kind;

    public ResetStateTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // All three flag values do the same work: they clear AppState.interstitialAd and reset
        // AdManager.isShowing.
        switch (this.kind) {
            case 0:
                AppState.interstitialAd = null;
                AdManager.isShowing = false;
                return;
            case 1:
                AppState.interstitialAd = null;
                AdManager.isShowing = false;
                return;
            default:
                AppState.interstitialAd = null;
                AdManager.isShowing = false;
        }
    }

    /**
     * Failures and the shown callback are ignored, so only the dismissed callback changes state.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {}

    @Override
    public final void onAdShowedFullScreenContent() {}
}
