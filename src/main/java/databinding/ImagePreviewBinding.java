/*
 * Keeps the image preview screen's views as final fields, set once by the constructor, with no
 * inflation or view lookup of its own.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView;

/**
 * View binding of ImagePreviewActivity's layout; the fields follow the constructor order, each named
 * for the view it holds (toolbar is the included toolbar's binding).
 */
public final class ImagePreviewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adFrame;
    public final ConstraintLayout addImageButton;
    public final ConstraintLayout cropLayout;
    public final ImageView cropIcon;
    public final TextView cropLabel;
    public final TemplateView nativeAd;
    public final ImageView previewImage;
    public final ConstraintLayout previewFrame;
    public final TextView adLoadingText;
    /**
     * A separate View field from root, so the two can point at different views.
     */
    public final View rootView;
    /**
     * Typed Object, so callers must cast it to the toolbar's binding before using any of its
     * views; a wrong cast throws ClassCastException.
     */
    public final Object toolbar;
    public final RelativeLayout nativeAdContainer;
    public final ConstraintLayout scanButton;
    public final ImageView scanIcon;
    public final TextView scanLabel;

    /**
     * There are sixteen parameters, with runs of one type such as the five ConstraintLayouts, so a
     * swapped pair compiles and binds the wrong views. Because toolbar is typed Object, it accepts
     * any argument at compile time.
     */
    public ImagePreviewBinding(ConstraintLayout root, FrameLayout adFrame, ConstraintLayout addImageButton, ConstraintLayout cropLayout, ImageView cropIcon, TextView cropLabel, TemplateView nativeAd, ImageView previewImage, ConstraintLayout previewFrame, TextView adLoadingText, View rootView, Object toolbar, RelativeLayout nativeAdContainer, ConstraintLayout scanButton, ImageView scanIcon, TextView scanLabel) {
        this.root = root;
        this.adFrame = adFrame;
        this.addImageButton = addImageButton;
        this.cropLayout = cropLayout;
        this.cropIcon = cropIcon;
        this.cropLabel = cropLabel;
        this.nativeAd = nativeAd;
        this.previewImage = previewImage;
        this.previewFrame = previewFrame;
        this.adLoadingText = adLoadingText;
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.nativeAdContainer = nativeAdContainer;
        this.scanButton = scanButton;
        this.scanIcon = scanIcon;
        this.scanLabel = scanLabel;
    }
}
