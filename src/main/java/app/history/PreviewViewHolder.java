/*
 * Keeps a preview row's TwoViewRowBinding, so PreviewAdapter can load an image into its first
 * view.
 */
package app.history;

import androidx.recyclerview.widget.RecyclerView;

public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public final databinding.TwoViewRowBinding binding;

    public PreviewViewHolder(databinding.TwoViewRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
