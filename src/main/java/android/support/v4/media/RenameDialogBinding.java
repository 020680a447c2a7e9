package android.support.v4.media;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.R;

/**
 * View binding of the rename dialog (R.layout.dialog_rename): the file name field in its frame with
 * a clear-text button, and the rename and cancel buttons.
 */
public final class RenameDialogBinding extends b_2 {
    public final ConstraintLayout root;
    public final EditText renamefileedittext;
    public final ConstraintLayout editfilenamelayout;
    public final AppCompatButton renameButton;
    public final AppCompatButton cancelButton;
    public final ConstraintLayout clearButton;

    public RenameDialogBinding(ConstraintLayout root, AppCompatButton cancelButton, ConstraintLayout clearButton, ConstraintLayout editfilenamelayout, AppCompatButton renameButton, EditText renamefileedittext) {
        super(root, cancelButton, clearButton, editfilenamelayout, renameButton, renamefileedittext);
        this.root = root;
        this.cancelButton = cancelButton;
        this.clearButton = clearButton;
        this.editfilenamelayout = editfilenamelayout;
        this.renameButton = renameButton;
        this.renamefileedittext = renamefileedittext;
    }

    public static RenameDialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_rename, null, false);
        return new RenameDialogBinding((ConstraintLayout) view, view.findViewById(R.id.cancel_button), view.findViewById(R.id.rename_clear_button),
                view.findViewById(R.id.editfilenamelayout), view.findViewById(R.id.rename_button), view.findViewById(R.id.renamefileedittext));
    }
}
