/*
 * Two factories share one bind step, so both dialog layouts must have the same shape: a
 * ConstraintLayout root with the ids confirm_button and cancel_button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.R;

/**
 * View binding of the two-button dialogs: inflate gives the permission dialog
 * (R.layout.dialog_permission: open the app settings or cancel), inflatePremium the scan-limit
 * dialog (R.layout.dialog_premium: go premium or cancel). confirmButton is the action,
 * cancelButton closes the dialog.
 */
public final class DialogBinding {
    public final ConstraintLayout root;
    public final AppCompatButton confirmButton;
    public final AppCompatButton cancelButton;

    public DialogBinding(ConstraintLayout root, AppCompatButton confirmButton, AppCompatButton cancelButton) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root comes back unattached, for
        // the caller to place.
        return bind(inflater.inflate(R.layout.dialog_permission, null, false));
    }

    public static DialogBinding inflatePremium(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_premium, null, false));
    }

    private static DialogBinding bind(View view) {
        // The root cast throws ClassCastException if a layout's root is not a ConstraintLayout. A
        // missing id leaves that button field null rather than failing here.
        return new DialogBinding((ConstraintLayout) view, view.findViewById(R.id.confirm_button), view.findViewById(R.id.cancel_button));
    }
}
