/*
 * Clears or reveals search widgets that HistoryFragment keeps in static fields, so this listener
 * needs no fragment reference. The branches that reveal a layout also set the static
 * AppState.emptyStateShown flag, which lives outside this class.
 */
package app.history2;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;

import app.state.AppState;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that works only on static views of HistoryFragment, chosen by type. Types 0 and 5
 * clear the filter box, and 4 and 9 clear the search box. Type 1 only shows fileSearchLayout.
 * Every other value shows a layout and sets AppState.emptyStateShown.
 */
public final class HistoryVisibilityListener implements View.OnClickListener {

    // Selects which click action this listener performs.
    public final int type;

    public HistoryVisibilityListener(int type) {
        this.type = type;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clear branches and the show branches treat a missing view differently. A null edit
        // text makes Intrinsics.checkNotNull throw NullPointerException, while a null layout is
        // skipped.
        switch (this.type) {
            case 0:
                EditText editText5 = HistoryFragment.fileSearchEditText;
                Editable text5 = editText5 != null ? editText5.getText() : null;
                // Example: type 0 with fileSearchEditText unset throws here, before clear runs.
                Intrinsics.checkNotNull(text5);
                text5.clear();
                return;
            case 1:
                View view3 = HistoryFragment.fileSearchLayout;
                if (view3 != null) {
                    // 0 is View.VISIBLE. This branch leaves AppState untouched.
                    view3.setVisibility(0);
                }
                return;
            // Types 2, 3, 6 and 8 behave the same: they show fileSearchLayout and record it in
            // AppState.
            case 2:
                View view4 = HistoryFragment.fileSearchLayout;
                if (view4 != null) {
                    view4.setVisibility(0);
                }
                // The flag is set even when fileSearchLayout is null and nothing was shown.
                AppState.emptyStateShown = true;
                return;
            case 3:
                View view5 = HistoryFragment.fileSearchLayout;
                if (view5 != null) {
                    view5.setVisibility(0);
                }
                AppState.emptyStateShown = true;
                return;
            case 4:
                // These branches need searchEditText set. fileSearchEditText, which types 0 and 5
                // use, plays no part here.
                EditText editText6 = HistoryFragment.searchEditText;
                Editable text6 = editText6 != null ? editText6.getText() : null;
                Intrinsics.checkNotNull(text6);
                text6.clear();
                return;
            case 5:
                EditText editText4 = HistoryFragment.fileSearchEditText;
                Editable text4 = editText4 != null ? editText4.getText() : null;
                Intrinsics.checkNotNull(text4);
                text4.clear();
                return;
            case 6:
                View view6 = HistoryFragment.fileSearchLayout;
                if (view6 != null) {
                    view6.setVisibility(0);
                }
                AppState.emptyStateShown = true;
                return;
            case 7:
                // Types 7, 10 and any unlisted value show searchLayout instead, and also set the
                // flag.
                View view7 = HistoryFragment.searchLayout;
                if (view7 != null) {
                    view7.setVisibility(0);
                }
                AppState.emptyStateShown = true;
                return;
            case 8:
                View view8 = HistoryFragment.fileSearchLayout;
                if (view8 != null) {
                    view8.setVisibility(0);
                }
                AppState.emptyStateShown = true;
                return;
            case 9:
                EditText editText7 = HistoryFragment.searchEditText;
                Editable text7 = editText7 != null ? editText7.getText() : null;
                Intrinsics.checkNotNull(text7);
                text7.clear();
                return;
            case 10:
                View view9 = HistoryFragment.searchLayout;
                if (view9 != null) {
                    view9.setVisibility(0);
                }
                AppState.emptyStateShown = true;
                return;
            // Example: type 12 or -1 reaches this branch, which makes searchLayout visible and
            // sets AppState.emptyStateShown.
            default:
                View view2 = HistoryFragment.searchLayout;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
                AppState.emptyStateShown = true;
                return;
        }
    }
}
