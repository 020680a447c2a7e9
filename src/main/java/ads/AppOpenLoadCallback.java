package ads;

import android.util.Log;

import com.cc.ocr.scanner.image.text.scanner.photo.ads.AppOpenManager;
import com.google.android.gms.internal.ads.p6_2;

import java.util.Date;

import k2.k_2;

public final class AppOpenLoadCallback extends m2.a_2 {
    public final AppOpenManager owner;

    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.owner = appOpenManager;
    }

    @Override
    public final void b(k_2 loadAdError) {
        Log.d("AppOpenManager", "failed to load");
    }

    /**
     * Stores the ad with its load time in milliseconds since the epoch. A failed load only logs
     * and leaves the stored ad unchanged.
     */
    @Override
    public final void d(Object obj) {
        AppOpenManager appOpenManager = this.owner;
        appOpenManager.appOpenAd = (p6_2) obj;
        appOpenManager.loadTime = new Date().getTime();
    }
}
