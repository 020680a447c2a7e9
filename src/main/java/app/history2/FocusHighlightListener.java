/*
 * Restyles the search controls of HistoryFragment as focus moves. On gain it puts one background
 * on an edit text, shows a bar layout with setVisibility(0) (View.VISIBLE) and sets an icon image.
 * On loss it hides the bar with setVisibility(8) (View.GONE) and puts a different background back
 * on the edit text. The mode picks which group of static HistoryFragment views is touched. Because
 * those targets are static, every instance of this listener shares the same views, and the most
 * recent focus event decides their look.
 */
package app.history2;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;

/**
 * Highlights the search or filter fields of {@link HistoryFragment} while they have focus.
 */
public final class FocusHighlightListener implements View.OnFocusChangeListener {
    /**
     * Modes 0, 1 and 3 drive the filter field, fileSearchBarLayout and fileSearchIcon. Mode 2, 4 and any
     * other value drive the search field, searchBarLayout and searchIcon. Only mode 2 also logs.
     */
    public final int mode;

    /**
     * mode is final, so the branch a listener takes is fixed once it is built; switching a field
     * between the filter look and the search look means attaching a different listener.
     */
    public FocusHighlightListener(int mode) {
        this.mode = mode;
    }

    /**
     * hasFocus is true when focus is gained. The targets are always the static HistoryFragment fields,
     * whichever view reported the change. Each field is null-checked on its own, so a missing view
     * skips only its own update and never throws.
     */
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The switch runs on every focus event, and every case ends in a return on both its gain
        // and loss paths, so no case falls through into the next.
        switch (this.mode) {
            case 0:
                // On gain the order is edit text background, then bar visibility, then icon; each
                // step stands alone, so a null icon still leaves the first two changes in place.
                if (hasFocus) {
                    View view2 = HistoryFragment.fileSearchEditText;
                    if (view2 != null) {
                        view2.setBackgroundResource(2131230947);
                    }
                    View view3 = HistoryFragment.fileSearchBarLayout;
                    if (view3 != null) {
                        view3.setVisibility(0);
                    }
                    // The icon is only set on gain and the loss path below never touches it, so as
                    // far as this listener goes it keeps the gain image after focus leaves.
                    ImageView imageView = HistoryFragment.fileSearchIcon;
                    if (imageView != null) {
                        imageView.setImageResource(2131230921);
                        return;
                    }
                    return;
                }
                // The loss path undoes the gain in reverse order: the bar is hidden with 8
                // (View.GONE), which also gives up its layout space, before the edit text gets its
                // unfocused background.
                View view4 = HistoryFragment.fileSearchBarLayout;
                if (view4 != null) {
                    view4.setVisibility(8);
                }
                View view5 = HistoryFragment.fileSearchEditText;
                if (view5 != null) {
                    view5.setBackgroundResource(2131230929);
                    return;
                }
                return;
            // Case 1 runs the same steps as case 0 on the same filter views, so the two modes are
            // interchangeable; a change to one must be made in the other, and in case 3, to keep
            // them alike.
            case 1:
                if (hasFocus) {
                    View view6 = HistoryFragment.fileSearchEditText;
                    if (view6 != null) {
                        view6.setBackgroundResource(2131230947);
                    }
                    View view7 = HistoryFragment.fileSearchBarLayout;
                    if (view7 != null) {
                        view7.setVisibility(0);
                    }
                    ImageView imageView2 = HistoryFragment.fileSearchIcon;
                    if (imageView2 != null) {
                        imageView2.setImageResource(2131230921);
                        return;
                    }
                    return;
                }
                View view8 = HistoryFragment.fileSearchBarLayout;
                if (view8 != null) {
                    view8.setVisibility(8);
                }
                View view9 = HistoryFragment.fileSearchEditText;
                if (view9 != null) {
                    view9.setBackgroundResource(2131230929);
                    return;
                }
                return;
            // Case 2 works on the search trio and writes a debug line under the tag "devtag" at
            // the start of both the gain and loss paths; the log runs before any null check, so it
            // appears even when every view is null.
            case 2:
                if (hasFocus) {
                    Log.d("devtag", "recent scan: 4");
                    View view10 = HistoryFragment.searchEditText;
                    if (view10 != null) {
                        view10.setBackgroundResource(2131230947);
                    }
                    View view11 = HistoryFragment.searchBarLayout;
                    if (view11 != null) {
                        view11.setVisibility(0);
                    }
                    ImageView imageView3 = HistoryFragment.searchIcon;
                    if (imageView3 != null) {
                        imageView3.setImageResource(2131230921);
                        return;
                    }
                    return;
                }
                Log.d("devtag", "recent scan: 5");
                View view12 = HistoryFragment.searchBarLayout;
                if (view12 != null) {
                    view12.setVisibility(8);
                }
                View view13 = HistoryFragment.searchEditText;
                if (view13 != null) {
                    view13.setBackgroundResource(2131230929);
                    return;
                }
                return;
            // Case 3 repeats the filter-field steps of cases 0 and 1.
            case 3:
                if (hasFocus) {
                    View view14 = HistoryFragment.fileSearchEditText;
                    if (view14 != null) {
                        view14.setBackgroundResource(2131230947);
                    }
                    View view15 = HistoryFragment.fileSearchBarLayout;
                    if (view15 != null) {
                        view15.setVisibility(0);
                    }
                    ImageView imageView4 = HistoryFragment.fileSearchIcon;
                    if (imageView4 != null) {
                        imageView4.setImageResource(2131230921);
                        return;
                    }
                    return;
                }
                View view16 = HistoryFragment.fileSearchBarLayout;
                if (view16 != null) {
                    view16.setVisibility(8);
                }
                View view17 = HistoryFragment.fileSearchEditText;
                if (view17 != null) {
                    view17.setBackgroundResource(2131230929);
                    return;
                }
                return;
            // Case 4 matches case 2 step for step but writes no log lines.
            case 4:
                if (hasFocus) {
                    View view18 = HistoryFragment.searchEditText;
                    if (view18 != null) {
                        view18.setBackgroundResource(2131230947);
                    }
                    View view19 = HistoryFragment.searchBarLayout;
                    if (view19 != null) {
                        view19.setVisibility(0);
                    }
                    ImageView imageView5 = HistoryFragment.searchIcon;
                    if (imageView5 != null) {
                        imageView5.setImageResource(2131230921);
                        return;
                    }
                    return;
                }
                View view20 = HistoryFragment.searchBarLayout;
                if (view20 != null) {
                    view20.setVisibility(8);
                }
                View view21 = HistoryFragment.searchEditText;
                if (view21 != null) {
                    view21.setBackgroundResource(2131230929);
                    return;
                }
                return;
            // Example: a mode of 7 or -1 runs these steps, which are identical to case 4.
            default:
                if (hasFocus) {
                    View view22 = HistoryFragment.searchEditText;
                    if (view22 != null) {
                        view22.setBackgroundResource(2131230947);
                    }
                    View view23 = HistoryFragment.searchBarLayout;
                    if (view23 != null) {
                        view23.setVisibility(0);
                    }
                    ImageView imageView6 = HistoryFragment.searchIcon;
                    if (imageView6 != null) {
                        imageView6.setImageResource(2131230921);
                        return;
                    }
                    return;
                }
                View view24 = HistoryFragment.searchBarLayout;
                if (view24 != null) {
                    view24.setVisibility(8);
                }
                View view25 = HistoryFragment.searchEditText;
                if (view25 != null) {
                    view25.setBackgroundResource(2131230929);
                    return;
                }
                return;
        }
    }
}
