package o;

import android.view.LayoutInflater;
import android.view.View;

import app.databinding.DialogViewBinding;

/**
 * The delete confirmation dialog's binding under R8's names (HistoryItemClickListener): d(inflater)
 * inflates it, c() is the root, field d the confirm button and field c the cancel button.
 */
public final class h_2 extends DialogViewBinding {
    public final View c;
    public final View d;

    private h_2(DialogViewBinding binding) {
        super(binding.root, binding.confirmButton, binding.cancelButton);
        this.c = binding.cancelButton;
        this.d = binding.confirmButton;
    }

    public static h_2 d(LayoutInflater inflater) {
        return new h_2(DialogViewBinding.inflate(inflater));
    }

    public final View c() {
        return root;
    }
}
