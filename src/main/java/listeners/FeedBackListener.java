package listeners;

/**
 * The screen a FeedBackAdapter belongs to (FeedBackActivity); MultiClickListener reaches it through
 * the adapter.
 */
public interface FeedBackListener {
}
