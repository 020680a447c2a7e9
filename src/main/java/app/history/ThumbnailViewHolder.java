package app.history;

import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ThumbnailItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final ThumbnailItemBinding binding;

    public ThumbnailViewHolder(ThumbnailItemBinding binding) {
        // Uses the binding's root, cast to ConstraintLayout, as the item view.
        super((ConstraintLayout) binding.root);
        this.binding = binding;
    }
}
