/*
 * Builds the recent-scans screen. onCreateView inflates the layout and binds a list and an
 * empty-state icon and label. It then opens the Room history database, attaches an adapter that
 * starts empty, and either fills the adapter from AppState.batchRecords or shows the empty state.
 * Views are read through getBinding, which requires onCreateView to have assigned the binding
 * first.
 */
package app.history2;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.viewbinding.ViewBindings;
import app.databinding.RecentScansBinding;
import app.history.HistoryAdapter;
import app.history3.BatchRecord;
import app.history3.HistoryItemListener;
import app.state.AppState;
import app.viewmodel.SharedViewModel;

import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class RecentScansFragment extends Fragment implements HistoryItemListener {
    public RecentScansBinding binding;
    /**
     * Built anew on every onCreateView call.
     */
    public HistoryDatabase database;

    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View rootView = layoutInflater.inflate(2131558492, viewGroup, false);
        // missingId always holds the id being looked up, so the exception below names the first missing
        // view.
        int missingId = 2131362127;
        RecyclerView recyclerView;
        // Each lookup is nested inside the previous one. The first view that is missing skips the
        // rest and falls through to the exception at the end.
        if ((recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362127)) != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            missingId = 2131362363;
            ImageView imageView;
            if ((imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362363)) != null) {
                missingId = 2131362364;
                TextView textView;
                if ((textView = (TextView) ViewBindings.findChildViewById(rootView, 2131362364)) != null) {
                    this.binding = new RecentScansBinding(constraintLayout, recyclerView, constraintLayout, imageView, textView, 4);
                    SharedViewModel viewModel = new ViewModelProvider(requireActivity()).get(SharedViewModel.class);
                    // fallbackToDestructiveMigration makes Room drop and recreate the tables when
                    // no migration covers a schema change, losing stored history.
                    // allowMainThreadQueries turns off Room's check against queries on the UI
                    // thread.
                    RoomDatabase.Builder<HistoryDatabase> builder = Room.databaseBuilder(requireContext(), HistoryDatabase.class, "My History");
                    builder.fallbackToDestructiveMigration();
                    builder.allowMainThreadQueries();
                    this.database = (HistoryDatabase) builder.build();
                    // The adapter starts with an empty list that is filled below. The fragment
                    // itself is passed in as the item listener.
                    HistoryAdapter historyAdapter = new HistoryAdapter(requireContext(), new ArrayList(), this);
                    ((RecyclerView) getBinding().listView).setAdapter(historyAdapter);
                    ArrayList records = AppState.batchRecords;
                    // With no records, the icon and label are shown (0 is VISIBLE) and the list is
                    // removed (8 is GONE).
                    if (records.isEmpty()) {
                        Log.d("processingNottry", "onCreateView: " + records.size());
                        ((ImageView) getBinding().emptyIcon).setVisibility(0);
                        ((RecyclerView) getBinding().listView).setVisibility(8);
                        ((TextView) getBinding().emptyText).setVisibility(0);
                    } else {
                        Log.d("processingNottry", "else: " + records.size());
                        // A first record with an empty description also counts as no data. For
                        // example, records whose first description is "" and second is "x" still
                        // show the empty state.
                        if (!Intrinsics.areEqual(((BatchRecord) records.get(0)).description, "")) {
                            ((ArrayList) historyAdapter.items).clear();
                            ((ArrayList) historyAdapter.items).addAll(records);
                            historyAdapter.notifyDataSetChanged();
                            ((ImageView) getBinding().emptyIcon).setVisibility(8);
                            ((TextView) getBinding().emptyText).setVisibility(8);
                        } else {
                            ((ImageView) getBinding().emptyIcon).setVisibility(0);
                            ((RecyclerView) getBinding().listView).setVisibility(8);
                            ((TextView) getBinding().emptyText).setVisibility(0);
                        }
                    }
                    ConstraintLayout rootLayout = getBinding().getRoot();
                    Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                    return rootLayout;
                }
            }
        }
        // getResourceName gives the full resource name of the id that was not found, for the
        // exception message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Never returns null. Reading before onCreateView has assigned the binding ends in a throw.
     */
    public final RecentScansBinding getBinding() {
        RecentScansBinding recentScansBinding = this.binding;
        if (recentScansBinding != null) {
            return recentScansBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
