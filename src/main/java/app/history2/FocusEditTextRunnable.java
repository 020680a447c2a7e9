package app.history2;

import databinding.RenameDialogBinding;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

/**
 * Requests focus on the EditText held in field g of view. Both branches do the same thing. view.g
 * must be an EditText, or the cast throws ClassCastException.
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
                Intrinsics.checkNotNullParameter(this.view, "$view");
                ((EditText) this.view.g).requestFocus();
                return;
            default:
                Intrinsics.checkNotNullParameter(this.view, "$view");
                ((EditText) this.view.g).requestFocus();
                return;
        }
    }
}
