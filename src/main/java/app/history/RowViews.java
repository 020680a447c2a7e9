/*
 * Plain holder of three row views, a root layout, an image and a title, with no behaviour.
 */
package app.history;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class RowViews {
    public ConstraintLayout root;
    public ImageView image;
    public TextView title;
}
