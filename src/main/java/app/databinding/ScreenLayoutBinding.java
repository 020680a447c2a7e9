/*
 * Holds the views of one of three screens, chosen by the constructor: a link-entry form, the
 * feedback form and an image picker form. Every constructor sets all seventeen final generic
 * fields, but what a field holds depends on the form; adContainer, for example, is a TemplateView
 * in the first, a ConstraintLayout in the second and a GridView in the third. Each constructor
 * fills only its own group of typed alias fields and leaves the other groups null, so callers must
 * read only the names of the form they built. inflate builds the feedback form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.ocr.scanner.image.text.scanner.photo.R;
import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView;

import layouts.IncludedLayout;

public final class ScreenLayoutBinding {
    public final ConstraintLayout root;
    public final ViewGroup container;
    public final ConstraintLayout secondLayout;
    public final ImageView icon;
    public final View input;
    public final ConstraintLayout thirdLayout;
    public final TextView label;
    public final View actionView;
    public final ConstraintLayout fourthLayout;
    public final ViewGroup adContainer;
    public final ConstraintLayout fifthLayout;
    public final TextView caption;
    public final ViewGroup bottomContainer;
    public final ConstraintLayout sixthLayout;
    public final View primaryContent;
    public final View secondaryContent;
    /**
     * included is an IncludedLayout in the first two forms and a LinearLayout in the picker form,
     * which is why it is typed Object.
     */
    public final Object included;
    // The views under the names the callers use. Website link form (UrlInputFragment and its
    // listeners):
    public RelativeLayout glassmanLL;
    public TemplateView adTemplate;
    public EditText urlEditText;
    public ConstraintLayout inputLayout, inputContainer;
    public View clearIcon, errorMessage;
    public ImageView clearImage, linkStatusIV;
    public TextView submitButton, doneButton;
    public IncludedLayout dialogBinding;
    // Feedback form (FeedBackActivity and its listeners):
    public IncludedLayout header;
    public ConstraintLayout sendButton, galleryContainer, cameraContainer, cameraButton, emailButton, historyContainer;
    public ConstraintLayout optionOne, optionTwo, optionThree, optionFour, optionFive;
    public EditText emailInput;
    public RecyclerView recyclerView, imagesRecyclerView;
    // Image picker form (MultipleGalleryPickerActivity and ActionClickListener):
    public GridView albumsGrid, imagesGrid;
    public ImageView nextButton;
    public ProgressBar progressBar;
    public HorizontalScrollView scrollView;
    public LinearLayout selectedContainer, selectedLayout;
    public TextView selectionTitle;

    /**
     * Link form: the RelativeLayout, TemplateView and EditText each get one typed name, while
     * constraintLayout2, imageView2 and textView4 each get two through chained assignment.
     * frameLayout, imageView, constraintLayout3, textView, constraintLayout5, textView2 and
     * textView3 are reachable only through the generic fields.
     */
    public ScreenLayoutBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ConstraintLayout constraintLayout2, ImageView imageView, EditText editText, ConstraintLayout constraintLayout3, TextView textView, ImageView imageView2, ConstraintLayout constraintLayout4, TemplateView templateView, ConstraintLayout constraintLayout5, TextView textView2, RelativeLayout relativeLayout, ConstraintLayout constraintLayout6, TextView textView3, TextView textView4, IncludedLayout includedLayout) {
        this.root = constraintLayout;
        this.container = frameLayout;
        this.secondLayout = constraintLayout2;
        this.icon = imageView;
        this.input = editText;
        this.thirdLayout = constraintLayout3;
        this.label = textView;
        this.actionView = imageView2;
        this.fourthLayout = constraintLayout4;
        this.adContainer = templateView;
        this.fifthLayout = constraintLayout5;
        this.caption = textView2;
        this.bottomContainer = relativeLayout;
        this.sixthLayout = constraintLayout6;
        this.primaryContent = textView3;
        this.secondaryContent = textView4;
        this.included = includedLayout;
        this.glassmanLL = relativeLayout;
        this.adTemplate = templateView;
        this.urlEditText = editText;
        this.inputLayout = this.inputContainer = constraintLayout2;
        // clearIcon holds constraintLayout6 and errorMessage holds constraintLayout4, both also
        // kept as sixthLayout and fourthLayout.
        this.clearIcon = constraintLayout6;
        this.errorMessage = constraintLayout4;
        this.clearImage = this.linkStatusIV = imageView2;
        this.submitButton = this.doneButton = textView4;
        this.dialogBinding = includedLayout;
    }

    /**
     * Feedback form: optionOne to optionFive alias sendButton, galleryContainer, cameraContainer,
     * cameraButton and emailButton pairwise, in parameter order. constraintLayout8 to
     * constraintLayout10 and the two TextViews keep only generic names.
     */
    public ScreenLayoutBinding(ConstraintLayout constraintLayout, ImageView imageView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, ConstraintLayout constraintLayout9, TextView textView, TextView textView2, EditText editText, IncludedLayout includedLayout, RecyclerView recyclerView, RecyclerView recyclerView2, ConstraintLayout constraintLayout10) {
        this.root = constraintLayout;
        this.icon = imageView;
        this.secondLayout = constraintLayout2;
        this.thirdLayout = constraintLayout3;
        this.fourthLayout = constraintLayout4;
        this.fifthLayout = constraintLayout5;
        this.sixthLayout = constraintLayout6;
        this.container = constraintLayout7;
        this.actionView = constraintLayout8;
        this.adContainer = constraintLayout9;
        this.label = textView;
        this.caption = textView2;
        this.input = editText;
        this.included = includedLayout;
        this.primaryContent = recyclerView;
        this.secondaryContent = recyclerView2;
        this.bottomContainer = constraintLayout10;
        this.header = includedLayout;
        // Traced through inflate, this chain puts the view found under feedback_option_one into
        // sendButton and optionOne, while the view found under feedback_send lands in container
        // and historyContainer.
        this.sendButton = this.optionOne = constraintLayout2;
        this.galleryContainer = this.optionTwo = constraintLayout3;
        this.cameraContainer = this.optionThree = constraintLayout4;
        this.cameraButton = this.optionFour = constraintLayout5;
        this.emailButton = this.optionFive = constraintLayout6;
        this.historyContainer = constraintLayout7;
        this.emailInput = editText;
        this.recyclerView = recyclerView;
        this.imagesRecyclerView = recyclerView2;
    }

    /**
     * Inflates the feedback screen (R.layout.activity_feedback) in the form above: the five score
     * options, the send button, the options box, the images box, the topic and score titles, the
     * message field, the header, the topic list, the image list and the bottom bar.
     */
    public static ScreenLayoutBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches the root. findViewById returns null
        // for an id not in the tree, and these results go to the constructor unchecked, so a
        // missing view shows up later as a null field rather than as an error here.
        View v = inflater.inflate(R.layout.activity_feedback, null, false);
        // Of the three seventeen-parameter constructors, only the feedback one takes an
        // IncludedLayout in fourteenth place, so the value from IncludedLayout.bind selects it;
        // the other arguments line up with it by position.
        return new ScreenLayoutBinding((ConstraintLayout) v, v.findViewById(R.id.feedback_add_image), v.findViewById(R.id.feedback_option_one),
                v.findViewById(R.id.feedback_option_two), v.findViewById(R.id.feedback_option_three), v.findViewById(R.id.feedback_option_four),
                v.findViewById(R.id.feedback_option_five), v.findViewById(R.id.feedback_send), v.findViewById(R.id.feedback_options),
                v.findViewById(R.id.feedback_images_box), v.findViewById(R.id.feedback_topic_title), v.findViewById(R.id.feedback_score_title),
                v.findViewById(R.id.feedback_input), IncludedLayout.bind(v.findViewById(R.id.feedback_header)), v.findViewById(R.id.feedback_categories),
                v.findViewById(R.id.feedback_images), v.findViewById(R.id.feedback_bottom));
    }

    /**
     * Picker form: doneButton is the first TextView (also label), nextButton the ImageView, and
     * selectedContainer and selectedLayout the same LinearLayout. The first and third
     * LinearLayouts and the third TextView have only generic names.
     */
    public ScreenLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, TextView textView, LinearLayout linearLayout, GridView gridView, GridView gridView2, ConstraintLayout constraintLayout5, HorizontalScrollView horizontalScrollView, ConstraintLayout constraintLayout6, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, ProgressBar progressBar, TextView textView2, TextView textView3) {
        this.root = constraintLayout;
        this.secondLayout = constraintLayout2;
        this.thirdLayout = constraintLayout3;
        this.fourthLayout = constraintLayout4;
        this.label = textView;
        this.container = linearLayout;
        this.actionView = gridView;
        this.adContainer = gridView2;
        this.fifthLayout = constraintLayout5;
        this.bottomContainer = horizontalScrollView;
        this.sixthLayout = constraintLayout6;
        this.icon = imageView;
        this.input = linearLayout2;
        this.included = linearLayout3;
        this.primaryContent = progressBar;
        this.caption = textView2;
        this.secondaryContent = textView3;
        this.albumsGrid = gridView;
        this.imagesGrid = gridView2;
        this.doneButton = textView;
        this.nextButton = imageView;
        this.progressBar = progressBar;
        this.scrollView = horizontalScrollView;
        this.selectedContainer = this.selectedLayout = linearLayout2;
        this.selectionTitle = textView2;
    }
}
