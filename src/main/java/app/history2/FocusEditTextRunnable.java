/*
 * Packs a rename dialog binding into a Runnable, so the focus request on its file name field can
 * run later from whatever executes it.
 */
package app.history2;

import databinding.RenameDialogBinding;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

/**
 * Requests focus on the rename dialog's file name field. Both branches do the same thing.
 */
public final class FocusEditTextRunnable implements Runnable {
    public final RenameDialogBinding view;
    public final int type;

    public FocusEditTextRunnable(RenameDialogBinding view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // checkNotNullParameter throws NullPointerException if the binding is null, before
                // requestFocus is reached.
                Intrinsics.checkNotNullParameter(this.view, "$view");
                ((EditText) this.view.renamefileedittext).requestFocus();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.view, "$view");
                ((EditText) this.view.renamefileedittext).requestFocus();
                return;
        }
    }
}
