/*
 * Receives the result of an app-open ad load for an AppOpenManager: on success it stores the ad
 * and its load time in epoch milliseconds on the owner, and on failure it only logs, leaving the
 * owner's previous ad unchanged.
 */
package ads;

import android.util.Log;

import com.cc.ocr.scanner.image.text.scanner.photo.ads.AppOpenManager;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import com.google.android.gms.ads.LoadAdError;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager owner;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.owner = appOpenManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.d("AppOpenManager", "failed to load");
    }

    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        AppOpenManager appOpenManager = this.owner;
        appOpenManager.appOpenAd = appOpenAd;
        appOpenManager.loadTime = new Date().getTime();
    }
}
