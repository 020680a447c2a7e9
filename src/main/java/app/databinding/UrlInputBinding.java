package app.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView;
import com.google.android.material.imageview.ShapeableImageView;

import layouts.IncludedLayout;

/**
 * The binding of layout url_input (UrlInputFragment2): the image-link field, its clear control and
 * state icon, the error text, the preview with its progress bar, the done button and the header.
 * inputContainer, clearIconContainer, errorContainer and actionButton are the same views under the
 * names the click and focus listeners use.
 */
public final class UrlInputBinding {
    public final ConstraintLayout root;
    public final FrameLayout btnAddUrl;
    public final ConstraintLayout clearIcon;
    public final ImageView clearImage;
    public final EditText urlEditText;
    public final ConstraintLayout inputLayout;
    public final ConstraintLayout layout;
    public final TemplateView myTemplate;
    public final TextView errorMessage;
    public final RelativeLayout middleLoad;
    public final ProgressBar progressBar;
    public final ShapeableImageView sampleImageView;
    public final ConstraintLayout doneButton;
    public final IncludedLayout middleTextView;
    public final ConstraintLayout inputContainer;
    public final ConstraintLayout clearIconContainer;
    public final TextView errorContainer;
    public final ConstraintLayout actionButton;

    public UrlInputBinding(ConstraintLayout root, FrameLayout btnAddUrl, ConstraintLayout btnClipboard, ImageView btnConfirm, EditText editTextUrl, ConstraintLayout layoutYoutube, ConstraintLayout layout, TemplateView myTemplate, TextView txtContact, RelativeLayout middleLoad, ProgressBar progressBar, ShapeableImageView settingsIcon, ConstraintLayout textView3, IncludedLayout middleTextView) {
        this.root = root;
        this.btnAddUrl = btnAddUrl;
        this.clearIcon = btnClipboard;
        this.clearImage = btnConfirm;
        this.urlEditText = editTextUrl;
        this.inputLayout = layoutYoutube;
        this.layout = layout;
        this.myTemplate = myTemplate;
        this.errorMessage = txtContact;
        this.middleLoad = middleLoad;
        this.progressBar = progressBar;
        this.sampleImageView = settingsIcon;
        this.doneButton = textView3;
        this.middleTextView = middleTextView;
        this.inputContainer = layoutYoutube;
        this.clearIconContainer = btnClipboard;
        this.errorContainer = txtContact;
        this.actionButton = textView3;
    }
}
