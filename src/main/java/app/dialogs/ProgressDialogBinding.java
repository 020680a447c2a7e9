/*
 * Inflates the progress layout with no parent and keeps the root and its one text view. The
 * constructor also accepts views its caller already holds.
 */
package app.dialogs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * View binding of the batch-scan progress dialog (the progress layout): its root and the
 * "(n/total)..." text.
 */
public final class ProgressDialogBinding {
    public final View root;
    public final TextView progressText;

    public ProgressDialogBinding(View root, TextView progressText) {
        this.root = root;
        this.progressText = progressText;
    }

    public static ProgressDialogBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131558480, null, false);
        // The cast throws ClassCastException if the view with that id is not a TextView; a missing
        // id gives a null progressText.
        return new ProgressDialogBinding(inflate, (TextView) inflate.findViewById(2131362668));
    }
}
