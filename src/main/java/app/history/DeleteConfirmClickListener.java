package app.history;

import android.view.View;
import android.widget.PopupWindow;

import app.callbacks.DeleteCallback;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;

import f6.Z_2;

import g.J_2;
import g.j_2;

import java.io.File;
import java.util.ArrayList;

import B6.n_2;
import t0.F_2;

public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final n_2 isDeleting;
    public final File file;
    public final HistoryAdapter adapter;
    public final int position;
    public final j_2 builder;
    public final PopupWindow popupWindow;

    public DeleteConfirmClickListener(n_2 isDeleting, File file, HistoryAdapter historyAdapter, int itemPosition, j_2 alertDialogBuilder, PopupWindow popupWindow) {
        this.isDeleting = isDeleting;
        this.file = file;
        this.adapter = historyAdapter;
        this.position = itemPosition;
        this.builder = alertDialogBuilder;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        n_2 isDeleting = this.isDeleting;
        Z_2.f(isDeleting, "$isDeleting");
        File file = this.file;
        Z_2.f(file, "$file");
        HistoryAdapter historyAdapter = this.adapter;
        Z_2.f(historyAdapter, "this$0");
        J_2 passwordDialog = this.builder;
        Z_2.f(passwordDialog, "$builder");
        PopupWindow popupWindow = this.popupWindow;
        Z_2.f(popupWindow, "$popupWindow");
        // The flag makes a repeated tap do nothing while a delete is in progress; it is cleared at
        // the end.
        if (!isDeleting.a) {
            isDeleting.a = true;
            file.delete();
            ArrayList arrayList = (ArrayList) historyAdapter.items;
            int i = this.position;
            // Removes by the index captured when the listener was created, not by matching the
            // file.
            arrayList.remove(i);
            F_2 observable = historyAdapter.a;
            observable.d(i);
            observable.c(i, ((ArrayList) historyAdapter.items).size());
            passwordDialog.dismiss();
            popupWindow.dismiss();
            passwordDialog.dismiss();
            ((DeleteCallback) historyAdapter.callback).c();
            // Once the last item is removed, these three views are hidden (8 is View.GONE). Each
            // is null-checked because the static fields may be unset.
            if (((ArrayList) historyAdapter.items).isEmpty()) {
                View emptyStateA = HistoryFragment.emptyStateLayoutA;
                if (emptyStateA != null) {
                    emptyStateA.setVisibility(8);
                }
                View emptyStateB = HistoryFragment.emptyStateLayoutB;
                if (emptyStateB != null) {
                    emptyStateB.setVisibility(8);
                }
                View filterView = HistoryFragment.filterEditText;
                if (filterView != null) {
                    filterView.setVisibility(8);
                }
            }
            isDeleting.a = false;
        }
    }
}
