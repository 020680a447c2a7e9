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
 * form of the merged TaskDispatchQueue, whose other part is library code). skipButton is the
 * "next" text, nextButton the skip control, bottomLayout the bar holding them and the dots.
 */
public final class ActivityIntroBinding {
    public final int bindingType = 1;
    public final Object rootLayout, adFrame, contentLayout, dotslayout, nativeAdView, adLoadingText, adLayout, skipButton, nextButton, bottomLayout, viewpager;

    public ActivityIntroBinding(ConstraintLayout rootLayout, FrameLayout adFrame, ConstraintLayout contentLayout, LinearLayout dotslayout, TemplateView nativeAdView, TextView adLoadingText, RelativeLayout adLayout, TextView skipButton, ConstraintLayout nextButton, ConstraintLayout bottomLayout, ViewPager viewpager) {
        this.rootLayout = rootLayout;
        this.adFrame = adFrame;
        this.contentLayout = contentLayout;
        this.dotslayout = dotslayout;
        this.nativeAdView = nativeAdView;
        this.adLoadingText = adLoadingText;
        this.adLayout = adLayout;
        this.skipButton = skipButton;
        this.nextButton = nextButton;
        this.bottomLayout = bottomLayout;
        this.viewpager = viewpager;
    }
}
