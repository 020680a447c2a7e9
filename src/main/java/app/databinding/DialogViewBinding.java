/*
 * A single factory inflates dialog_confirm and finds the two buttons by id. getRoot returns the
 * same stored root every time.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.R;

/**
 * View binding of the delete confirmation dialog (R.layout.dialog_confirm): root, the confirm
 * button and the cancel button.
 */
public final class DialogViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton confirmButton;
    public final AppCompatButton cancelButton;

    public DialogViewBinding(ConstraintLayout root, AppCompatButton confirmButton, AppCompatButton cancelButton) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public static DialogViewBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_confirm, null, false);
        // Inflated with a null parent and left unattached. The root cast throws ClassCastException
        // unless the layout root is a ConstraintLayout, and a missing button id leaves that field
        // null.
        return new DialogViewBinding((ConstraintLayout) view, view.findViewById(R.id.confirm_button), view.findViewById(R.id.cancel_button));
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
