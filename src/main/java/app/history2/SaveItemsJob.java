/*
 * Coroutine body that publishes items as the new value of AppState.savedItemsLiveData and then
 * asks the owner's adapter to refresh. invoke rebuilds the job through create and runs
 * invokeSuspend once with Unit; the body has no suspension point.
 */
package app.history2;

import java.util.List;

import app.adapters.Presenter;
import app.state.AppState;
import internal.coroutines.CoroutineSupportKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveItemsJob extends SuspendLambda implements Function2 {
    public final HistoryListFragment owner;
    public final List items;



    public SaveItemsJob(List list, HistoryListFragment historyListFragment, Continuation continuation) {
        super(2, continuation);
        this.items = list;
        this.owner = historyListFragment;

    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SaveItemsJob(this.items, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        SaveItemsJob one = (SaveItemsJob) create((CoroutineScope) value, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        one.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSupportKt.throwOnFailure(value);

        // LiveData.setValue throws IllegalStateException off the main thread, so this job must run
        // on the main thread. Observers receive the same list object.
        AppState.savedItemsLiveData.setValue(items);

        Presenter historyAdapter = this.owner.adapter;
        if (historyAdapter != null) {
            historyAdapter.refresh();
        }

        return Unit.INSTANCE;
    }
}
