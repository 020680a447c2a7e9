package internal.coroutines;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import ads.NativeAdBinder;
import app.state.AppState;

/**
 * Shows a native ad in a screen's template: the one already kept in AppState, else a newly loaded
 * one (NativeAdBinder keeps it). When no ad loads, the template and its loading text are hidden.
 */
public final class AdLoader {

    public static void loadNativeAd(Activity activity, TextView loadingText, TemplateView container, TemplateView template) {
        container.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
        if (AppState.firstNativeAd != null) {
            template.setNativeAd(AppState.firstNativeAd);
            loadingText.setVisibility(View.GONE);
            return;
        }
        new com.google.android.gms.ads.AdLoader.Builder(activity, "ca-app-pub-0000000000000000/0000000000")
                .forNativeAd(new NativeAdBinder(container, loadingText, template, 1))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        container.setVisibility(View.GONE);
                        loadingText.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public static void load(Activity activity, TextView loadingText, TemplateView container, TemplateView template) {
        loadNativeAd(activity, loadingText, container, template);
    }
}
