package listeners;

/**
 * The screen that owns a FeedBackAdapter; its clicks reach the screen through MultiClickListener.
 */
public interface FeedBackListener {
}
