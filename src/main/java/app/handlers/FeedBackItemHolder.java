package app.handlers;

/**
 * Keeps the TwoViewRowBinding so bind code reaches the text row's views directly.
 */
public final class FeedBackItemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final databinding.TwoViewRowBinding binding;

    public FeedBackItemHolder(databinding.TwoViewRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
