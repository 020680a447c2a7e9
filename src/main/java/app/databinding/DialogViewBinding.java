package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.R;

/**
 * View binding of the delete/clear confirm dialog (R.layout.dialog_confirm). R8's name of it,
 * o.h_2, reads it as d(inflater), c() (the root), d (confirm) and c (cancel).
 */
public final class DialogViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton confirmButton;
    public final AppCompatButton cancelButton;
    public final AppCompatButton d;
    public final AppCompatButton c;

    public DialogViewBinding(ConstraintLayout root, AppCompatButton confirmButton, AppCompatButton cancelButton) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.d = confirmButton;
        this.c = cancelButton;
    }

    public static DialogViewBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_confirm, null, false);
        return new DialogViewBinding((ConstraintLayout) view, view.findViewById(R.id.confirmButton), view.findViewById(R.id.cancelButton));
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
