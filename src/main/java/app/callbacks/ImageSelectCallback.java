package app.callbacks;

/**
 * The screen that owns a ThumbnailAdapter; a tapped thumbnail reaches it through MultiClickListener.
 */
public interface ImageSelectCallback {
}
