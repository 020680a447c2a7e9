package app.history;

import c1.a_2;

import t0.c0_2;

public final class FileItemViewHolder extends c0_2 {
    public final a_2 binding;

    public FileItemViewHolder(a_2 binding) {
        // Passes binding.f() to the base constructor and keeps the binding for later binds.
        super(binding.f());
        this.binding = binding;
    }
}
