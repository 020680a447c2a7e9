package app.history2;

import android.widget.ImageView;

/**
 * Two public image view fields, null until assigned.
 */
public final class ImageViewPair {
    public ImageView imageView1;
    public ImageView imageView2;
}
