/*
 * Keeps references to the batch preview screen's views as final fields. It performs no inflation
 * or lookup, so the views arrive already found through the constructor and stay fixed for the
 * binding's life.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView;

import layouts.IncludedLayout;

/**
 * View binding of R.layout.batch_preview_screen: the page thumbnails, the crop action (enabled once
 * a page is picked), the scan button, the small native ad and the toolbar include.
 */
public final class BatchPreviewScreenBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout adFrame;
    public final RecyclerView recyclerView;
    public final ConstraintLayout buttonaddImage;
    public final ImageView actionIcon;
    public final ConstraintLayout actionButton;
    public final TextView actionLabel;
    /**
     * Typed TemplateView, so a NativeAd is shown through its setNativeAd.
     */
    public final TemplateView templateviewsmallad;
    public final TextView adHeadline;
    public final RelativeLayout adContainer;
    public final ConstraintLayout scanButton;
    public final ImageView scanIcon;
    public final TextView scanLabel;
    public final TextView pagesLabel;
    /**
     * Another binding object, so the included toolbar's own views are reached through it, not
     * through this class.
     */
    public final IncludedLayout incBatch;

    /**
     * Many neighbouring parameters share a type (ConstraintLayout, ImageView, TextView). Passing
     * two of them in the wrong order still compiles, but each field then holds the other's view.
     */
    public BatchPreviewScreenBinding(ConstraintLayout rootView, FrameLayout adFrame, RecyclerView recyclerView, ConstraintLayout buttonaddImage, ImageView actionIcon, ConstraintLayout actionButton, TextView actionLabel, TemplateView templateviewsmallad, TextView adHeadline, RelativeLayout adContainer, ConstraintLayout scanButton, ImageView scanIcon, TextView scanLabel, TextView pagesLabel, IncludedLayout incBatch) {
        this.rootView = rootView;
        this.adFrame = adFrame;
        this.recyclerView = recyclerView;
        this.buttonaddImage = buttonaddImage;
        this.actionIcon = actionIcon;
        this.actionButton = actionButton;
        this.actionLabel = actionLabel;
        this.templateviewsmallad = templateviewsmallad;
        this.adHeadline = adHeadline;
        this.adContainer = adContainer;
        this.scanButton = scanButton;
        this.scanIcon = scanIcon;
        this.scanLabel = scanLabel;
        this.pagesLabel = pagesLabel;
        this.incBatch = incBatch;
    }
}
