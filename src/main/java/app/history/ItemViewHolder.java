package app.history;

import t0.c0_2;

/**
 * Keeps the binding with the holder so bind code can reach the item's views.
 */
public final class ItemViewHolder extends c0_2 {
    public final c1.a_2 binding;

    public ItemViewHolder(c1.a_2 binding) {
        super(binding.f());
        this.binding = binding;
    }
}
