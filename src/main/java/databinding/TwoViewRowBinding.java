/*
 * Holds the views of one inflated row, so callers read them from fields instead of looking them up
 * again. One class serves two row layouts, and kind tells which layout the first and second fields
 * came from.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of two list rows, chosen by kind: 24 is the batch text row of layout 2131558592
 * (first = EditText 2131362125, second = TextView 2131362641), 21 the preview row of layout 2131558477
 * (first = ImageView 2131361926, second = ConstraintLayout 2131362213).
 */
public final class TwoViewRowBinding {
    public final ConstraintLayout root;
    public final View first;
    public final View second;
    public final int kind;

    public TwoViewRowBinding(ConstraintLayout root, View first, View second, int kind) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
