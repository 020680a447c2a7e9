package app.history2;

import android.widget.ImageView;

/**
 * The cover and check-mark views of an album row, null until assigned.
 */
public final class ImageViewPair {
    public ImageView checkView;
    public ImageView coverView;
}
