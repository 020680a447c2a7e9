/*
 * Keeps the home screen's views as final fields, filled once by the constructor, with no inflation
 * or lookup of its own. The full-size and small ad areas each have a TemplateView field and a
 * RelativeLayout container field.
 */
package databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView;
import layouts.NineViewBinding;

/**
 * Binding of the home screen, layout 2131558483, built by HomeFragment.onCreateView. The six entry
 * buttons are the ConstraintLayouts 2131361927 (batch), 2131361959 (camera), 2131362163 (gallery),
 * 2131362217 (image URL), 2131362411 (PDF) and 2131362702 (website).
 */
public final class HomeBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout batchButton;
    public final ConstraintLayout cameraButton;
    public final TemplateView adPlaceholder;
    public final TemplateView adPlaceholderSmall;
    public final ConstraintLayout galleryButton;
    public final ConstraintLayout historyButton;
    public final TextView loadingTextSmall;
    public final RelativeLayout nativeAdContainer;
    public final RelativeLayout nativeAdContainerSmall;
    public final ConstraintLayout pdfButton;
    /**
     * The included toolbar's own binding, so its views are reached through it.
     */
    public final NineViewBinding toolbar;
    public final ConstraintLayout translateButton;

    /**
     * Seven parameters are ConstraintLayouts. Two buttons passed in swapped order still compile,
     * and each field is then wired to the other button.
     */
    public HomeBinding(ConstraintLayout root, ConstraintLayout batchButton, ConstraintLayout cameraButton, TemplateView adPlaceholder, TemplateView adPlaceholderSmall, ConstraintLayout galleryButton, ConstraintLayout historyButton, TextView loadingTextSmall, RelativeLayout nativeAdContainer, RelativeLayout nativeAdContainerSmall, ConstraintLayout pdfButton, NineViewBinding toolbar, ConstraintLayout translateButton) {
        this.root = root;
        this.batchButton = batchButton;
        this.cameraButton = cameraButton;
        this.adPlaceholder = adPlaceholder;
        this.adPlaceholderSmall = adPlaceholderSmall;
        this.galleryButton = galleryButton;
        this.historyButton = historyButton;
        this.loadingTextSmall = loadingTextSmall;
        this.nativeAdContainer = nativeAdContainer;
        this.nativeAdContainerSmall = nativeAdContainerSmall;
        this.pdfButton = pdfButton;
        this.toolbar = toolbar;
        this.translateButton = translateButton;
    }
}
