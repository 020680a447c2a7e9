package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.R;

/**
 * View binding of the delete confirmation dialog (R.layout.dialog_confirm): root, the confirm
 * button and the cancel button. R8's name for it, o.h_2, reads the same binding as d(inflater),
 * c() (the root), d (confirm) and c (cancel).
 */
public final class DialogViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton confirmButton, d;
    public final AppCompatButton cancelButton, c;

    public DialogViewBinding(ConstraintLayout root, AppCompatButton confirmButton, AppCompatButton cancelButton) {
        this.root = root;
        this.confirmButton = this.d = confirmButton;
        this.cancelButton = this.c = cancelButton;
    }

    public static DialogViewBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_confirm, null, false);
        return new DialogViewBinding((ConstraintLayout) view, view.findViewById(R.id.confirm_button), view.findViewById(R.id.cancel_button));
    }

    public static DialogViewBinding d(LayoutInflater inflater) {
        return inflate(inflater);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public ConstraintLayout c() {
        return root;
    }
}
