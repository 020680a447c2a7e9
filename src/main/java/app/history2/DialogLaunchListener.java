package app.history2;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.Jt;

import app.handlers.DialogDismissClickListener;
import app.databinding.DialogViewBinding;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the confirmation dialog for the history list. Type 0 and any other value differ only in
 * the types passed to the button listeners: 0 with 13, or 1 with 14.
 */
public final class DialogLaunchListener implements View.OnClickListener {

    public final HistoryListFragment fragment;
    // Selects which click action this listener performs.
    public final int type;

    public DialogLaunchListener(HistoryListFragment historyListFragment, int i) {
        this.type = i;
        this.fragment = historyListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RecyclerView recyclerView2;
        RecyclerView recyclerView3;
        switch (this.type) {
            case 0:
                recyclerView3 = HistoryListFragment.historyRecyclerView;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                AlertDialog create2 = new Jt(this.fragment.requireContext(), 2132082988).m();
                DialogViewBinding inflate = DialogViewBinding.inflate(this.fragment.getLayoutInflater());
                create2.setView(inflate.getRoot());
                // Not cancelable, so back presses and outside taps do not close it; only the
                // buttons do.
                create2.setCancelable(false);
                create2.show();
                ((AppCompatButton) inflate.confirmButton).setOnClickListener(new DialogActionListener(this.fragment, create2, 0));
                ((AppCompatButton) inflate.cancelButton).setOnClickListener(new DialogDismissClickListener(create2, 13));
                return;
            default:
                recyclerView2 = HistoryListFragment.historyRecyclerView;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                AlertDialog create3 = new Jt(this.fragment.requireContext(), 2132082988).m();
                DialogViewBinding inflate2 = DialogViewBinding.inflate(this.fragment.getLayoutInflater());
                create3.setView(inflate2.getRoot());
                create3.setCancelable(false);
                create3.show();
                ((AppCompatButton) inflate2.confirmButton).setOnClickListener(new DialogActionListener(this.fragment, create3, 1));
                ((AppCompatButton) inflate2.cancelButton).setOnClickListener(new DialogDismissClickListener(create3, 14));
                return;
        }
    }
}
