/*
 * Plain holder for the page root and its RecyclerView, both stored exactly as the caller passes
 * them; nothing is inflated or looked up here.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the scanned-images page: its root and the image list. variant tells which screen
 * built it (ImageListFragment passes 20).
 */
public final class ImageListBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public ImageListBinding(ConstraintLayout root, int variant, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }
}
