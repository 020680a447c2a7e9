package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.R;

/**
 * View binding of the rename dialog (R.layout.dialog_rename): a(inflater) inflates it; a root,
 * b cancel button, d clear-text button, e field frame, f rename button, g file name field. Its
 * callers' names (inflate, root, cancelButton, clearButton, editfilenamelayout, renameButton,
 * renamefileedittext) hold the same views.
 */
public final class RenameDialogBinding {
    public final ConstraintLayout a, root;
    public final AppCompatButton b, cancelButton;
    public final ConstraintLayout d, clearButton;
    public final ConstraintLayout e, editfilenamelayout;
    public final AppCompatButton f, renameButton;
    public final EditText g, renamefileedittext;

    public RenameDialogBinding(ConstraintLayout root, AppCompatButton cancelButton, ConstraintLayout clearButton, ConstraintLayout editfilenamelayout, AppCompatButton renameButton, EditText renamefileedittext) {
        this.a = this.root = root;
        this.b = this.cancelButton = cancelButton;
        this.d = this.clearButton = clearButton;
        this.e = this.editfilenamelayout = editfilenamelayout;
        this.f = this.renameButton = renameButton;
        this.g = this.renamefileedittext = renamefileedittext;
    }

    public static RenameDialogBinding a(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_rename, null, false);
        return new RenameDialogBinding((ConstraintLayout) view, view.findViewById(R.id.cancel_button), view.findViewById(R.id.rename_clear_button),
                view.findViewById(R.id.editfilenamelayout), view.findViewById(R.id.rename_button), view.findViewById(R.id.renamefileedittext));
    }

    public static RenameDialogBinding inflate(LayoutInflater inflater) {
        return a(inflater);
    }
}
