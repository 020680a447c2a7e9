/*
 * Plain holder: the constructor stores the root exactly as its caller passes it; nothing is
 * inflated or looked up here.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the exported-files page: the file list and its empty-state image and text.
 */
public final class ExportedFilesBinding {
    public final ConstraintLayout root;

    public ExportedFilesBinding(ConstraintLayout root, RecyclerView recyclerView, ImageView emptyImage, TextView emptyText) {
        this.root = root;
    }
}
