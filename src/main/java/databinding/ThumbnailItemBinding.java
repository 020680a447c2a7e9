/*
 * Inflates one thumbnail row and keeps its root and thumbnail view as final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.R;

/**
 * View binding of an image thumbnail row (PreviewAdapter type 0, ThumbnailAdapter): root and the
 * thumbnail image.
 */
public final class ThumbnailItemBinding {
    public final ConstraintLayout root;
    public final View thumbnail;

    public ThumbnailItemBinding(ConstraintLayout root, View thumbnail) {
        this.root = root;
        this.thumbnail = thumbnail;
    }

    public static ThumbnailItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the list attaches the row itself. thumbnail is typed View and
        // needs a cast, and the root cast throws unless item_thumbnail's root is a
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.item_thumbnail, parent, false);
        return new ThumbnailItemBinding((ConstraintLayout) root, root.findViewById(R.id.thumbnail));
    }
}
