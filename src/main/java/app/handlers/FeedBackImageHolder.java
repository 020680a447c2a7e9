/*
 * Keeps the image row's binding so FeedBackAdapter reaches the thumbnail and delete icon without
 * lookups.
 */
package app.handlers;

public final class FeedBackImageHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final databinding.TwoViewRowBinding binding;

    public FeedBackImageHolder(databinding.TwoViewRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
