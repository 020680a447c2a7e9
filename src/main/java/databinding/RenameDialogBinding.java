/*
 * Inflates the rename dialog without a parent and finds its two buttons, the clear button, the
 * field's frame and the name field by id. It keeps them as final fields set once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.R;

/**
 * View binding of the rename dialog (R.layout.dialog_rename): the cancel and rename buttons, the
 * clear-text button, the field's frame (editfilenamelayout) and the file name field.
 */
public final class RenameDialogBinding {
    public final ConstraintLayout root;
    public final AppCompatButton cancelButton;
    public final ConstraintLayout clearButton;
    public final ConstraintLayout editfilenamelayout;
    public final AppCompatButton renameButton;
    /**
     * The only EditText here, so it is the view to hand to AppState.showKeyboard or EditTextHelper
     * to focus it and show the keyboard.
     */
    public final EditText renamefileedittext;

    public RenameDialogBinding(ConstraintLayout root, AppCompatButton cancelButton, ConstraintLayout clearButton, ConstraintLayout editfilenamelayout, AppCompatButton renameButton, EditText renamefileedittext) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.clearButton = clearButton;
        this.editfilenamelayout = editfilenamelayout;
        this.renameButton = renameButton;
        this.renamefileedittext = renamefileedittext;
    }

    public static RenameDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes get no LayoutParams, and attaching the
        // view is left to the caller, such as a dialog's content view. Each findViewById returns
        // null if its id is missing. The cast throws unless dialog_rename's root is a
        // ConstraintLayout.
        View view = inflater.inflate(R.layout.dialog_rename, null, false);
        return new RenameDialogBinding((ConstraintLayout) view, view.findViewById(R.id.cancel_button), view.findViewById(R.id.rename_clear_button),
                view.findViewById(R.id.editfilenamelayout), view.findViewById(R.id.rename_button), view.findViewById(R.id.renamefileedittext));
    }
}
