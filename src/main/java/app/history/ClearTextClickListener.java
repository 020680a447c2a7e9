/*
 * Click handler that empties the rename field of a rename dialog binding. The mode value picks one
 * of three switch branches, but every branch does the same work: it null-checks the binding and
 * then clears the text of renamefileedittext in place. The result therefore does not depend on
 * mode.
 */
package app.history;

import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;


public final class ClearTextClickListener implements View.OnClickListener {
    public final int mode;
    public final databinding.RenameDialogBinding binding;

    public ClearTextClickListener(databinding.RenameDialogBinding binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        databinding.RenameDialogBinding binding = this.binding;
        switch (mode) {
            case 0:
                // Throws if the binding is null, before the field is touched.
                Intrinsics.checkNotNullParameter(binding, "$view");
                ((EditText) binding.renamefileedittext).getText().clear();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(binding, "$view");
                ((EditText) binding.renamefileedittext).getText().clear();
                break;
            default:
                Intrinsics.checkNotNullParameter(binding, "$view");
                ((EditText) binding.renamefileedittext).getText().clear();
                break;
        }
    }
}
