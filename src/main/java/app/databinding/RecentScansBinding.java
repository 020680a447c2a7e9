/*
 * Plain holder: the root, the RecyclerView and the empty-state icon and text are stored exactly as
 * the caller passes them, with no inflation or lookup. getRoot returns the same stored root every
 * time.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of RecentScansFragment's layout: the list of pages and its empty state.
 */
public final class RecentScansBinding {
    public final ConstraintLayout root;
    public final RecyclerView listView;
    public final ImageView emptyIcon;
    public final TextView emptyText;

    public RecentScansBinding(ConstraintLayout root, RecyclerView listView, ConstraintLayout layout, ImageView emptyIcon, TextView emptyText, int kind) {
        this.root = root;
        this.listView = listView;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
