/*
 * Holds the views of one inflated screen under two sets of names: generic Object fields and typed
 * fields for the callers. The constructor gives each typed field the same object as a generic one,
 * for example rootLayout and root both get the first ConstraintLayout, and inputText and input the
 * EditText. The numbered value fields are not assigned by the constructor and start as null.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import layouts.IncludedLayout;

public final class NestedLayoutBinding {
    public final Object root;
    /**
     * firstValue through tenthValue are writable and remain null until something assigns them.
     */
    public Object firstValue;
    public final Object firstSection;
    public final Object secondSection;
    public Object secondValue;
    public final Object thirdSection;
    public final Object fourthSection;
    public Object thirdValue;
    public Object fourthValue;
    public final Object firstIcon;
    public Object fifthValue;
    public final Object secondIcon;
    public Object sixthValue;
    public Object seventhValue;
    public final Object label;
    public Object eighthValue;
    public Object ninthValue;
    public final Object input;
    public Object tenthValue;
    public final Object included;
    // The views under the names WebsiteScanActivity uses.
    public final ConstraintLayout rootLayout;
    public final ImageView emptyImage;
    public final EditText inputText;
    public final TextView emptyText;
    public final IncludedLayout adBinding;
    public final ConstraintLayout menuLayout, searchLayout, option2Layout, option3Layout;
    public final ImageView speakIcon;

    public NestedLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ConstraintLayout constraintLayout3, TextView textView, ImageView imageView2, ConstraintLayout constraintLayout4, TextView textView2, EditText editText, ConstraintLayout constraintLayout5, NestedScrollView nestedScrollView, ImageView imageView3, TextView textView3, ImageView imageView4, ConstraintLayout constraintLayout6, TextView textView4, ImageView imageView5, ConstraintLayout constraintLayout7, TextView textView5, IncludedLayout includedLayout) {
        this.root = constraintLayout;
        this.firstSection = constraintLayout3;
        this.secondSection = constraintLayout4;
        this.input = editText;
        this.firstIcon = imageView3;
        this.label = textView3;
        this.thirdSection = constraintLayout6;
        this.secondIcon = imageView5;
        this.fourthSection = constraintLayout7;
        this.included = includedLayout;
        this.rootLayout = constraintLayout;
        this.emptyImage = imageView3;
        this.inputText = editText;
        this.emptyText = textView3;
        this.adBinding = includedLayout;
        // menuLayout, searchLayout, option2Layout and option3Layout alias firstSection,
        // secondSection, thirdSection and fourthSection in that order.
        this.menuLayout = constraintLayout3;
        this.searchLayout = constraintLayout4;
        this.option2Layout = constraintLayout6;
        this.option3Layout = constraintLayout7;
        // imageView4 is stored only under this typed name; no generic field refers to it.
        this.speakIcon = imageView4;
    }
}
