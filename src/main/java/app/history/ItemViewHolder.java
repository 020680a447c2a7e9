package app.history;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the binding with the holder so bind code can reach the item's views.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final c1.a_2 binding;

    public ItemViewHolder(c1.a_2 binding) {
        super(binding.f());
        this.binding = binding;
    }
}
