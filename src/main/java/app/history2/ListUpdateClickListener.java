/*
 * Runs the confirmation step for ExportedFilesFragment. It clears the fragment's files and closes
 * the dialog. It then sets the visibility of three static HistoryFragment buttons from whether the
 * fragment's file list is empty. Type 0 also tells the fragment's adapter to redraw, while any
 * other type skips that step and is otherwise the same. State crosses classes through
 * AppState.currentTab, the fragment's files LiveData and the static button fields.
 */
package app.history2;

import android.app.AlertDialog;
import android.view.View;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;

import java.util.ArrayList;

import app.history.HistoryAdapter;
import app.state.AppState;
import kotlin.jvm.internal.Intrinsics;

/**
 * Positive-button handler for the dialogs opened by HistoryActionListener. It acts only when
 * AppState.currentTab is 1; otherwise the click does nothing and the dialog stays open.
 */
public final class ListUpdateClickListener implements View.OnClickListener {

    /**
     * The dialog this click closes. It is dismissed only when the tab check passes.
     */
    public final AlertDialog dialog;
    // Selects which click action this listener performs.
    public final int type;
    public final ExportedFilesFragment fragment;

    public ListUpdateClickListener(ExportedFilesFragment exportedFilesFragment, AlertDialog alertDialog, int type) {
        this.type = type;
        this.fragment = exportedFilesFragment;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2;
        int type = this.type;
        AlertDialog alertDialog = this.dialog;
        ExportedFilesFragment exportedFilesFragment = this.fragment;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(exportedFilesFragment, "this$0");
                if (AppState.currentTab == 1) {
                    // The emptiness check reads the list after clearFiles returns, so it reflects
                    // whatever clearFiles left in the LiveData.
                    exportedFilesFragment.clearFiles();
                    // The dialog is dismissed before the list is read, so a failing null check
                    // below throws with the dialog already closed.
                    alertDialog.dismiss();
                    HistoryAdapter exportedFilesAdapter = exportedFilesFragment.adapter;
                    // If the adapter is null, no redraw is requested, but the button updates still
                    // run.
                    if (exportedFilesAdapter != null) {
                        exportedFilesAdapter.notifyDataSetChanged();
                    }
                    androidx.lifecycle.MutableLiveData files = exportedFilesFragment.files;
                    ArrayList fileList = files != null ? (ArrayList) files.getValue() : null;
                    // Throws NullPointerException when files is null or holds no value.
                    Intrinsics.checkNotNull(fileList);
                    // 8 is View.GONE. An empty list hides deleteFilesButton, clearHistoryButton and
                    // searchHistoryButton, while a non-empty list shows only deleteFilesButton.
                    if (fileList.isEmpty()) {
                        // Each button is checked for null on its own, so one missing view does not
                        // stop the others from being updated.
                        View view3 = HistoryFragment.deleteFilesButton;
                        if (view3 != null) {
                            view3.setVisibility(8);
                        }
                        View view4 = HistoryFragment.clearHistoryButton;
                        if (view4 != null) {
                            view4.setVisibility(8);
                        }
                        view2 = HistoryFragment.searchHistoryButton;
                        if (view2 != null) {
                            view2.setVisibility(8);
                            return;
                        }
                        return;
                    }
                    View view5 = HistoryFragment.deleteFilesButton;
                    if (view5 != null) {
                        view5.setVisibility(0);
                    }
                    View view6 = HistoryFragment.clearHistoryButton;
                    if (view6 != null) {
                        view6.setVisibility(8);
                    }
                    view2 = HistoryFragment.searchHistoryButton;
                    if (view2 != null) {
                        view2.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
            // Any type other than 0 arrives here. Example: HistoryActionListener passes 1 for its
            // type-1 dialog, which lands in this branch.
            default:
                Intrinsics.checkNotNullParameter(exportedFilesFragment, "this$0");
                if (AppState.currentTab == 1) {
                    exportedFilesFragment.clearFiles();
                    alertDialog.dismiss();
                    // Unlike type 0, no adapter notification comes between dismissing the dialog
                    // and reading the list.
                    androidx.lifecycle.MutableLiveData files2 = exportedFilesFragment.files;
                    ArrayList fileList2 = files2 != null ? (ArrayList) files2.getValue() : null;
                    Intrinsics.checkNotNull(fileList2);
                    if (fileList2.isEmpty()) {
                        View view7 = HistoryFragment.deleteFilesButton;
                        if (view7 != null) {
                            view7.setVisibility(8);
                        }
                        View view8 = HistoryFragment.clearHistoryButton;
                        if (view8 != null) {
                            view8.setVisibility(8);
                        }
                        view2 = HistoryFragment.searchHistoryButton;
                        if (view2 != null) {
                            view2.setVisibility(8);
                            return;
                        }
                        return;
                    }
                    View view9 = HistoryFragment.deleteFilesButton;
                    if (view9 != null) {
                        view9.setVisibility(0);
                    }
                    View view10 = HistoryFragment.clearHistoryButton;
                    if (view10 != null) {
                        view10.setVisibility(8);
                    }
                    view2 = HistoryFragment.searchHistoryButton;
                    if (view2 != null) {
                        view2.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
