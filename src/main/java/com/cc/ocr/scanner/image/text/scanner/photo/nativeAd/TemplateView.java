/*
 * Builds its whole ad view in code: a NativeAdView holding one TextView registered as the
 * headline, added as this frame's only child. setNativeAd first copies the headline text into that
 * TextView, then binds the ad to the NativeAdView.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.nativeAd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The frame a native ad is shown in: a NativeAdView holding the ad's headline.
 */
public class TemplateView extends FrameLayout {
    private final NativeAdView nativeAdView;
    private final TextView headlineView;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nativeAdView = new NativeAdView(context);
        headlineView = new TextView(context);
        nativeAdView.addView(headlineView);
        // Registering the TextView as the headline view lets the ads SDK treat it as the headline
        // asset.
        nativeAdView.setHeadlineView(headlineView);
        addView(nativeAdView);
    }

    public void setNativeAd(NativeAd nativeAd) {
        headlineView.setText(nativeAd.getHeadline());
        nativeAdView.setNativeAd(nativeAd);
    }
}
