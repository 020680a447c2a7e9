/*
 * inflate builds the layout and finds its views by id. The constructor stores whatever it is
 * given, so it also serves callers that already hold the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.R;

/**
 * View binding of the single-image gallery (R.layout.activity_gallery_picker): the folder grid, the
 * image grid, the done button and the progress bar of the full-screen loader (the gallery form of
 * the merged TaskDispatchQueue, whose other part is library code).
 */
public final class GalleryPickerBinding {
    /**
     * Constant 0 on every instance.
     */
    public final int priority = 0;
    public final ConstraintLayout root;
    public final ConstraintLayout doneLayout;
    public final GridView folderGrid;
    public final GridView imageGrid;
    public final ProgressBar progressBar;

    public GalleryPickerBinding(ConstraintLayout root, ConstraintLayout doneLayout, GridView folderGrid, GridView imageGrid, ProgressBar progressBar) {
        this.root = root;
        this.doneLayout = doneLayout;
        this.folderGrid = folderGrid;
        this.imageGrid = imageGrid;
        this.progressBar = progressBar;
    }

    public static GalleryPickerBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_gallery_picker, null, false);
        // Inflated with a null parent and left unattached. The root cast needs a ConstraintLayout
        // root, and findViewById returns null for an id missing from the layout, which leaves that
        // field null.
        return new GalleryPickerBinding((ConstraintLayout) view, view.findViewById(R.id.doneLayout), view.findViewById(R.id.folderGrid),
                view.findViewById(R.id.imageGrid), view.findViewById(R.id.progressBar));
    }
}
