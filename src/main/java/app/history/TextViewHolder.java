package app.history;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.b2_2;

import androidx.recyclerview.widget.RecyclerView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final b2_2 binding;

    public TextViewHolder(b2_2 binding) {
        // Uses the binding's b field, cast to ConstraintLayout, as the item view.
        super((ConstraintLayout) binding.b);
        this.binding = binding;
    }
}
