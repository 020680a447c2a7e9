/*
 * Handles clicks in ExportedFilesFragment, chosen by type. Type 0 empties the search box that
 * HistoryFragment holds statically and then reloads the fragment's files. Every other type opens a
 * confirmation dialog that cannot be cancelled. Its confirm button runs a ListUpdateClickListener
 * bound to the same fragment, and its cancel button runs a DialogDismissListener.
 */
package app.history2;

import android.app.AlertDialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;

import app.databinding.DialogViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryActionListener implements View.OnClickListener {

    // Selects which click action this listener performs.
    public final int type;
    public final ExportedFilesFragment fragment;

    public HistoryActionListener(ExportedFilesFragment exportedFilesFragment, int type) {
        this.type = type;
        this.fragment = exportedFilesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                EditText editText = HistoryFragment.fileSearchEditText;
                Editable text = editText != null ? editText.getText() : null;
                // The text is asserted non-null, so this branch needs
                // HistoryFragment.fileSearchEditText to be set.
                Intrinsics.checkNotNull(text);
                text.clear();
                this.fragment.loadFiles();
                return;
            // Type 1 hands code 1 to ListUpdateClickListener, whose branch for it clears the files
            // without calling notifyDataSetChanged. The other dialog branch passes 0, which also
            // notifies the adapter.
            case 1:
                ExportedFilesFragment exportedFilesFragment = this.fragment;
                Intrinsics.checkNotNullParameter(exportedFilesFragment, "this$0");
                AlertDialog dialog = new AlertDialog.Builder(exportedFilesFragment.requireContext(), 2132082988).create();
                DialogViewBinding binding = DialogViewBinding.inflate(exportedFilesFragment.getLayoutInflater());
                dialog.setView(binding.getRoot());
                // The dialog stays until one of its buttons is pressed. ListUpdateClickListener
                // leaves it open when AppState.currentTab is not 1, so then only cancel closes it.
                dialog.setCancelable(false);
                dialog.show();
                ((AppCompatButton) binding.confirmButton).setOnClickListener(new ListUpdateClickListener(exportedFilesFragment, dialog, 1));
                ((AppCompatButton) binding.cancelButton).setOnClickListener(new DialogDismissListener(dialog, 1));
                return;
            // Any type other than 0 or 1 lands here, negatives included.
            default:
                ExportedFilesFragment exportedFilesFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(exportedFilesFragment2, "this$0");
                AlertDialog dialog2 = new AlertDialog.Builder(exportedFilesFragment2.requireContext(), 2132082988).create();
                DialogViewBinding binding2 = DialogViewBinding.inflate(exportedFilesFragment2.getLayoutInflater());
                dialog2.setView(binding2.getRoot());
                dialog2.setCancelable(false);
                dialog2.show();
                ((AppCompatButton) binding2.confirmButton).setOnClickListener(new ListUpdateClickListener(exportedFilesFragment2, dialog2, 0));
                ((AppCompatButton) binding2.cancelButton).setOnClickListener(new DialogDismissListener(dialog2, 0));
                return;
        }
    }
}
