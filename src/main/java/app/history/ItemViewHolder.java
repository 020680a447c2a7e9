/*
 * Holds one history row's inflated binding, so the adapter reaches its views without looking them
 * up again.
 */
package app.history;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final databinding.HistoryItemBinding binding;

    public ItemViewHolder(databinding.HistoryItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
