package app.history;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the binding with the holder so bind code can reach its views.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final databinding.TwoViewRowBinding binding;
    // The watcher of the record this row shows now, removed when the row is bound to another.
    public BatchDescriptionWatcher watcher;

    public BindingViewHolder(databinding.TwoViewRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
