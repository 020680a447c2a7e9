/*
 * Shows a loaded native ad in a TemplateView and hides the loading view; type picks which AppState
 * slot, if any, keeps the ad. Type 0 only displays it. Types 1 and 2, and any other value, also
 * log the load and store the ad in firstNativeAd, secondNativeAd or thirdNativeAd.
 */
package ads;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

import app.state.AppState;

public final class NativeAdBinder implements NativeAd.OnNativeAdLoadedListener {
    public final int type;
    public final View adView;
    public final View loadView;
    public final TemplateView nativeAdView;

    /**
     * The views are stored as plain View, so only visibility is set on adView and loadView, while
     * nativeAdView receives the ad itself.
     */
    public NativeAdBinder(TemplateView adView, TextView loadView, TemplateView nativeAdView, int type) {
        this.type = type;
        this.adView = adView;
        this.loadView = loadView;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd loadedAd) {
        int i = this.type;
        TemplateView templateView = this.nativeAdView;
        View loadingView = this.loadView;
        View shownView = this.adView;
        NativeAd ad = loadedAd;
        switch (i) {
            case 0:
                shownView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                templateView.setNativeAd(ad);
                return;
            case 1:
                // These checks throw if a view is null, naming it with Kotlin's captured-variable
                // prefix; type 0 has no such checks.
                Intrinsics.checkNotNullParameter(shownView, "$adview");
                Intrinsics.checkNotNullParameter(loadingView, "$loadview");
                Intrinsics.checkNotNullParameter(templateView, "$nativeAdView");
                Log.d("NativeAdTest", "showNativeNew: native is loaded");
                // Storing the ad in AppState keeps a reference beyond this binder and overwrites
                // any earlier ad in the same slot.
                AppState.firstNativeAd = ad;
                shownView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                templateView.setNativeAd(ad);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(shownView, "$adview");
                Intrinsics.checkNotNullParameter(loadingView, "$loadview");
                Intrinsics.checkNotNullParameter(templateView, "$nativeAdView");
                Log.d("NativeAdTest", "showNativeNew: native is loaded");
                AppState.secondNativeAd = ad;
                shownView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                templateView.setNativeAd(ad);
                return;
            // Every type other than 0, 1 and 2 lands here and uses the third slot, e.g. type 3 or
            // -1.
            default:
                Intrinsics.checkNotNullParameter(shownView, "$adview");
                Intrinsics.checkNotNullParameter(loadingView, "$loadview");
                Intrinsics.checkNotNullParameter(templateView, "$nativeAdView");
                Log.d("NativeAdTest", "showNativeNew: native is loaded");
                AppState.thirdNativeAd = ad;
                shownView.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                templateView.setNativeAd(ad);
                return;
        }
    }
}
