package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.R;

/**
 * View binding of the two-button dialogs: inflate and inflateRating give the permission dialog
 * (R.layout.dialog_permission: open the app settings or cancel), inflatePremium the scan-limit
 * dialog (R.layout.dialog_premium: go premium or cancel). The callers name the buttons in their
 * own ways: confirmButton = okButton = negativeButton is the action, cancelButton = positiveButton
 * closes the dialog.
 */
public final class DialogBinding {
    public final ConstraintLayout root;
    public final AppCompatButton confirmButton, okButton, negativeButton;
    public final AppCompatButton cancelButton, positiveButton;

    public DialogBinding(ConstraintLayout root, AppCompatButton confirmButton, AppCompatButton cancelButton) {
        this.root = root;
        this.confirmButton = this.okButton = this.negativeButton = confirmButton;
        this.cancelButton = this.positiveButton = cancelButton;
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_permission, null, false));
    }

    public static DialogBinding inflateRating(LayoutInflater inflater) {
        return inflate(inflater);
    }

    public static DialogBinding inflatePremium(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_premium, null, false));
    }

    private static DialogBinding bind(View view) {
        return new DialogBinding((ConstraintLayout) view, view.findViewById(R.id.confirm_button), view.findViewById(R.id.cancel_button));
    }
}
