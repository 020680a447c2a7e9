package app.handlers;

import A6.p_2;
import K6.H_2;
import K6.n0_2;
import K6.y_2;
import Q6.d_2;
import internal.coroutines.s_2;
import internal.coroutines.v_2;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase;
import r6.j_2;
import t6.e_2;
import t6.f_2;
import t6.k_2;
import u0.A_2;
import v6.g_2;
import x5.a_2;

/**
 * Opens the "My History" database on the activity and then starts SaveHistoryRecord in its own
 * job.
 */
public final class OpenHistoryDatabase extends g_2 implements p_2 {

    public final ImagePreviewActivity activity;

    public OpenHistoryDatabase(ImagePreviewActivity imagePreviewActivity, e_2 completion) {
        super(2, completion);
        this.activity = imagePreviewActivity;
    }

    @Override
    public final e_2 a(Object obj, e_2 completion) {
        return new OpenHistoryDatabase(this.activity, completion);
    }

    @Override
    public final Object h(Object obj, Object completion) {
        return ((OpenHistoryDatabase)
                a((y_2) obj, (e_2) completion))
                .o(j_2.a);
    }

    @Override
    public final Object o(Object obj) {
        s_2.h(obj);
        ImagePreviewActivity imagePreviewActivity = this.activity;
        A_2 builder = a_2.h(imagePreviewActivity.getApplicationContext(), HistoryDatabase.class, "My History");
        builder.c();
        builder.h = true;
        // Assigned before the save task is created, because SaveHistoryRecord throws if
        // historyDatabase is still null.
        imagePreviewActivity.historyDatabase = (HistoryDatabase) builder.b();
        // A null completion leaves the save task unattached to this coroutine's continuation.
        SaveHistoryRecord saveTask = new SaveHistoryRecord(this.activity, null);
        // Start the insert as a standalone coroutine, adding the dispatcher when the context has no interceptor.
        k_2 empty = k_2.a;
        t6.j_2 context = v_2.c(empty, empty, true);
        d_2 dispatcher = H_2.a;
        t6.j_2 launchContext = context != dispatcher && context.C(f_2.a) == null ? context.Y(dispatcher) : context;
        K6.a_2 job = new n0_2(launchContext, true);
        job.S(1, job, saveTask);
        // The job is returned without joining, so the insert may still be running when this
        // returns.
        return job;
    }
}
