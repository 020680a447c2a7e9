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

/**
 * One binding class serves three different layouts. Fields use common supertypes (View, ViewGroup,
 * Object) so each constructor can store its own view types. A field name does not tell which view
 * it holds: input is an EditText in the first two forms and a LinearLayout in the third. Cast a
 * field only after knowing which constructor built the instance.
 */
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
    public final Object included;
    // The screens' names for the views: the URL form's, the feedback form's, the gallery form's.
    public EditText urlEditText;
    public ConstraintLayout inputLayout;
    public ConstraintLayout inputContainer;
    public ImageView linkStatusIV;
    public ImageView clearImage;
    public TemplateView adTemplate;
    public TextView errorMessage;
    public RelativeLayout glassmanLL;
    public TextView clearIcon;
    public TextView submitButton;
    public TextView doneButton;
    public IncludedLayout dialogBinding;
    public ConstraintLayout optionOne;
    public ConstraintLayout optionTwo;
    public ConstraintLayout optionThree;
    public ConstraintLayout optionFour;
    public ConstraintLayout optionFive;
    public ConstraintLayout sendButton;
    public ConstraintLayout galleryContainer;
    public ConstraintLayout cameraContainer;
    public ConstraintLayout cameraButton;
    public ConstraintLayout emailButton;
    public ConstraintLayout historyContainer;
    public EditText emailInput;
    public IncludedLayout header;
    public RecyclerView recyclerView;
    public RecyclerView imagesRecyclerView;
    public GridView albumsGrid;
    public GridView imagesGrid;
    public ImageView nextButton;
    public HorizontalScrollView scrollView;
    public ProgressBar progressBar;
    public TextView selectionTitle;
    public LinearLayout selectedContainer;
    public LinearLayout selectedLayout;

    /**
     * Every field is final, so each constructor must assign all seventeen exactly once. Adding a
     * field means updating all three constructors.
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
        this.urlEditText = editText;
        this.inputLayout = constraintLayout2;
        this.inputContainer = constraintLayout2;
        this.linkStatusIV = imageView2;
        this.clearImage = imageView2;
        this.adTemplate = templateView;
        this.errorMessage = textView2;
        this.glassmanLL = relativeLayout;
        this.clearIcon = textView3;
        this.submitButton = textView4;
        this.doneButton = textView4;
        this.dialogBinding = includedLayout;
    }

    /**
     * In this form, container and bottomContainer are ConstraintLayouts, and primaryContent and
     * secondaryContent are RecyclerViews.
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
        this.optionOne = constraintLayout2;
        this.optionTwo = constraintLayout3;
        this.optionThree = constraintLayout4;
        this.optionFour = constraintLayout5;
        this.optionFive = constraintLayout6;
        this.sendButton = constraintLayout2;
        this.galleryContainer = constraintLayout3;
        this.cameraContainer = constraintLayout4;
        this.cameraButton = constraintLayout5;
        this.emailButton = constraintLayout6;
        this.historyContainer = constraintLayout7;
        this.emailInput = editText;
        this.header = includedLayout;
        this.recyclerView = recyclerView;
        this.imagesRecyclerView = recyclerView2;
    }

    /**
     * Inflates the feedback screen (R.layout.activity_feedback) into the second form.
     */
    public static ScreenLayoutBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_feedback, null, false);
        return new ScreenLayoutBinding((ConstraintLayout) view, view.findViewById(R.id.addImages), view.findViewById(R.id.optionOne), view.findViewById(R.id.optionTwo), view.findViewById(R.id.optionThree), view.findViewById(R.id.optionFour), view.findViewById(R.id.optionFive), view.findViewById(R.id.sendLayout), view.findViewById(R.id.emailLayout), view.findViewById(R.id.imagesLayout), view.findViewById(R.id.categoryText), view.findViewById(R.id.imagesText), view.findViewById(R.id.emailInput), IncludedLayout.bind(view.findViewById(R.id.header)), view.findViewById(R.id.recyclerView), view.findViewById(R.id.imagesRecyclerView), view.findViewById(R.id.bottomLayout));
    }

    /**
     * This form has no IncludedLayout: included holds a LinearLayout, actionView and adContainer
     * hold GridViews, primaryContent holds a ProgressBar and bottomContainer a
     * HorizontalScrollView.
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
        this.doneButton = textView;
        this.albumsGrid = gridView;
        this.imagesGrid = gridView2;
        this.nextButton = imageView;
        this.scrollView = horizontalScrollView;
        this.progressBar = progressBar;
        this.selectionTitle = textView2;
        this.selectedContainer = linearLayout2;
        this.selectedLayout = linearLayout2;
    }
}
