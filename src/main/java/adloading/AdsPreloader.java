/*
 * Walks the ad unit ids in order and requests the next one only from the previous one's failure
 * callback, so each chain has one request out at a time. load() always starts again at the first
 * id.
 */
package adloading;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.InterstitialCallback;
import app.state.AppState;

/**
 * Loads an interstitial ahead of time, trying the ad unit ids in turn; the first one loaded is kept
 * in AppState.interstitialAd. The callback is told once loading is over, with an ad or without.
 */
public final class AdsPreloader {
    private final Activity activity;
    private final String[] adUnitIds;
    private final InterstitialCallback callback;

    public AdsPreloader(Activity activity, String[] adUnitIds, InterstitialCallback callback) {
        this.activity = activity;
        this.adUnitIds = adUnitIds;
        this.callback = callback;
    }

    public void load() {
        load(0);
    }

    /**
     * Each failure recurses with index + 1 from inside the SDK callback. With ids [a, b, c], if a
     * fails and b loads, AppState.interstitialAd becomes b's ad and c is never requested. If all
     * three fail, or the array is empty, onComplete runs and AppState.interstitialAd keeps its
     * earlier value.
     */
    private void load(int index) {
        if (index >= adUnitIds.length) {
            callback.onComplete();
            return;
        }
        InterstitialAd.load(activity, adUnitIds[index], new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                AppState.interstitialAd = interstitialAd;
                callback.onComplete();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                load(index + 1);
            }
        });
    }
}
