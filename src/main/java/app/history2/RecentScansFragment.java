package app.history2;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DialogViewBinding;
import app.history.HistoryAdapter;
import app.history3.BatchRecord;
import app.history3.HistoryItemListener;
import app.state.AppState;
import app.viewmodel.SharedViewModel;

import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase;

import java.util.ArrayList;

public final class RecentScansFragment extends androidx.fragment.app.A_2 implements HistoryItemListener {
    public DialogViewBinding binding;
    public HistoryDatabase database;

    /**
     * Builds the view by hand. Every lookup must succeed, or the fragment throws instead of
     * returning a partial view.
     */
    public final View E(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        f6.Z_2.f(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(2131558492, viewGroup, false);
        // i always holds the id being looked up, so the exception below names the first missing
        // view.
        int i = 2131362127;
        RecyclerView recyclerView;
        if ((recyclerView = (RecyclerView) Z2.z_2.f(2131362127, inflate)) != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            i = 2131362363;
            ImageView imageView;
            if ((imageView = (ImageView) Z2.z_2.f(2131362363, inflate)) != null) {
                i = 2131362364;
                TextView textView;
                if ((textView = (TextView) Z2.z_2.f(2131362364, inflate)) != null) {
                    this.binding = new DialogViewBinding(constraintLayout, recyclerView, constraintLayout, imageView, textView, 4);
                    SharedViewModel viewModel = (SharedViewModel) (new g.d_2(S())).m(SharedViewModel.class);
                    // Database file "My History". A different name here would open a separate,
                    // empty database.
                    u0.A_2 builder = x5.a_2.h(T(), HistoryDatabase.class, "My History");
                    builder.c();
                    builder.h = true;
                    this.database = (HistoryDatabase) builder.b();
                    // The adapter starts empty and is filled only below, after the stored records
                    // are checked.
                    HistoryAdapter historyAdapter = new HistoryAdapter(T(), new ArrayList(), this);
                    ((RecyclerView) getBinding().listView).setAdapter(historyAdapter);
                    ArrayList arrayList = AppState.historyRecords;
                    if (arrayList.isEmpty()) {
                        Log.d("processingNottry", "onCreateView: " + arrayList.size());
                        ((ImageView) getBinding().emptyIcon).setVisibility(0);
                        ((RecyclerView) getBinding().listView).setVisibility(8);
                        ((TextView) getBinding().emptyText).setVisibility(0);
                    } else {
                        Log.d("processingNottry", "else: " + arrayList.size());
                        // A first record with an empty description counts as no history and shows
                        // the same empty state as an empty list.
                        if (!f6.Z_2.a(((BatchRecord) arrayList.get(0)).description, "")) {
                            ((ArrayList) historyAdapter.items).clear();
                            ((ArrayList) historyAdapter.items).addAll(arrayList);
                            historyAdapter.c();
                            ((ImageView) getBinding().emptyIcon).setVisibility(8);
                            ((TextView) getBinding().emptyText).setVisibility(8);
                        } else {
                            ((ImageView) getBinding().emptyIcon).setVisibility(0);
                            ((RecyclerView) getBinding().listView).setVisibility(8);
                            ((TextView) getBinding().emptyText).setVisibility(0);
                        }
                    }
                    ConstraintLayout rootLayout = getBinding().c();
                    f6.Z_2.e(rootLayout, "getRoot(...)");
                    return rootLayout;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Never returns null. Reading before E has assigned the binding ends in a throw.
     */
    public final DialogViewBinding getBinding() {
        DialogViewBinding dialogViewBinding = this.binding;
        if (dialogViewBinding != null) {
            return dialogViewBinding;
        } else {
            f6.Z_2.n("binding");
            throw null;
        }
    }
}
