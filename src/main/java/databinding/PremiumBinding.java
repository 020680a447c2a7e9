/*
 * Keeps the premium screen's views as thirty-one final fields, each assigned once by the
 * constructor. The class inflates and finds nothing, so it is only as correct as the argument
 * order its builder uses. Among the fields are plan rows with their text and price views, three
 * plain View lines and a restore button.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of PremiumActivity's layout (2131558435), in its constructor's order.
 */
public final class PremiumBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout animatedView;
    public final ConstraintLayout comparisonView;
    public final TextView feature1Title;
    public final ImageView weeklyArrow;
    public final LinearLayout feature2Layout;
    public final TextView feature2Title;
    public final TextView feature4Title;
    public final ConstraintLayout imageLayout;
    public final RelativeLayout foots;
    public final TextView saveText;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout termPrivacy;
    public final TextView title;
    public final TextView title1;
    /**
     * monthlyPlan is a ConstraintLayout, while yearlyPlan and weeklyPlan are TextViews, so only
     * the monthly field is a container.
     */
    public final ConstraintLayout monthlyPlan;
    public final TextView weeklyTxt;
    public final TextView weeklyPrice;
    public final TextView planText;
    public final TextView planPrice;
    public final TextView textView325;
    public final TextView yearlyPlan;
    public final TextView weeklyPlan;
    /**
     * line, line1 and line2 are typed as plain View, so only View methods such as setVisibility
     * work on them without a cast.
     */
    public final View line;
    public final View line1;
    public final View line2;
    public final ConstraintLayout restoreButton;
    public final TextView textView349;
    public final TextView textView350;
    public final TextView textView351;
    public final ConstraintLayout bottomLayout;

    /**
     * Sixteen TextView and nine ConstraintLayout parameters, many of them adjacent, mean a swapped
     * pair compiles and each field then shows the other's content. Keep the call's order matched
     * to this list.
     */
    public PremiumBinding(ConstraintLayout root, ConstraintLayout animatedView, ConstraintLayout comparisonView, TextView feature1Title, ImageView weeklyArrow, LinearLayout feature2Layout, TextView feature2Title, TextView feature4Title, ConstraintLayout imageLayout, RelativeLayout foots, TextView saveText, ConstraintLayout rootLayout, ConstraintLayout termPrivacy, TextView title, TextView title1, ConstraintLayout monthlyPlan, TextView weeklyTxt, TextView weeklyPrice, TextView planText, TextView planPrice, TextView textView325, TextView yearlyPlan, TextView weeklyPlan, View line, View line1, View line2, ConstraintLayout restoreButton, TextView textView349, TextView textView350, TextView textView351, ConstraintLayout bottomLayout) {
        this.root = root;
        this.animatedView = animatedView;
        this.comparisonView = comparisonView;
        this.feature1Title = feature1Title;
        this.weeklyArrow = weeklyArrow;
        this.feature2Layout = feature2Layout;
        this.feature2Title = feature2Title;
        this.feature4Title = feature4Title;
        this.imageLayout = imageLayout;
        this.foots = foots;
        this.saveText = saveText;
        this.rootLayout = rootLayout;
        this.termPrivacy = termPrivacy;
        this.title = title;
        this.title1 = title1;
        this.monthlyPlan = monthlyPlan;
        this.weeklyTxt = weeklyTxt;
        this.weeklyPrice = weeklyPrice;
        this.planText = planText;
        this.planPrice = planPrice;
        this.textView325 = textView325;
        this.yearlyPlan = yearlyPlan;
        this.weeklyPlan = weeklyPlan;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.restoreButton = restoreButton;
        this.textView349 = textView349;
        this.textView350 = textView350;
        this.textView351 = textView351;
        this.bottomLayout = bottomLayout;
    }
}
