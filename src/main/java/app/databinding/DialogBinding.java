package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.R;

/**
 * View binding of the two-button dialogs: inflate the permission dialog (also the scan-limit one
 * of the settings), inflatePremium the upgrade dialog, inflateRating the storage dialog of the
 * result screen. confirmButton acts (okButton, negativeButton); cancelButton closes
 * (positiveButton).
 */
public final class DialogBinding {
    public final ConstraintLayout root;
    public final AppCompatButton confirmButton;
    public final AppCompatButton cancelButton;
    public final AppCompatButton okButton;
    public final AppCompatButton positiveButton;
    public final AppCompatButton negativeButton;

    public DialogBinding(ConstraintLayout root, AppCompatButton confirmButton, AppCompatButton cancelButton) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.okButton = confirmButton;
        this.positiveButton = cancelButton;
        this.negativeButton = confirmButton;
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_permission, null, false));
    }

    public static DialogBinding inflatePremium(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_premium, null, false));
    }

    public static DialogBinding inflateRating(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_rating, null, false));
    }

    private static DialogBinding bind(View view) {
        return new DialogBinding((ConstraintLayout) view, view.findViewById(R.id.confirmButton), view.findViewById(R.id.cancelButton));
    }
}
