package app.history;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the binding with the holder so bind code can reach its views.
 */
public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final g.d_2 binding;

    public BindingViewHolder(g.d_2 binding) {
        super(binding.q());
        this.binding = binding;
    }
}
