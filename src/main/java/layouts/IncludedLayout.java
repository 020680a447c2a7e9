/*
 * Binds the shared toolbar layout once and exposes each view under several field names, so screens
 * written against different names all reach the same objects. bind looks up the nine views by id
 * and passes them in the order NineViewBinding expects, so the letter fields and the named fields
 * point at the same views. The alias fields are copies of references, so a change made to a view
 * through one name shows through all of them.
 */
package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.R;

/**
 * View binding of the toolbar every screen includes (R.layout.toolbar): back icon, title, the
 * premium entry, the divider and the history screen's four actions (as a NineViewBinding, whose letter fields
 * the fragments read). The screens reach the same views under the names they were written with, so
 * each view is also kept under those names.
 */
public final class IncludedLayout extends NineViewBinding {
    public final ImageView backButton, backIcon, adClose, imageViewBack;
    public final TextView titleText, title, titleView, textViewTitle, adText;
    public final ConstraintLayout premiumLayout, upgradeBanner, adLayout, layoutPremium;
    public final View divider;

    public IncludedLayout(ConstraintLayout root, ConstraintLayout deleteFilesButton, ConstraintLayout clearHistoryButton, View divider, ConstraintLayout premiumLayout, ImageView backButton, ConstraintLayout searchFilesButton, ConstraintLayout searchHistoryButton, TextView titleText) {
        super(root, deleteFilesButton, clearHistoryButton, divider, premiumLayout, backButton, searchFilesButton, searchHistoryButton, titleText);
        this.backButton = this.backIcon = this.adClose = this.imageViewBack = backButton;
        this.titleText = this.title = this.titleView = this.textViewTitle = this.adText = titleText;
        this.premiumLayout = this.upgradeBanner = this.adLayout = this.layoutPremium = premiumLayout;
        this.divider = divider;
    }

    public static IncludedLayout bind(View view) {
        // The root is cast to ConstraintLayout, so bind must receive the toolbar's root view.
        // findViewById returns null for an id missing from the inflated layout, and that null is
        // stored without a check.
        return new IncludedLayout((ConstraintLayout) view, view.findViewById(R.id.toolbar_delete_files), view.findViewById(R.id.toolbar_clear_history),
                view.findViewById(R.id.toolbar_divider), view.findViewById(R.id.toolbar_premium), view.findViewById(R.id.toolbar_back),
                view.findViewById(R.id.toolbar_search_files), view.findViewById(R.id.toolbar_search_history), view.findViewById(R.id.toolbar_title));
    }
}
