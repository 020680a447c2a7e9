/*
 * Holds the views of one of two screens under final generic fields, plus typed alias fields for
 * the callers, chosen by the constructor. Each constructor fills every final field but only its
 * own alias group, and the other group stays null. The first form, thirteen parameters ending in a
 * TextView, sets firstLayout and adLayout; the second, ending in a ViewPager2, sets the result
 * screen's names.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView;
import com.google.android.material.tabs.TabLayout;

import layouts.IncludedLayout;

public final class TabLayoutBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout secondLayout;
    public final ConstraintLayout thirdLayout;
    public final ConstraintLayout fourthLayout;
    public final ConstraintLayout fifthLayout;
    public final ConstraintLayout sixthLayout;
    public final ConstraintLayout seventhLayout;
    public final View leadingView;
    public final View trailingView;
    public final View placeholder;
    public final ViewGroup tabs;
    public final Object included;
    public final View pager;
    // The views under the names the callers use: the promotions form's slides and remove-ads
    // button (SettingFragment), the result form's buttons, speak icon, ad and toolbar
    // (ScanResultActivity).
    public ConstraintLayout firstLayout, adLayout;
    public ConstraintLayout rootView, copyButton, shareButton, speakButton, exportButton;
    public ImageView speakIcon;
    public TemplateView nativeAdView;
    public IncludedLayout toolbar;

    /**
     * firstLayout is also sixthLayout and adLayout is also leadingView, so each pair refers to one
     * view object.
     */
    public TabLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, TextView textView, View view, ConstraintLayout constraintLayout9, ConstraintLayout constraintLayout10, TextView textView2) {
        this.root = constraintLayout;
        this.secondLayout = constraintLayout7;
        this.thirdLayout = constraintLayout3;
        this.fourthLayout = constraintLayout4;
        this.fifthLayout = constraintLayout5;
        this.sixthLayout = constraintLayout6;
        this.seventhLayout = constraintLayout7;
        this.leadingView = constraintLayout8;
        this.trailingView = textView;
        this.placeholder = view;
        this.tabs = constraintLayout9;
        this.included = constraintLayout10;
        this.pager = textView2;
        this.firstLayout = constraintLayout6;
        this.adLayout = constraintLayout8;
    }

    /**
     * Here tabs is a TabLayout and pager a ViewPager2, while in the first form they hold a
     * ConstraintLayout and a TextView; code that casts tabs or pager to those widget types needs
     * an instance from this constructor.
     */
    public TabLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, TemplateView templateView, ConstraintLayout constraintLayout5, ImageView imageView, ConstraintLayout constraintLayout6, ImageView imageView2, ConstraintLayout constraintLayout7, TabLayout tabLayout, IncludedLayout includedLayout, ViewPager2 viewPager2) {
        this.root = constraintLayout;
        this.secondLayout = constraintLayout2;
        this.thirdLayout = constraintLayout3;
        this.fourthLayout = constraintLayout4;
        this.placeholder = templateView;
        this.fifthLayout = constraintLayout5;
        this.leadingView = imageView;
        this.sixthLayout = constraintLayout6;
        this.trailingView = imageView2;
        this.seventhLayout = constraintLayout7;
        this.tabs = tabLayout;
        this.included = includedLayout;
        this.pager = viewPager2;
        // rootView, copyButton, shareButton, speakButton and exportButton alias root, thirdLayout,
        // fourthLayout, sixthLayout and seventhLayout; secondLayout and fifthLayout get no typed
        // name.
        this.rootView = constraintLayout;
        this.copyButton = constraintLayout3;
        this.shareButton = constraintLayout4;
        this.speakButton = constraintLayout6;
        this.exportButton = constraintLayout7;
        this.speakIcon = imageView;
        this.nativeAdView = templateView;
        this.toolbar = includedLayout;
    }
}
