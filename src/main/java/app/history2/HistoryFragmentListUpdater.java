/*
 * Shows a freshly loaded list inside HistoryFragment when called as a one-argument Kotlin
 * function. Each call builds a new HistoryAdapter for the value, stores it on the fragment and
 * attaches it to the matching static recycler view. It then switches the shared static buttons,
 * search layouts and empty placeholders by whether the list is empty. Every view is read at call
 * time and skipped when null, so a call with no views present still replaces the stored adapter.
 */
package app.history2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;

import app.history.HistoryAdapter;
import app.callbacks.DeleteCallback;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives a loaded list and shows it. Kind 0 fills the history list; any other kind fills the
 * exported-files list. Both also switch the related controls and the empty placeholders.
 */
public final class HistoryFragmentListUpdater extends Lambda implements Function1 {
    /**
     * Fixed at construction: 0 selects the history branch, and every other value selects the
     * exported-files branch.
     */
    public final int kind;
    /**
     * Receives the built adapter, in adapter for kind 0 and in historyAdapter for every other
     * kind.
     */
    public final HistoryFragment fragment;

    public HistoryFragmentListUpdater(HistoryFragment fragment, int kind) {
        // Arity one for the Kotlin Lambda base, matching invoke(Object).
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Both branches break to the single return, so every call that does not throw returns
        // Unit.
        Unit unitValue = Unit.INSTANCE;
        switch (this.kind) {
            // Kind 0 drives HistoryListFragment's recycler view and placeholders; the exported
            // branch never touches them.
            case 0:
                // Kind 0 accepts any List. The other branch requires an ArrayList and throws
                // ClassCastException for other list types.
                List list = (List) value;
                // A null list fails here, before any adapter or view changes.
                Intrinsics.checkNotNull(list);
                // requireContext() throws when the fragment is not attached, which aborts the call
                // before fragment.adapter is replaced.
                Context context = this.fragment.requireContext();
                HistoryAdapter historyAdapter = new HistoryAdapter(list, context, this.fragment);
                this.fragment.adapter = historyAdapter;
                // The RecyclerView is static and may be null when its view does not exist. The
                // adapter is still stored on the fragment so later calls can reach it.
                RecyclerView recyclerView = HistoryListFragment.historyRecyclerView;
                if (recyclerView != null) {
                    recyclerView.setAdapter(historyAdapter);
                }
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. An empty list hides the actions
                // and selection controls and shows the empty image and text instead.
                if (list.isEmpty()) {
                    View view = HistoryFragment.clearHistoryButton;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    ImageView imageView = HistoryListFragment.emptyImageView;
                    if (imageView != null) {
                        imageView.setVisibility(0);
                    }
                    View view6 = HistoryListFragment.emptyTextView;
                    if (view6 != null) {
                        view6.setVisibility(0);
                    }

                    // view is reused for each widget in turn, so each null check applies only to
                    // the widget just read.
                    view = HistoryFragment.searchHistoryButton;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    view = HistoryFragment.searchLayout;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    // fileSearchLayout is hidden on the history path whether the list is empty or
                    // not.
                    view = HistoryFragment.fileSearchLayout;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                } else {
                    // Example: with two entries, clearHistoryButton and searchHistoryButton become
                    // visible and enabled, both placeholders and fileSearchLayout are hidden, and
                    // searchLayout keeps its current visibility because this branch never sets it.
                    View view7 = HistoryFragment.clearHistoryButton;
                    if (view7 != null) {
                        view7.setVisibility(0);
                    }

                    // The button and the actions view are re-enabled on every non-empty load.
                    View view = HistoryFragment.searchHistoryButton;
                    if (view != null) {
                        view.setVisibility(0);
                        view.setEnabled(true);
                    }
                    if (view7 != null) {
                        view7.setEnabled(true);
                    }
                    if (view != null) {
                        // setOnClickListener replaces any earlier listener, so repeated loads
                        // never stack listeners.
                        view.setOnClickListener(new HistoryVisibilityListener(7));
                    }

                    // The empty placeholders are hidden once the list has entries.
                    ImageView imageView = HistoryListFragment.emptyImageView;
                    if (imageView != null) {
                        imageView.setVisibility(8);
                    }
                    View view6 = HistoryListFragment.emptyTextView;
                    if (view6 != null) {
                        view6.setVisibility(8);
                    }

                    view = HistoryFragment.fileSearchLayout;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    view = HistoryFragment.fileSearchLayout;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }
                break;
            // The exported branch leaves emptyImageView, emptyTextView and historyRecyclerView
            // alone, so the history list keeps the state the last kind-0 call gave it.
            default:
                // Any kind other than 0 lands here, and the value must be an ArrayList.
                ArrayList arrayList = (ArrayList) value;
                Intrinsics.checkNotNull(arrayList);
                // A detached fragment throws here too, before historyAdapter is replaced.
                Context context2 = this.fragment.requireContext();
                // The fragment is cast to DeleteCallback, so it must implement that interface
                // or the cast throws.
                HistoryAdapter historyAdapter2 = new HistoryAdapter(arrayList, context2, (DeleteCallback) this.fragment);

                // Stored separately from the history adapter, so the two lists keep their own
                // adapters.
                this.fragment.historyAdapter = historyAdapter2;
                // The exported list is attached to ExportedFilesFragment's static recycler view,
                // even though its adapter is stored on HistoryFragment.
                RecyclerView exportedRecyclerView = ExportedFilesFragment.recyclerView;
                if (exportedRecyclerView != null) {
                    exportedRecyclerView.setAdapter(historyAdapter2);
                }
                if (arrayList.isEmpty()) {
                    // An empty exported list hides the action views and buttons of both lists and
                    // shows the exported-files placeholders.
                    View view3 = HistoryFragment.deleteFilesButton;
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }

                    view3 = HistoryFragment.clearHistoryButton;
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }
                    view3 = HistoryFragment.searchFilesButton;
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }

                    view3 = HistoryFragment.searchHistoryButton;
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }

                    ImageView exportedEmptyImage = ExportedFilesFragment.emptyImage;
                    if (exportedEmptyImage != null) {
                        exportedEmptyImage.setVisibility(0);
                    }

                    view3 = ExportedFilesFragment.emptyText;
                    if (view3 != null) {
                        view3.setVisibility(0);
                    }

                    view3 = HistoryFragment.searchLayout;
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }

                    // Only the empty exported branch hides fileSearchLayout; the non-empty branch
                    // below leaves it as it is.
                    view3 = HistoryFragment.fileSearchLayout;
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }
                } else {
                    // A non-empty exported list shows only the exported controls and hides the
                    // history ones, so only one set is visible at a time.
                    View view4 = HistoryFragment.deleteFilesButton;
                    if (view4 != null) {
                        view4.setVisibility(0);
                    }

                    // Example: a three-file list shows deleteFilesButton and searchFilesButton,
                    // and hides clearHistoryButton, searchHistoryButton, both exported
                    // placeholders and searchLayout.
                    view4 = HistoryFragment.clearHistoryButton;
                    if (view4 != null) {
                        view4.setVisibility(8);
                    }
                    view4 = HistoryFragment.searchFilesButton;
                    if (view4 != null) {
                        view4.setVisibility(0);
                        // The listener is attached only when the button exists; a new instance
                        // replaces the previous one.
                        view4.setOnClickListener(new HistoryVisibilityListener(8));
                    }

                    view4 = HistoryFragment.searchHistoryButton;
                    if (view4 != null) {
                        view4.setVisibility(8);
                    }

                    ImageView exportedEmptyImage2 = ExportedFilesFragment.emptyImage;
                    if (exportedEmptyImage2 != null) {
                        exportedEmptyImage2.setVisibility(8);
                    }

                    view4 = ExportedFilesFragment.emptyText;
                    if (view4 != null) {
                        view4.setVisibility(8);
                    }

                    view4 = HistoryFragment.searchLayout;
                    if (view4 != null) {
                        view4.setVisibility(8);
                    }
                }

                break;
        }
        return unitValue;
    }
}
