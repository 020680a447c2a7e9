/*
 * Click listener that dismisses the AlertDialog it was built with. Every kind does the same thing,
 * whether it is 0 through 15 or any other value. The branches differ only in the parameter name
 * passed to the null check: "$builder" for 0 to 15 and "$dialog" otherwise. That name changes only
 * the text of the exception thrown when the dialog is null. kind therefore has no effect on
 * behaviour beyond that message, so any value can be passed.
 */
package app.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.GalleryPickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs
    public final int kind;
    /**
     * The dialog to close, captured at construction; it must be non-null, because each branch
     * checks it before calling dismiss.
     */
    public final AlertDialog dialog;

    /**
     * kind may be any int; values outside 0 to 15 fall through to the default branch.
     */
    public DialogDismissClickListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // checkNotNullParameter throws a NullPointerException naming "$builder" when
                // dialog is null, so dismiss is never called on null.
                Intrinsics.checkNotNullParameter(this.dialog, "$builder");
                this.dialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.dialog, "$builder");
                this.dialog.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.dialog, "$builder");
                this.dialog.dismiss();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.dialog, "$builder");
                this.dialog.dismiss();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.dialog, "$builder");
                this.dialog.dismiss();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(this.dialog, "$builder");
                this.dialog.dismiss();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(this.dialog, "$builder");
                this.dialog.dismiss();
                return;
            case 7:
                Intrinsics.checkNotNullParameter(this.dialog, "$builder");
                this.dialog.dismiss();
                return;
            case 8:
                Intrinsics.checkNotNullParameter(this.dialog, "$builder");
                this.dialog.dismiss();
                return;
            case 9:
                Intrinsics.checkNotNullParameter(this.dialog, "$builder");
                this.dialog.dismiss();
                return;
            case 10:
                Intrinsics.checkNotNullParameter(this.dialog, "$builder");
                this.dialog.dismiss();
                return;
            case 11:
                Intrinsics.checkNotNullParameter(this.dialog, "$builder");
                this.dialog.dismiss();
                return;
            case 12:
                Intrinsics.checkNotNullParameter(this.dialog, "$builder");
                this.dialog.dismiss();
                return;
            case 13:
                Intrinsics.checkNotNullParameter(this.dialog, "$builder");
                this.dialog.dismiss();
                return;
            case 14:
                Intrinsics.checkNotNullParameter(this.dialog, "$builder");
                this.dialog.dismiss();
                return;
            case 15:
                Intrinsics.checkNotNullParameter(this.dialog, "$builder");
                this.dialog.dismiss();
                return;
            // Reached for negative kinds and for 16 and above; only the name in the null-check
            // message differs from the other branches.
            default:
                Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
                this.dialog.dismiss();
                return;
        }
    }
}
