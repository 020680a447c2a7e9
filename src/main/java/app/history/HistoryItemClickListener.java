package app.history;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.internal.ads.Jt;

import app.history3.HistoryActions;
import app.history3.HistoryRecord;


import app.handlers.DialogDismissClickListener;
import app.handlers.ResultDialogClickListener;

/**
 * One class serves three popup actions, chosen by clickAction. Every branch dismisses the popup
 * after acting.
 */
public final class HistoryItemClickListener implements View.OnClickListener {
    public final int clickAction;
    public final HistoryAdapter owner;
    public final HistoryRecord historyClass;
    public final PopupWindow popupWindow;

    public HistoryItemClickListener(HistoryAdapter historyAdapter, HistoryRecord historyClass2, PopupWindow popupWindow2, int clickAction2) {
        this.clickAction = clickAction2;
        this.owner = historyAdapter;
        this.historyClass = historyClass2;
        this.popupWindow = popupWindow2;
    }

    @Override
    public final void onClick(View view) {
        // 0 deletes the batch and 1 writes the record's fileName back by id. Any other value opens
        // a dialog.
        switch (this.clickAction) {
            case 0: {
                HistoryAdapter historyAdapter = this.owner;
                HistoryRecord historyClass2 = this.historyClass;
                PopupWindow popupWindow2 = this.popupWindow;
                Intrinsics.checkNotNullParameter(historyAdapter, "this$0");
                Intrinsics.checkNotNullParameter(historyClass2, "$historyClass");
                Intrinsics.checkNotNullParameter(popupWindow2, "$popupWindow");
                Object boundActionHandler = historyAdapter.callback;
                int i = historyClass2.id;
                // The owner's callback must implement HistoryActions, or this cast throws.
                HistoryActions historyActions = (HistoryActions) boundActionHandler;
                historyActions.deleteBatchById(i);
                Log.d("safnnsfsan", "adapter: clicked");
                popupWindow2.dismiss();
                return;
            }
            case 1: {
                HistoryAdapter historyAdapter2 = this.owner;
                HistoryRecord historyClass3 = this.historyClass;
                PopupWindow popupWindow3 = this.popupWindow;
                Intrinsics.checkNotNullParameter(historyAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(historyClass3, "$historyClass");
                Intrinsics.checkNotNullParameter(popupWindow3, "$popupWindow");
                Object boundActionListener = historyAdapter2.callback;
                int actionCode = historyClass3.id;
                // Passes the record's current fileName. Nothing here changes it first.
                String value = historyClass3.fileName;
                HistoryActions historyActions2 = (HistoryActions) boundActionListener;
                historyActions2.updateFileNameById(actionCode, value);
                popupWindow3.dismiss();
                return;
            }
            default: {
                HistoryAdapter historyAdapter3 = this.owner;
                PopupWindow popupWindow4 = this.popupWindow;
                HistoryRecord historyClass4 = this.historyClass;
                Intrinsics.checkNotNullParameter(historyAdapter3, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow4, "$popupWindow");
                Intrinsics.checkNotNullParameter(historyClass4, "$historyClass");
                // The dialog is built from the adapter's context, not the popup's.
                Context context = historyAdapter3.context;
                Ref.BooleanRef dialogueUtils = new Ref.BooleanRef();
                androidx.appcompat.app.AlertDialog materialAlertDialogBuilder = new Jt(context).m();
                app.databinding.DialogViewBinding binding = app.databinding.DialogViewBinding.inflate(materialAlertDialogBuilder.getLayoutInflater());
                Window window = materialAlertDialogBuilder.getWindow();
                // A transparent background lets the custom layout's own shape show. It is skipped
                // when the dialog has no window.
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                }
                materialAlertDialogBuilder.setView(binding.getRoot());
                // Back presses and outside taps do not close the dialog. Only its buttons act on
                // it.
                materialAlertDialogBuilder.setCancelable(false);
                materialAlertDialogBuilder.show();
                ((AppCompatButton) binding.confirmButton).setOnClickListener(new ResultDialogClickListener(dialogueUtils, historyAdapter3, historyClass4, materialAlertDialogBuilder, 2));
                ((AppCompatButton) binding.cancelButton).setOnClickListener(new DialogDismissClickListener(materialAlertDialogBuilder, 10));
                // The popup closes at once, while the dialog stays open on its own.
                popupWindow4.dismiss();
            }
        }
    }

    /**
     * Dialog-only constructor that fixes clickAction at 2.
     */
    public HistoryItemClickListener(HistoryAdapter historyAdapter, PopupWindow popupWindow2, HistoryRecord historyClass2) {
        this.clickAction = 2;
        this.owner = historyAdapter;
        this.popupWindow = popupWindow2;
        this.historyClass = historyClass2;
    }
}
