package app.history;

import t0.c0_2;

/**
 * Holder for the preview layout. PreviewAdapter creates these for every non-zero view type.
 */
public final class PreviewViewHolder extends c0_2 {
    public final g.d_2 binding;

    public PreviewViewHolder(g.d_2 binding) {
        super(binding.q());
        this.binding = binding;
    }
}
