/*
 * Coroutine body that builds the HistoryDatabase named "My History" from the application context
 * and stores it in the activity's historyDatabase. It then passes a new BatchHistorySaveTask to a
 * newly created n0_2 through S and returns that object. The field is set before the task is even
 * created.
 */
package app.handlers;

import android.content.Context;

import K6.n0_2;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.BatchPreviewActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase;
import kotlin.ResultKt;
import kotlin.Unit;

public final class BatchPreviewDbInit extends v6.g_2 implements A6.p_2 {
    public final BatchPreviewActivity activity;

    public BatchPreviewDbInit(BatchPreviewActivity activity, t6.e_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final t6.e_2 a(Object obj, t6.e_2 continuation) {
        // Returns a fresh instance for the same activity with the given continuation; the first
        // argument is not used.
        return new BatchPreviewDbInit(activity, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((BatchPreviewDbInit) a((K6.y_2) obj, (t6.e_2) obj2)).o(Unit.INSTANCE);
    }

    @Override
    public final Object o(Object obj) {
        ResultKt.throwOnFailure(obj);

        BatchPreviewActivity activity = this.activity;
        Context appContext = activity.getApplicationContext();
        u0.A_2 builder = x5.a_2.h(appContext, HistoryDatabase.class, "My History");

        builder.c();
        builder.h = true;
        Object database = builder.b();

        activity.historyDatabase = (HistoryDatabase) database;

        BatchHistorySaveTask saveTask = new BatchHistorySaveTask(activity, null);

        t6.k_2 context = t6.k_2.a;
        // (3 & 1) is 1, which is non-zero, so the second argument is context itself.
        t6.j_2 coroutineContext = c3.v_2.c(context, (3 & 1) != 0 ? context : null, true);

        Q6.d_2 dispatcher = K6.H_2.a;
        // coroutineContext.Y(dispatcher) is picked only when the context is not already the
        // dispatcher and looking up t6.f_2.a in it gives null; otherwise coroutineContext is used
        // unchanged.
        t6.j_2 combined = (coroutineContext != dispatcher && coroutineContext.C(t6.f_2.a) == null)
                ? coroutineContext.Y(dispatcher)
                : coroutineContext;

        K6.a_2 coroutine = new n0_2(combined, true);
        coroutine.S(1, coroutine, saveTask);

        return coroutine;
    }
}
