/*
 * Handles a tap on one option of a history record's popup menu, choosing the action from
 * clickAction. For 0 and 1 it casts the adapter's callback to HistoryActions and hands it the
 * record's id, and for 1 also its fileName. Any other value builds a confirmation dialog and hands
 * its confirm button to a ResultDialogClickListener. Every branch dismisses the popup once its
 * action has started, so the menu closes whether or not the user later confirms.
 */
package app.history;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatButton;


import app.history3.HistoryActions;
import app.history3.HistoryRecord;


import app.handlers.DialogDismissClickListener;
import app.handlers.ResultDialogClickListener;

public final class HistoryItemClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Only 0 and 1 have their own branch, and every other value,
     * including the 2 the second constructor sets, ends in the dialog.
     */
    public final int clickAction;
    public final HistoryAdapter owner;
    public final HistoryRecord record;
    public final PopupWindow popupWindow;

    public HistoryItemClickListener(HistoryAdapter owner, HistoryRecord record, PopupWindow popupWindow, int clickAction) {
        this.clickAction = clickAction;
        this.owner = owner;
        this.record = record;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        // 0 opens the batch and 1 offers the record's fileName for renaming. Any other value opens
        // a dialog.
        switch (this.clickAction) {
            case 0: {
                HistoryAdapter historyAdapter = this.owner;
                HistoryRecord record = this.record;
                PopupWindow popupWindow = this.popupWindow;
                // The owner, record and popup are checked for null first, so a missing one fails
                // with an exception naming it before any callback runs.
                Intrinsics.checkNotNullParameter(historyAdapter, "this$0");
                Intrinsics.checkNotNullParameter(record, "$historyClass");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Object callback = historyAdapter.callback;
                int id = record.id;
                // The adapter's callback must implement HistoryActions, or this cast throws
                // ClassCastException.
                HistoryActions historyActions = (HistoryActions) callback;
                historyActions.openBatchById(id);
                Log.d("safnnsfsan", "adapter: clicked");
                popupWindow.dismiss();
                return;
            }
            case 1: {
                HistoryAdapter historyAdapter = this.owner;
                HistoryRecord record = this.record;
                PopupWindow popupWindow = this.popupWindow;
                Intrinsics.checkNotNullParameter(historyAdapter, "this$0");
                Intrinsics.checkNotNullParameter(record, "$historyClass");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Object callback = historyAdapter.callback;
                int id = record.id;
                String fileName = record.fileName;
                HistoryActions historyActions = (HistoryActions) callback;
                historyActions.showRenameDialog(id, fileName);
                popupWindow.dismiss();
                return;
            }
            default: {
                HistoryAdapter historyAdapter = this.owner;
                PopupWindow popupWindow = this.popupWindow;
                HistoryRecord record = this.record;
                Intrinsics.checkNotNullParameter(historyAdapter, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                Intrinsics.checkNotNullParameter(record, "$historyClass");
                Context context = historyAdapter.context;
                // A fresh mutable flag for each dialog, starting false, shared only with this
                // dialog's confirm listener.
                Ref.BooleanRef isDeleting = new Ref.BooleanRef();
                AlertDialog dialog = new AlertDialog.Builder(context).create();
                app.databinding.DialogViewBinding binding = app.databinding.DialogViewBinding.inflate(dialog.getLayoutInflater());
                Window window = dialog.getWindow();
                // getWindow can return null, so the transparent background is set only when a
                // window exists.
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                dialog.setView(binding.getRoot());
                // Back press and outside touches no longer close the dialog, so it waits for one
                // of its two buttons.
                dialog.setCancelable(false);
                dialog.show();
                ((AppCompatButton) binding.confirmButton).setOnClickListener(new ResultDialogClickListener(isDeleting, historyAdapter, record, dialog, 2));
                ((AppCompatButton) binding.cancelButton).setOnClickListener(new DialogDismissClickListener(dialog, 10));
                // The popup closes at once while the dialog stays on screen.
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Fixes clickAction at 2, so a listener built this way always opens the dialog.
     */
    public HistoryItemClickListener(HistoryAdapter owner, PopupWindow popupWindow, HistoryRecord record) {
        this.clickAction = 2;
        this.owner = owner;
        this.popupWindow = popupWindow;
        this.record = record;
    }
}
