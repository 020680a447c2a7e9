/*
 * Sets the visibility of four buttons that HistoryFragment holds in static fields, according to
 * whether the list delivered to it is empty. invoke picks a handler by variant:
 * onHistoryListChanged for the history list and onExportedListChanged for the exported list. The
 * static block makes one shared instance per variant, and PageChangeListener wraps these in
 * ObserverWrapper whenever a page is selected, so a handler runs on each change to the list it
 * observes. Every button write is guarded by a null check, so a missing button is skipped, while a
 * missing search field makes the clearing variants throw.
 */
package app.history2;

import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;

import java.util.ArrayList;
import java.util.List;

import app.state.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Observer callback for the history pages. Variants 0 and 2 handle the history list,
 * variants 1 and 3 the exported list; 0 and 1 also clear their search field.
 */
public final class HistoryVisibilityUpdater extends Lambda implements Function1 {
    /**
     * One shared instance per variant, built once in the static block below; observers reuse these
     * rather than making a new lambda on each page change.
     */
    public static final HistoryVisibilityUpdater emptyStateFirst;
    public static final HistoryVisibilityUpdater emptyStateFourth;
    public static final HistoryVisibilityUpdater emptyStateSecond;
    public static final HistoryVisibilityUpdater emptyStateThird;
    /**
     * Fixed at construction; it chooses the handler in invoke and the branch inside each handler.
     */
    public final int variant;

    static {
        emptyStateFirst = new HistoryVisibilityUpdater(0);
        emptyStateSecond = new HistoryVisibilityUpdater(1);
        emptyStateThird = new HistoryVisibilityUpdater(2);
        emptyStateFourth = new HistoryVisibilityUpdater(3);
    }

    public HistoryVisibilityUpdater(int variant) {
        // Arity 1 matches Function1: invoke takes the observed list as its single argument.
        super(1);
        this.variant = variant;
    }

    /**
     * Takes the exported list as an ArrayList; invoke casts the observed value to that type before
     * calling.
     */
    public final void onExportedListChanged(ArrayList files) {
        switch (this.variant) {
            // Only variant 1 clears fileSearchEditText. The default branch, reached by variant 3, sets
            // the same visibilities without touching it.
            case 1: {
                // Logs the whole list through its toString on every delivery, under the tag
                // checkingList.
                Log.d("checkingList", "exportedscanlist: " + files);
                // An empty exported list hides all four views, deleteFilesButton included.
                if (files.isEmpty()) {
                    View view = HistoryFragment.deleteFilesButton;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    View view2 = HistoryFragment.clearHistoryButton;
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                    View view3 = HistoryFragment.searchHistoryButton;
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }
                    View view4 = HistoryFragment.searchFilesButton;
                    if (view4 != null) {
                        view4.setVisibility(8);
                    }
                } else {
                    // A non-empty exported list shows deleteFilesButton and searchFilesButton and
                    // hides the two history buttons.
                    View view5 = HistoryFragment.clearHistoryButton;
                    if (view5 != null) {
                        view5.setVisibility(8);
                    }
                    View view6 = HistoryFragment.deleteFilesButton;
                    if (view6 != null) {
                        view6.setVisibility(0);
                    }
                    View view7 = HistoryFragment.searchHistoryButton;
                    if (view7 != null) {
                        view7.setVisibility(8);
                    }
                    EditText editText = HistoryFragment.fileSearchEditText;
                    Editable text;
                    if (editText != null) {
                        text = editText.getText();
                    } else {
                        text = null;
                    }
                    // Throws NullPointerException when fileSearchEditText is null. By then the three
                    // layouts above have already changed, and searchFilesButton keeps its old
                    // visibility.
                    Intrinsics.checkNotNull(text);
                    // Clearing the Editable notifies any TextWatcher attached to
                    // fileSearchEditText, as an edit that leaves the field empty.
                    text.clear();
                    View view8 = HistoryFragment.searchFilesButton;
                    if (view8 != null) {
                        view8.setVisibility(0);
                    }
                }
                return;
            }
            default:
                // Variant 3 reaches here from invoke; the button states match case 1 for both
                // empty and non-empty lists, but the search text and the log are left alone.
                if (files.isEmpty()) {
                    View view9 = HistoryFragment.deleteFilesButton;
                    if (view9 != null) {
                        view9.setVisibility(8);
                    }
                    View view10 = HistoryFragment.clearHistoryButton;
                    if (view10 != null) {
                        view10.setVisibility(8);
                    }
                    View view11 = HistoryFragment.searchHistoryButton;
                    if (view11 != null) {
                        view11.setVisibility(8);
                    }
                    View view12 = HistoryFragment.searchFilesButton;
                    if (view12 != null) {
                        view12.setVisibility(8);
                    }
                } else {
                    View view13 = HistoryFragment.clearHistoryButton;
                    if (view13 != null) {
                        view13.setVisibility(8);
                    }
                    View view14 = HistoryFragment.deleteFilesButton;
                    if (view14 != null) {
                        view14.setVisibility(0);
                    }
                    View view15 = HistoryFragment.searchHistoryButton;
                    if (view15 != null) {
                        view15.setVisibility(8);
                    }
                    View view16 = HistoryFragment.searchFilesButton;
                    if (view16 != null) {
                        view16.setVisibility(0);
                    }
                }
                return;
        }
    }

    /**
     * Unlike the exported handler, this one leaves searchFilesButton GONE in both branches. An empty
     * list also hides the three buttons; a non-empty list shows clearHistoryButton and
     * searchHistoryButton and hides deleteFilesButton.
     */
    public final void onHistoryListChanged(List list) {
        switch (this.variant) {
            // Variant 0 from invoke; it differs from the default branch only in clearing
            // searchEditText when the list is non-empty.
            case 0: {
                View view;
                if (list.isEmpty()) {
                    View view1 = HistoryFragment.clearHistoryButton;
                    if (view1 != null) {
                        view1.setVisibility(8);
                    }
                    View view2 = HistoryFragment.deleteFilesButton;
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                    View view3 = HistoryFragment.searchHistoryButton;
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }
                    view = HistoryFragment.searchFilesButton;
                    // These early returns only skip the final hide when searchFilesButton is null.
                    if (view == null) {
                        return;
                    }
                } else {
                    View view1 = HistoryFragment.deleteFilesButton;
                    if (view1 != null) {
                        view1.setVisibility(8);
                    }
                    View view2 = HistoryFragment.clearHistoryButton;
                    if (view2 != null) {
                        view2.setVisibility(0);
                    }
                    View view3 = HistoryFragment.searchHistoryButton;
                    if (view3 != null) {
                        view3.setVisibility(0);
                    }
                    EditText editText = HistoryFragment.searchEditText;
                    Editable text;
                    if (editText != null) {
                        text = editText.getText();
                    } else {
                        text = null;
                    }
                    // Same failure rule as the exported handler: a null searchEditText throws
                    // here, after the three buttons are set and before searchFilesButton is hidden.
                    Intrinsics.checkNotNull(text);
                    // Clearing fires the TextWatchers that HistoryListFragment adds to
                    // searchEditText, with an empty text.
                    text.clear();
                    view = HistoryFragment.searchFilesButton;
                    if (view == null) {
                        return;
                    }
                }
                // Both branches end here, so searchFilesButton is hidden whichever way the list
                // turned out.
                view.setVisibility(8);
                return;
            }
            // Variant 2 comes here; it sets the same states as case 0 but never reads or clears
            // searchEditText, so it cannot throw on a null field.
            default: {
                View view;
                if (list.isEmpty()) {
                    View view1 = HistoryFragment.clearHistoryButton;
                    if (view1 != null) {
                        view1.setVisibility(8);
                    }
                    View view2 = HistoryFragment.deleteFilesButton;
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                    View view3 = HistoryFragment.searchHistoryButton;
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }
                    view = HistoryFragment.searchFilesButton;
                    if (view == null) {
                        return;
                    }
                } else {
                    View view1 = HistoryFragment.deleteFilesButton;
                    if (view1 != null) {
                        view1.setVisibility(8);
                    }
                    View view2 = HistoryFragment.clearHistoryButton;
                    if (view2 != null) {
                        view2.setVisibility(0);
                    }
                    View view3 = HistoryFragment.searchHistoryButton;
                    if (view3 != null) {
                        view3.setVisibility(0);
                    }
                    view = HistoryFragment.searchFilesButton;
                    if (view == null) {
                        return;
                    }
                }
                view.setVisibility(8);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Unit is returned whatever the variant, since the result only satisfies the Function1
        // contract.
        Unit unitValue = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // The cast to List throws ClassCastException if the observed value is another
                // type; a null value passes the cast and throws later at isEmpty.
                onHistoryListChanged((List) obj);
                return unitValue;
            case 1:
                // The exported handler needs an ArrayList, so any other List type fails this cast
                // with ClassCastException.
                onExportedListChanged((ArrayList) obj);
                return unitValue;
            case 2:
                onHistoryListChanged((List) obj);
                return unitValue;
            // Every variant other than 0, 1 and 2 lands here, so any value of 3 or above acts as
            // the exported list without clearing the search field.
            default:
                onExportedListChanged((ArrayList) obj);
                return unitValue;
        }
    }
}
