/*
 * Shows stored history records in a list with an empty state, narrows them by search text, and
 * carries out the per-record open, rename and delete actions. onCreateView binds the layout,
 * copies three views into static fields, builds a Room database, starts the first load on the IO
 * dispatcher and observes AppState.historyList for the view's lifetime. Listeners go onto search
 * and clear views that HistoryFragment holds statically: onCreateView and onResume set them, and
 * onPause removes the watcher that onResume added. filterList reads AppState.historyList directly
 * rather than the adapter, so each call rebuilds its matches from the whole current list.
 */
package app.history2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.viewbinding.ViewBindings;
import com.cc.ocr.scanner.image.text.scanner.photo.R;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ScanResultActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.binding.HistoryBinding;
import app.history.ClearTextClickListener;
import app.history.HistoryAdapter;
import app.history.RenameCallback;
import app.history.RenameConfirmListener;
import app.history.FocusBackgroundListener;
import app.history3.HistoryActions;
import app.history3.HistoryRecord;
import app.internal.HistoryListUpdater;
import app.observer.ObserverWrapper;
import kotlin.coroutines.EmptyCoroutineContext;
import app.state.AppState;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Acts as the HistoryActions receiver, where each action works on one record id; deleting and
 * opening run their database work in coroutines launched on Dispatchers.IO.
 */
public final class HistoryListFragment extends Fragment implements HistoryActions {
    /**
     * Every instance that runs onCreateView overwrites these static views, so they point at the last inflated
     * layout. filterList and HistorySearchWatcher read them.
     */
    public static RecyclerView historyRecyclerView;
    public static ImageView emptyImageView;
    public static TextView emptyTextView;
    /**
     * filterList skips setItems while this is null, so the empty state and list visibility still
     * change but the rows are not replaced.
     */
    public HistoryAdapter adapter;
    public HistoryBinding binding;
    /**
     * Built anew on every onCreateView; passing the same name each time makes Room open the same
     * stored database file.
     */
    public HistoryDatabase database;
    /** The search watcher onResume adds to the shared search field; onPause takes it off again. */
    public HistoryListSearchWatcher searchWatcher;

    /** Shows the history entries whose file name contains the query. */
    public static final void filterList(HistoryListFragment fragment, String query) {
        // Dereferences fragment first, so a null fragment throws NullPointerException before any
        // view changes.
        fragment.getClass();
        boolean queryEmpty = query.isEmpty();
        List emptyList = EmptyList.INSTANCE;
        ArrayList matches = new ArrayList();
        if (queryEmpty) {
            List history = (List) AppState.historyList.getValue();
            // An empty query with no emptyList value gives an empty result, so the empty state shows.
            if (history == null) {
                history = emptyList;
            }
            // An empty query keeps every record, in the list's own order.
            matches.addAll(history);
        } else {
            // A non-empty query with no emptyList value also gives an empty result.
            Object value = AppState.historyList.getValue();
            if (value == null) {
                value = emptyList;
            }
            for (HistoryRecord historyRecord : (List<HistoryRecord>) value) {
                String fileName = historyRecord.fileName;
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                // Both sides are lowercased with the default locale, making the match
                // case-insensitive: query "Rec" becomes "rec", which file name "My_Receipt"
                // (lowercased to "my_receipt") contains, so that record is kept.
                String lowerName = fileName.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
                Locale locale2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
                String lowerQuery = query.toLowerCase(locale2);
                Intrinsics.checkNotNullExpressionValue(lowerQuery, "this as java.lang.String).toLowerCase(locale)");
                if (StringsKt.contains(lowerName, lowerQuery, false)) {
                    matches.add(historyRecord);
                }
            }
        }
        // No matches shows the empty image and text, hides the list and returns before the adapter
        // is touched, so the adapter still holds the previous items behind the hidden list.
        if (matches.isEmpty()) {
            ImageView imageView = emptyImageView;
            if (imageView != null) {
                imageView.setVisibility(0);
            }
            TextView textView = emptyTextView;
            if (textView != null) {
                textView.setVisibility(0);
            }
            RecyclerView recyclerView = historyRecyclerView;
            if (recyclerView != null) {
                recyclerView.setVisibility(8);
                return;
            }
            return;
        }
        ImageView imageView2 = emptyImageView;
        if (imageView2 != null) {
            imageView2.setVisibility(8);
        }
        TextView textView2 = emptyTextView;
        if (textView2 != null) {
            textView2.setVisibility(8);
        }
        RecyclerView recyclerView2 = historyRecyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setVisibility(0);
        }
        // Only a non-empty result reaches the adapter, and the matches list is a new one on each
        // call.
        HistoryAdapter historyAdapter = fragment.adapter;
        if (historyAdapter != null) {
            historyAdapter.setItems(matches);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment returns rootView itself and the framework
        // adds it to the container.
        View rootView = layoutInflater.inflate(2131558490, viewGroup, false);
        // missingId holds the id being looked up, so the exception below names the first missing view.
        int missingId = R.id.constraintLayoutEmptyState;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.constraintLayoutEmptyState);
        if (imageView != null) {
            missingId = R.id.textViewEmptyState;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewEmptyState);
            if (textView != null) {
                missingId = R.id.rv_history;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_history);
                if (recyclerView != null) {
                    // The binding exists only after all three lookups succeed; any null falls
                    // through to the exception at the end.
                    this.binding = new HistoryBinding((ConstraintLayout) rootView, imageView, textView, recyclerView, 8);
                    emptyImageView = (ImageView) getBinding().firstChild;
                    emptyTextView = (TextView) getBinding().secondChild;
                    historyRecyclerView = (RecyclerView) getBinding().thirdChild;
                    // fallbackToDestructiveMigration lets Room drop and recreate the tables when
                    // the schema version changes without a matching migration, which discards
                    // saved history. allowMainThreadQueries turns off Room's check that DAO calls
                    // stay off the main thread.
                    RoomDatabase.Builder<HistoryDatabase> databaseBuilder = Room.databaseBuilder(requireContext(), HistoryDatabase.class, "My History");
                    databaseBuilder.fallbackToDestructiveMigration();
                    databaseBuilder.allowMainThreadQueries();
                    this.database = databaseBuilder.build();
                    // The first load runs on Dispatchers.IO in a scope built for this launch alone
                    // and not kept in any field.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHistoryCoroutine(this, null));
                    // Tied to the view lifecycle owner, so LiveData delivers the current value
                    // once the view is active and stops delivering after the view is destroyed; a
                    // recreated view registers a fresh observer.
                    AppState.historyList.observe(getViewLifecycleOwner(), new ObserverWrapper(3, new HistoryListUpdater(4, this)));
                    EditText editText = HistoryFragment.searchEditText;
                    if (editText != null) {
                        // setOnFocusChangeListener and setOnClickListener replace earlier
                        // listeners, so onResume later swaps these out.
                        editText.setOnFocusChangeListener(new FocusHighlightListener(5));
                    }
                    EditText editText2 = HistoryFragment.searchEditText;
                    if (editText2 != null) {
                        // addTextChangedListener appends rather than replaces. This watcher and
                        // the one added in onResume stay active together.
                        editText2.addTextChangedListener(new HistoryListSearchWatcher(this, 0));
                    }
                    View view = HistoryFragment.clearHistoryButton;
                    if (view != null) {
                        // This click listener lasts only until onResume sets a
                        // DialogLaunchListener with argument 0 in its place.
                        view.setOnClickListener(new DialogLaunchListener(this, 1));
                    }
                    HistoryBinding binding = getBinding();
                    ConstraintLayout root;
                    // Both branches return binding.root, so the variant value does not change the
                    // returned view.
                    switch (binding.variant) {
                        case 7:
                            root = (ConstraintLayout) binding.root;
                            break;
                        default:
                            root = (ConstraintLayout) binding.root;
                            break;
                    }
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        // getResourceName turns the id saved in missingId into its resource name for the message;
        // this line is reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        // Everything here runs again on each call. onPause takes the text watcher off, while the focus
        // and click listeners replace those set in onCreateView.
        super.onResume();
        // Runs on every resume, so returning to this page reruns UpdateEmptyStateJob on
        // Dispatchers.IO.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateEmptyStateJob(this, null));
        EditText editText = HistoryFragment.searchEditText;
        if (editText != null) {
            editText.setOnFocusChangeListener(new FocusHighlightListener(4));
        }
        View view = HistoryFragment.searchBarLayout;
        if (view != null) {
            view.setOnClickListener(new HistoryVisibilityListener(9));
        }
        EditText editText2 = HistoryFragment.searchEditText;
        if (editText2 != null) {
            // Kept in a field so onPause removes this exact instance. Resume and pause alternate
            // in the fragment lifecycle, so each stored watcher is taken off before the next
            // resume overwrites the field.
            searchWatcher = new HistoryListSearchWatcher(this, 1);
            editText2.addTextChangedListener(searchWatcher);
        }
        View view2 = HistoryFragment.clearHistoryButton;
        if (view2 != null) {
            view2.setOnClickListener(new DialogLaunchListener(this, 0));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        EditText editText = HistoryFragment.searchEditText;
        if (editText != null) {
            // The watcher added in onCreateView is not removed here and keeps reacting to text
            // while paused; removing a watcher that is not attached leaves the field's watchers
            // unchanged.
            editText.removeTextChangedListener(searchWatcher);
        }
    }

    @Override
    public final void openBatchById(int id) {
        // The load job and the activity start are not ordered: startActivity runs right away on
        // this thread while LoadHistoryItemsJob runs on Dispatchers.IO, so ScanResultActivity may
        // open before the job finishes.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHistoryItemsJob(this, id, null));
        Intent intent = new Intent(getContext(), (Class<?>) ScanResultActivity.class);
        Context context = getContext();
        // With no context, as when the fragment is detached, no activity is started.
        if (context != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException until onCreateView has assigned binding.
     */
    public final HistoryBinding getBinding() {
        HistoryBinding historyBinding = this.binding;
        if (historyBinding != null) {
            return historyBinding;
        }
        // throwUninitializedPropertyAccessException always throws, so the throw after it never
        // runs and only ends the method without a return value.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void showRenameDialog(int id, String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "FileName");
        // Bound to this record id and handed to the rename button's listener below.
        RenameCallback renameCallback = new RenameCallback(this, id, 2);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireContext(), 2132082988);
        databinding.RenameDialogBinding renameBinding = databinding.RenameDialogBinding.inflate(getLayoutInflater());
        dialogBuilder.setView((ConstraintLayout) renameBinding.root);
        ConstraintLayout constraintLayout = (ConstraintLayout) renameBinding.editfilenamelayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "editfilenamelayout");
        ((EditText) renameBinding.renamefileedittext).setOnFocusChangeListener(new FocusBackgroundListener(constraintLayout, this, 2));
        constraintLayout.requestFocus();
        AlertDialog renameDialog = dialogBuilder.create();
        ((EditText) renameBinding.renamefileedittext).setText(fileName);
        EditText editText = (EditText) renameBinding.renamefileedittext;
        Intrinsics.checkNotNullExpressionValue(editText, "renamefileedittext");
        AppState.showKeyboard(editText);
        ((AppCompatButton) renameBinding.renameButton).setOnClickListener(new RenameConfirmListener(renameBinding, this, fileName, renameCallback, renameDialog, 2));
        ((ConstraintLayout) renameBinding.clearButton).setOnClickListener(new ClearTextClickListener(renameBinding, 2));
        ((AppCompatButton) renameBinding.cancelButton).setOnClickListener(new DialogActionListener(this, renameDialog, 2));
        // new Handler() with no arguments binds to the calling thread's Looper, so this method
        // must run on a thread that has one, such as the main thread. The runnable fires 200 ms
        // later, after show below has been called.
        new Handler().postDelayed(new FocusEditTextRunnable(renameBinding, 1), 200L);
        renameDialog.show();
    }

    @Override
    public final void deleteHistoryById(int id) {
        // Returns at once; the delete runs later on Dispatchers.IO, so callers cannot rely on it
        // having finished.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteHistoryItemCoroutine(this, id, null));
    }
}
