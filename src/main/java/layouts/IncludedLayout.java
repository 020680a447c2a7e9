package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.R;

/**
 * View binding of the toolbar every screen includes (R.layout.toolbar): back icon, title, the
 * premium entry and the history screen's four actions. The screens reach the same views under the
 * names they were written with, so each view is also kept under those names.
 */
public final class IncludedLayout {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final TextView titleText;
    public final ConstraintLayout premiumLayout;
    public final View divider;
    public final ConstraintLayout searchHistoryButton;
    public final ConstraintLayout searchFilesButton;
    public final ConstraintLayout clearHistoryButton;
    public final ConstraintLayout deleteFilesButton;
    public final ImageView backIcon, adClose, imageViewBack;
    public final TextView title, titleView, textViewTitle, adText;
    public final ConstraintLayout upgradeBanner, adLayout, layoutPremium;

    public IncludedLayout(ConstraintLayout root, ImageView backButton, TextView titleText, ConstraintLayout premiumLayout, View divider, ConstraintLayout searchHistoryButton, ConstraintLayout searchFilesButton, ConstraintLayout clearHistoryButton, ConstraintLayout deleteFilesButton) {
        this.root = root;
        this.backButton = this.backIcon = this.adClose = this.imageViewBack = backButton;
        this.titleText = this.title = this.titleView = this.textViewTitle = this.adText = titleText;
        this.premiumLayout = this.upgradeBanner = this.adLayout = this.layoutPremium = premiumLayout;
        this.divider = divider;
        this.searchHistoryButton = searchHistoryButton;
        this.searchFilesButton = searchFilesButton;
        this.clearHistoryButton = clearHistoryButton;
        this.deleteFilesButton = deleteFilesButton;
    }

    public static IncludedLayout bind(View view) {
        int[] ids = {R.id.toolbar_back, R.id.toolbar_title, R.id.toolbar_premium, R.id.toolbar_divider, R.id.toolbar_search_history,
                R.id.toolbar_search_files, R.id.toolbar_clear_history, R.id.toolbar_delete_files};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new IncludedLayout((ConstraintLayout) view, (ImageView) views[0], (TextView) views[1], (ConstraintLayout) views[2], views[3],
                (ConstraintLayout) views[4], (ConstraintLayout) views[5], (ConstraintLayout) views[6], (ConstraintLayout) views[7]);
    }
}
