package app.history2;

import android.support.v4.media.b_2;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

/**
 * Requests focus on the EditText held in field g of view. Both branches do the same thing. view.g
 * must be an EditText, or the cast throws ClassCastException.
 */
public final class FocusEditTextRunnable implements Runnable {
    public final b_2 view;
    public final int type;

    public FocusEditTextRunnable(b_2 view, int type) {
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
