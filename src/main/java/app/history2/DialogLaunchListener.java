/*
 * Opens a confirmation dialog over HistoryListFragment when clicked, using DialogViewBinding as
 * its content, and the dialog cannot be cancelled. The confirm button gets a DialogActionListener
 * and the cancel button a DialogDismissClickListener, and each is built with a code taken from
 * this listener's type.
 */
package app.history2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;


import app.handlers.DialogDismissClickListener;
import app.databinding.DialogViewBinding;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class DialogLaunchListener implements View.OnClickListener {

    public final HistoryListFragment fragment;
    // Selects which click action this listener performs.
    public final int type;

    public DialogLaunchListener(HistoryListFragment historyListFragment, int type) {
        this.type = type;
        this.fragment = historyListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 passes 0 and 13 to the two button listeners. Any other type passes 1 and 14, so
        // unlisted values act like 1.
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // requireContext throws if the fragment is not attached, so this click must come
                // while the fragment is in its host.
                AlertDialog dialog = new AlertDialog.Builder(this.fragment.requireContext(), 2132082988).create();
                DialogViewBinding binding = DialogViewBinding.inflate(this.fragment.getLayoutInflater());
                dialog.setView(binding.getRoot());
                // With cancel disabled, back presses and outside touches leave the dialog up, and
                // only the button listeners set below can close it.
                dialog.setCancelable(false);
                dialog.show();
                ((AppCompatButton) binding.confirmButton).setOnClickListener(new DialogActionListener(this.fragment, dialog, 0));
                ((AppCompatButton) binding.cancelButton).setOnClickListener(new DialogDismissClickListener(dialog, 13));
                return;
            default:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                AlertDialog dialog2 = new AlertDialog.Builder(this.fragment.requireContext(), 2132082988).create();
                DialogViewBinding binding2 = DialogViewBinding.inflate(this.fragment.getLayoutInflater());
                dialog2.setView(binding2.getRoot());
                dialog2.setCancelable(false);
                dialog2.show();
                ((AppCompatButton) binding2.confirmButton).setOnClickListener(new DialogActionListener(this.fragment, dialog2, 1));
                ((AppCompatButton) binding2.cancelButton).setOnClickListener(new DialogDismissClickListener(dialog2, 14));
                return;
        }
    }
}
