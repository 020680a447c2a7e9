/*
 * Coroutine body that saves items through the static AppState.store and then refreshes the owner
 * fragment's adapter. a copies the fields into a new instance for a fresh continuation, and h
 * creates that instance and runs o with Unit straight away.
 */
package app.history2;

import java.util.List;

import A6.p_2;
import K6.y_2;
import app.prefs.ScanPreferences;
import app.state.AppState;
import kotlin.ResultKt;
import kotlin.Unit;
import t0.E_2;
import t6.e_2;
import v6.g_2;

/**
 * Saves the given items and refreshes the owner's adapter.
 */
public final class SaveItemsRetryCoroutine extends g_2 implements p_2 {

    public final List items;
    public final HistoryListFragment owner;

    public SaveItemsRetryCoroutine(List items, HistoryListFragment owner, e_2 continuation) {
        super(2, continuation);
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final e_2 a(Object obj, e_2 continuation) {
        return new SaveItemsRetryCoroutine(items, owner, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        SaveItemsRetryCoroutine coroutine = (SaveItemsRetryCoroutine) a((y_2) obj, (e_2) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object obj) {
        // Rethrows when the incoming value is a failed Result, so the save is skipped.
        ResultKt.throwOnFailure(obj);

        ScanPreferences scanPreferences = AppState.INSTANCE;
        AppState.store.saveItems(items);

        // Runs only once saveItems has returned without throwing; with no adapter on the owner,
        // the refresh is skipped.
        E_2 adapter = owner.adapter;
        if (adapter != null) adapter.c();

        return Unit.INSTANCE;
    }
}
