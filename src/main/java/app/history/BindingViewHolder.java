package app.history;

import t0.c0_2;

/**
 * Keeps the binding with the holder so bind code can reach its views.
 */
public final class BindingViewHolder extends c0_2 {
    public final g.d_2 binding;

    public BindingViewHolder(g.d_2 binding) {
        super(binding.q());
        this.binding = binding;
    }
}
