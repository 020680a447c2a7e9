/*
 * Kotlin one-argument lambda used as a rename result callback in three modes. Mode 0 receives a
 * File and puts it in place of the adapter item at position. The other modes receive a new name
 * string. If the name is not empty they launch a rename job for the fragment target on an
 * IO-dispatcher coroutine; if it is empty they only show a toast.
 */
package app.history;



import app.history2.HistoryListFragment;
import app.history2.RenameHistoryFileJob;
import app.history2.RenameListFileJob;

import android.widget.Toast;


import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;


import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class RenameCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    // 0: replace an adapter item, 1: rename in HistoryFragment, otherwise rename in HistoryListFragment
    public final int mode;
    /**
     * Its type depends on mode: a HistoryAdapter for 0, a HistoryFragment for 1 and a
     * HistoryListFragment otherwise. Passing the wrong type fails at the cast.
     */
    public final Object target;
    public final int position;

    public RenameCallback(Object target, int position, int mode) {
        // Arity 1 for the Lambda base, matching Function1.
        super(1);
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    public final void rename(String newName) {
        switch (this.mode) {
            case 1:
                Intrinsics.checkNotNullParameter(newName, "newName");
                if (newName.length() > 0) {
                    // A new scope over Dispatchers.IO is created on each call and is not stored.
                    // The job receives the fragment, the new name and the position.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RenameHistoryFileJob((HistoryFragment) this.target, newName, this.position, null));
                    break;
                } else {
                    HistoryFragment historyFragment = (HistoryFragment) this.target;
                    // For an empty name nothing is renamed; only a toast built from a string
                    // resource is shown.
                    Toast.makeText(historyFragment.getContext(), historyFragment.getResources().getString(2132017249), Toast.LENGTH_SHORT).show();
                    break;
                }
            default:
                Intrinsics.checkNotNullParameter(newName, "newName");
                if (newName.length() > 0) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RenameListFileJob((HistoryListFragment) this.target, newName, this.position, null));
                    break;
                } else {
                    HistoryListFragment listFragment = (HistoryListFragment) this.target;
                    Toast.makeText(listFragment.getContext(), listFragment.getResources().getString(2132017249), Toast.LENGTH_SHORT).show();
                    break;
                }
        }
    }

    @Override
    public final Unit invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(file, "it");
                HistoryAdapter historyAdapter = (HistoryAdapter) this.target;
                // The notify comes before the swap below. The replacement keeps the list size:
                // with 3 items and position 1, the list is still 3 long with the new File at index
                // 1.
                historyAdapter.notifyDataSetChanged();
                ArrayList items = (ArrayList) historyAdapter.items;
                int position = this.position;
                items.remove(position);
                ((ArrayList) historyAdapter.items).add(position, file);
                break;
            case 1:
                rename((String) obj);
                break;
            default:
                rename((String) obj);
                break;
        }
        // Returns Unit.INSTANCE whatever the mode.
        return unit;
    }
}
