package app.history2;

import android.widget.ImageView;

/**
 * Two public image view fields, null until assigned.
 */
public final class ImageViewPair {
    public ImageView firstImage;
    public ImageView secondImage;
}
