package app.handlers;

import android.content.Context;

import K6.n0_2;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.BatchPreviewActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase;

/**
 * Opens the "My History" database on the activity, then hands SaveHistoryEntry to a new n0_2
 * coroutine.
 */
public final class BatchPreviewSaveStarter extends v6.g_2 implements A6.p_2 {
    public final BatchPreviewActivity activity;

    public BatchPreviewSaveStarter(BatchPreviewActivity activity, t6.e_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final t6.e_2 a(Object obj, t6.e_2 continuation) {
        return new BatchPreviewSaveStarter(activity, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((BatchPreviewSaveStarter) a((K6.y_2) obj, (t6.e_2) obj2)).o(r6.j_2.a);
    }

    @Override
    public final Object o(Object obj) {
        c3.s_2.h(obj);

        BatchPreviewActivity activity = this.activity;
        Context context = activity.getApplicationContext();

        // This is the same name BatchPreviewDbInit uses, so both open one database file.
        u0.A_2 builder = x5.a_2.h(context, HistoryDatabase.class, "My History");
        builder.c();
        builder.h = true;
        Object roomDb = builder.b();

        // Must be set before SaveHistoryEntry runs, because that task throws when this field is
        // null.
        activity.historyDatabase = (HistoryDatabase) roomDb;

        SaveHistoryEntry saveTask = new SaveHistoryEntry(activity, null);

        t6.k_2 parentJob = t6.k_2.a;
        // 3 & 1 is 1, so parentJob is passed as the second argument.
        t6.j_2 coroutineContext = c3.v_2.c(parentJob, (3 & 1) != 0 ? parentJob : null, true);

        Q6.d_2 defaultDispatcher = K6.H_2.a;
        // defaultDispatcher is added only when the context is not already it and no t6.f_2.a
        // element is present.
        t6.j_2 finalContext = (coroutineContext != defaultDispatcher && coroutineContext.C(t6.f_2.a) == null)
                ? coroutineContext.Y(defaultDispatcher)
                : coroutineContext;

        K6.a_2 coroutine = new n0_2(finalContext, true);
        coroutine.S(1, coroutine, saveTask);

        return coroutine;
    }
}
