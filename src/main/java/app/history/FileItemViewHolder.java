package app.history;

import c1.a_2;

import androidx.recyclerview.widget.RecyclerView;

public final class FileItemViewHolder extends RecyclerView.ViewHolder {
    public final a_2 binding;

    public FileItemViewHolder(a_2 binding) {
        // Passes binding.f() to the base constructor and keeps the binding for later binds.
        super(binding.f());
        this.binding = binding;
    }
}
