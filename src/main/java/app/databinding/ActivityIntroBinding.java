/*
 * Holds the intro screen's views exactly as its caller passes them, with no inflation, lookup or
 * null checks. bindingType is the constant 1 on every instance.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView;

/**
 * View binding of R.layout.activity_intro, in the constructor order IntroActivity uses (the intro
 * form of the merged TaskDispatchQueue, whose other part is library code). bottomLayout is the
 * bar holding the next and skip buttons and the dots.
 */
public final class ActivityIntroBinding {
    public final int bindingType = 1;
    /**
     * Each field is typed Object although the constructor takes concrete views, so a reader must
     * cast back, for example (ViewPager) viewpager. A wrong cast fails only at run time, with
     * ClassCastException.
     */
    public final Object rootLayout, adFrame, contentLayout, dotslayout, nativeAdView, adLoadingText, adLayout, nextButton, skipButton, bottomLayout, viewpager;

    /**
     * The eleven views are stored in this argument order, so a caller that swaps two of the same
     * type gets them under the wrong names.
     */
    public ActivityIntroBinding(ConstraintLayout rootLayout, FrameLayout adFrame, ConstraintLayout contentLayout, LinearLayout dotslayout, TemplateView nativeAdView, TextView adLoadingText, RelativeLayout adLayout, TextView nextButton, ConstraintLayout skipButton, ConstraintLayout bottomLayout, ViewPager viewpager) {
        this.rootLayout = rootLayout;
        this.adFrame = adFrame;
        this.contentLayout = contentLayout;
        this.dotslayout = dotslayout;
        this.nativeAdView = nativeAdView;
        this.adLoadingText = adLoadingText;
        this.adLayout = adLayout;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
        this.bottomLayout = bottomLayout;
        this.viewpager = viewpager;
    }
}
