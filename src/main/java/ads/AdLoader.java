package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.state.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Preloads an interstitial for a later screen: tries the ad unit ids in order and keeps the first
 * ad that loads in AppState.interstitialAd, then runs onLoaded. When every id fails nothing is kept.
 */
public final class AdLoader {
    public final Activity activity;
    public final String[] adUnitIds;
    public final Function0<Unit> onLoaded;

    public AdLoader(Activity activity, String[] adUnitIds, Function0<Unit> onLoaded) {
        this.activity = activity;
        this.adUnitIds = adUnitIds;
        this.onLoaded = onLoaded;
    }

    public final void load() {
        load(0);
    }

    private void load(int index) {
        if (index >= this.adUnitIds.length) {
            return;
        }
        InterstitialAd.load(this.activity, this.adUnitIds[index], new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                AppState.interstitialAd = interstitialAd;
                onLoaded.invoke();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                load(index + 1);
            }
        });
    }
}
