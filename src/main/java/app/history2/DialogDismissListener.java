/*
 * Closes an AlertDialog when a view is clicked, using the dialog it was built with;
 * HistoryActionListener attaches it to cancel buttons with type 0 or 1.
 */
package app.history2;

import android.app.AlertDialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;
    // Selects which click action this listener performs.
    public final int type;

    public DialogDismissListener(AlertDialog alertDialog, int type) {
        this.type = type;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        // All three branches make the same dismiss call, so the type value never changes the
        // outcome.
        switch (this.type) {
            case 0:
                alertDialog.dismiss();
                return;
            case 1:
                alertDialog.dismiss();
                return;
            default:
                alertDialog.dismiss();
                return;
        }
    }
}
