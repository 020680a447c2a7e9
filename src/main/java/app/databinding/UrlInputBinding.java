/*
 * Plain holder: the constructor stores the views its caller passes, with no inflation, lookup or
 * null checks. Several views can be reached under two or three field names; each group is set by
 * one chained assignment, so all of its names refer to the same object.
 */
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
 * A view read under two names has both fields.
 */
public final class UrlInputBinding {
    public final ConstraintLayout root;
    public final FrameLayout btnAddUrl;
    public final ConstraintLayout clearIcon, btnClipboard;
    public final ImageView clearImage;
    public final EditText urlEditText, editTextUrl;
    public final ConstraintLayout inputLayout, inputContainer;
    public final ConstraintLayout layout;
    public final TemplateView myTemplate;
    public final TextView errorMessage, txtContact;
    public final RelativeLayout middleLoad;
    public final ProgressBar progressBar;
    public final ShapeableImageView sampleImageView;
    public final ConstraintLayout doneButton, textView3, actionButton;
    public final IncludedLayout middleTextView;

    public UrlInputBinding(ConstraintLayout root, FrameLayout btnAddUrl, ConstraintLayout btnClipboard, ImageView btnConfirm, EditText editTextUrl, ConstraintLayout layoutYoutube, ConstraintLayout layout, TemplateView myTemplate, TextView txtContact, RelativeLayout middleLoad, ProgressBar progressBar, ShapeableImageView settingsIcon, ConstraintLayout textView3, IncludedLayout middleTextView) {
        this.root = root;
        this.btnAddUrl = btnAddUrl;
        // clearIcon and btnClipboard are one view, so a listener or visibility set through either
        // name affects both.
        this.clearIcon = this.btnClipboard = btnClipboard;
        this.clearImage = btnConfirm;
        this.urlEditText = this.editTextUrl = editTextUrl;
        // inputLayout and inputContainer both hold the layoutYoutube argument.
        this.inputLayout = this.inputContainer = layoutYoutube;
        this.layout = layout;
        this.myTemplate = myTemplate;
        this.errorMessage = this.txtContact = txtContact;
        this.middleLoad = middleLoad;
        this.progressBar = progressBar;
        // Renamed on the way in: clearImage is btnConfirm and sampleImageView is settingsIcon.
        this.sampleImageView = settingsIcon;
        // Three names, one view: doneButton, textView3 and actionButton all hold the textView3
        // argument, so a click listener set under one name replaces one set under another.
        this.doneButton = this.textView3 = this.actionButton = textView3;
        this.middleTextView = middleTextView;
    }
}
