package app.history;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for the preview layout. PreviewAdapter creates these for every non-zero view type.
 */
public final class PreviewViewHolder extends RecyclerView.ViewHolder {
    public final g.d_2 binding;

    public PreviewViewHolder(g.d_2 binding) {
        super(binding.q());
        this.binding = binding;
    }
}
