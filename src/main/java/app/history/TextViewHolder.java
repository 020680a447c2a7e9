package app.history;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.measurement.b2_2;

import t0.c0_2;

public final class TextViewHolder extends c0_2 {
    public final b2_2 binding;

    public TextViewHolder(b2_2 binding) {
        // Uses the binding's b field, cast to ConstraintLayout, as the item view.
        super((ConstraintLayout) binding.b);
        this.binding = binding;
    }
}
