/*
 * Runnable that writes a progress label of the form "(done/total)..." into the progress dialog's
 * text view; for example, a counter of 3 and a total of 10 give "(3/10)...". The counter is a
 * shared Ref.IntRef read when run executes, so the label shows whatever value it holds at that
 * moment, not the value it held when the runnable was created. Both kinds produce the same text.
 */
package app.handlers;

import android.widget.TextView;

import app.dialogs.ProgressDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ProgressTextUpdater implements Runnable {
    // Selects which of the merged runnables runs
    public final int kind;
    public final ProgressDialogBinding progressBinding;
    /**
     * Mutable counter shared with the code that builds this runnable; only its element is read
     * here.
     */
    public final Ref.IntRef scannedImages;
    /**
     * Fixed at construction, so a later change to the number of images does not show up in the
     * label.
     */
    public final int total;

    public ProgressTextUpdater(ProgressDialogBinding progressBinding, Ref.IntRef scannedImages, int total, int kind) {
        this.kind = kind;
        this.progressBinding = progressBinding;
        this.scannedImages = scannedImages;
        this.total = total;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.progressBinding, "$view");
                Intrinsics.checkNotNullParameter(this.scannedImages, "$scannedImages");
                // progressText is cast to TextView; setText is a view call, so run must execute on
                // the UI thread.
                TextView textView = (TextView) this.progressBinding.progressText;
                StringBuilder sb = new StringBuilder("(");
                Ref.IntRef counter = this.scannedImages;
                sb.append(counter.element);
                sb.append("/");
                sb.append(this.total);
                sb.append(")...");
                textView.setText(sb.toString());
                return;
            default:
                Intrinsics.checkNotNullParameter(this.progressBinding, "$view");
                Intrinsics.checkNotNullParameter(this.scannedImages, "$scannedImages");
                TextView textView2 = (TextView) this.progressBinding.progressText;
                StringBuilder sb2 = new StringBuilder("(");
                Ref.IntRef counter2 = this.scannedImages;
                sb2.append(counter2.element);
                sb2.append("/");
                sb2.append(this.total);
                sb2.append(")...");
                textView2.setText(sb2.toString());
                return;
        }
    }
}
