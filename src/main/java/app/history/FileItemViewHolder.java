package app.history;

import databinding.HistoryItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class FileItemViewHolder extends RecyclerView.ViewHolder {
    public final HistoryItemBinding binding;

    public FileItemViewHolder(HistoryItemBinding binding) {
        // Passes binding.getRoot() to the base constructor and keeps the binding for later binds.
        super(binding.getRoot());
        this.binding = binding;
    }
}
