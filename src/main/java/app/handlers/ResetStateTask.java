package app.handlers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import ads.AdManager;
import app.state.AppState;

public final class ResetStateTask extends FullScreenContentCallback {

    public final int resetStateFlag;

    public ResetStateTask(int i) {
        this.resetStateFlag = i;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // All three flag values do the same work: they clear AppState.prefs and reset
        // AdManager.isShowing.
        switch (this.resetStateFlag) {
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
     * Errors and the e() callback are ignored, so only a() changes state.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {}

    @Override
    public final void onAdShowedFullScreenContent() {}
}
