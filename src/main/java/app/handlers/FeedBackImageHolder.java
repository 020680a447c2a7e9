package app.handlers;

/**
 * Keeps the image row binding FeedBackAdapter uses for non-zero view types.
 */
public final class FeedBackImageHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final g.d_2 binding;

    public FeedBackImageHolder(g.d_2 binding) {
        super(binding.q());
        this.binding = binding;
    }
}
