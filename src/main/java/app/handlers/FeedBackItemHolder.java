package app.handlers;

/**
 * Keeps the g.d_2 binding so bind code reaches the text row's views directly.
 */
public final class FeedBackItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final g.d_2 binding;

    public FeedBackItemHolder(g.d_2 binding) {
        super(binding.q());
        this.binding = binding;
    }
}
