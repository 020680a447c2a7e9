package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.R;
import com.google.android.gms.internal.ads.ae;

/**
 * View binding of the toolbar include (R.layout.layout_toolbar): back button, title, premium
 * entry, divider and four action layouts. The screens read the same views under their own names
 * (ToolbarBinding, DialogViewBinding, the fragments' ae fields), so each view is kept under each.
 */
public final class IncludedLayout extends ae {
    public final TextView titleText;
    public final TextView titleView;
    public final TextView textViewTitle;
    public final TextView adText;
    public final TextView title;
    public final ImageView backButton;
    public final ImageView backIcon;
    public final ImageView imageViewBack;
    public final ImageView adClose;
    public final ConstraintLayout premiumLayout;
    public final ConstraintLayout upgradeBanner;
    public final ConstraintLayout layoutPremium;
    public final ConstraintLayout adLayout;
    public final View divider;

    public IncludedLayout(ConstraintLayout root, ConstraintLayout actionLayout, ConstraintLayout menuLayout, ImageView backButton, ConstraintLayout premiumLayout, View divider, ConstraintLayout filesLayout, ConstraintLayout extraLayout, TextView titleText) {
        super(root, actionLayout, menuLayout, backButton, premiumLayout, divider, filesLayout, extraLayout, titleText);
        this.titleText = titleText;
        this.titleView = titleText;
        this.textViewTitle = titleText;
        this.adText = titleText;
        this.title = titleText;
        this.backButton = backButton;
        this.backIcon = backButton;
        this.imageViewBack = backButton;
        this.adClose = backButton;
        this.premiumLayout = premiumLayout;
        this.upgradeBanner = premiumLayout;
        this.layoutPremium = premiumLayout;
        this.adLayout = premiumLayout;
        this.divider = divider;
    }

    public static IncludedLayout bind(View view) {
        return new IncludedLayout((ConstraintLayout) view, view.findViewById(R.id.actionLayout), view.findViewById(R.id.menuLayout), view.findViewById(R.id.backButton), view.findViewById(R.id.premiumLayout), view.findViewById(R.id.divider), view.findViewById(R.id.filesLayout), view.findViewById(R.id.extraLayout), view.findViewById(R.id.titleText));
    }
}
