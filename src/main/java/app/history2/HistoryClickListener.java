/*
 * One click listener class shared by several HistoryFragment controls, where type picks the
 * action. Type 0 starts SubscriptionActivity. Type 1 shows a confirmation dialog whose confirm
 * button goes to HistoryDialogClickListener. Any other value shows a dialog whose confirm button
 * goes to ClickActionListener with code 10. Both dialogs inflate DialogViewBinding.
 */
package app.history2;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity;
import kotlin.jvm.internal.Intrinsics;
import app.databinding.DialogViewBinding;
import app.handlers.ClickActionListener;
import app.handlers.DialogDismissClickListener;

public final class HistoryClickListener implements View.OnClickListener {
    public final int type;
    public final HistoryFragment fragment;

    public HistoryClickListener(HistoryFragment historyFragment, int type) {
        this.type = type;

        this.fragment = historyFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the click arrives.
                this.fragment.startActivity(new Intent(this.fragment.requireContext(), SubscriptionActivity.class));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Type 1 builds AppCompat's AlertDialog. The default case builds the platform's
                // AlertDialog with the same theme id.
                androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this.fragment.requireContext(), 2132082988).create();
                DialogViewBinding binding = DialogViewBinding.inflate(this.fragment.getLayoutInflater());
                dialog.setView(binding.getRoot());
                // Not cancelable, so a back press or a touch outside leaves the dialog open; only
                // its buttons' listeners can act on it.
                dialog.setCancelable(false);
                // show comes before the button listeners are set; the buttons belong to the
                // inflated binding, so they can be wired afterwards.
                dialog.show();
                ((AppCompatButton) binding.confirmButton).setOnClickListener(new HistoryDialogClickListener(this.fragment, dialog, 0));
                ((AppCompatButton) binding.cancelButton).setOnClickListener(new DialogDismissClickListener(dialog, 11));
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // Same flow as type 1 with the platform dialog class, whose cancel button uses
                // DialogDismissListener from this package.
                AlertDialog dialog2 = new AlertDialog.Builder(this.fragment.requireContext(), 2132082988).create();
                DialogViewBinding binding2 = DialogViewBinding.inflate(this.fragment.getLayoutInflater());
                dialog2.setView(binding2.getRoot());
                dialog2.setCancelable(false);
                dialog2.show();
                ((AppCompatButton) binding2.confirmButton).setOnClickListener(new ClickActionListener(this.fragment, 10, dialog2));
                ((AppCompatButton) binding2.cancelButton).setOnClickListener(new DialogDismissListener(dialog2, 2));
                return;
        }
    }
}
