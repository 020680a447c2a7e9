/*
 * Confirm handler for deleting one saved file from the history list. On click it deletes the file
 * on disk, removes the adapter entry at the stored position and notifies the RecyclerView. It then
 * dismisses the dialog and the popup and tells the adapter's DeleteCallback that files changed. A
 * shared BooleanRef blocks a second run while one is in progress, and an emptied list hides some
 * HistoryFragment views.
 */
package app.history;

import android.view.View;
import android.widget.PopupWindow;

import app.callbacks.DeleteCallback;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;


import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    /**
     * Shared with whoever created this listener; it is true while a delete runs, so a second click
     * in that window does nothing.
     */
    public final Ref.BooleanRef isDeleting;
    public final File file;
    public final HistoryAdapter adapter;
    public final int position;
    public final AlertDialog dialog;
    public final PopupWindow popupWindow;

    public DeleteConfirmClickListener(Ref.BooleanRef isDeleting, File file, HistoryAdapter adapter, int position, AlertDialog dialog, PopupWindow popupWindow) {
        this.isDeleting = isDeleting;
        this.file = file;
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        Ref.BooleanRef isDeleting = this.isDeleting;
        Intrinsics.checkNotNullParameter(isDeleting, "$isDeleting");
        File file = this.file;
        Intrinsics.checkNotNullParameter(file, "$file");
        HistoryAdapter historyAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(historyAdapter, "this$0");
        AlertDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$builder");
        PopupWindow popupWindow = this.popupWindow;
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        if (!isDeleting.element) {
            isDeleting.element = true;
            // The result of delete() is not checked; the list entry below is removed either way.
            file.delete();
            ArrayList items = (ArrayList) historyAdapter.items;
            int position = this.position;
            // The position is the value captured when this listener was made. The adapter's items
            // must be an ArrayList and the index must be in range, or the cast or remove throws.
            items.remove(position);
            historyAdapter.notifyItemRemoved(position);
            // Rebinds the rows from position onward so their stored positions match the shifted
            // list; the count passed is the new list size.
            historyAdapter.notifyItemRangeChanged(position, ((ArrayList) historyAdapter.items).size());
            dialog.dismiss();
            popupWindow.dismiss();
            dialog.dismiss();
            ((DeleteCallback) historyAdapter.callback).onFilesChanged();
            // Once the last item is removed, these three views are hidden (set to View.GONE). Each
            // is null-checked because the static fields may be unset.
            if (((ArrayList) historyAdapter.items).isEmpty()) {
                View emptyStateA = HistoryFragment.deleteFilesButton;
                if (emptyStateA != null) {
                    emptyStateA.setVisibility(View.GONE);
                }
                View emptyStateB = HistoryFragment.fileSearchLayout;
                if (emptyStateB != null) {
                    emptyStateB.setVisibility(View.GONE);
                }
                View filterView = HistoryFragment.fileSearchEditText;
                if (filterView != null) {
                    filterView.setVisibility(View.GONE);
                }
            }
            isDeleting.element = false;
        }
    }
}
