/*
 * Plain holder: the constructor stores the four views and the variant exactly as passed, with no
 * inflation, lookup or checks. Any field is null if the caller passes null, and any int is
 * accepted as variant.
 */
package app.binding;

import android.view.View;

/**
 * View binding of the history list page: its root, the empty-state image and text, and the list.
 * variant tells which screen built it (HistoryListFragment passes 8).
 */
public final class HistoryBinding {
    public final View root;
    public final View firstChild;
    public final View secondChild;
    public final View thirdChild;
    public final int variant;

    public HistoryBinding(View root, View firstChild, View secondChild, View thirdChild, int variant) {
        this.root = root;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
        this.variant = variant;
    }
}
