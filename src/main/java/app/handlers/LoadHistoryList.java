package app.handlers;

import A6.p_2;
import K6.y_2;
import app.history3.BatchRecord;
import internal.coroutines.s_2;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase;
import f6.Z_2;
import r6.j_2;
import state.AppState;
import t6.e_2;
import v6.g_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Appends every batch stored under AppState.historyId to AppState.batchList.
 */
public final class LoadHistoryList extends g_2 implements p_2 {

    public final ImagePreviewActivity activity;

    public LoadHistoryList(ImagePreviewActivity imagePreviewActivity, e_2 completion) {
        super(2, completion);
        this.activity = imagePreviewActivity;
    }

    @Override
    public final e_2 a(Object obj, e_2 completion) {
        return new LoadHistoryList(this.activity, completion);
    }

    @Override
    public final Object h(Object obj, Object completion) {
        return ((LoadHistoryList)
                a((y_2) obj, (e_2) completion))
                .o(j_2.a);
    }

    @Override
    public final Object o(Object obj) {
        s_2.h(obj);
        ImagePreviewActivity imagePreviewActivity = this.activity;
        HistoryDatabase database = imagePreviewActivity.historyDatabase;
        if (database != null) {
            List<BatchRecord> historyList =
                    (ArrayList<BatchRecord>) database.getHistoryDao().findBatches(AppState.historyId);
            Iterator<BatchRecord> it = historyList.iterator();

            // batchList is not cleared first, so running this twice adds the same batches twice.
            while (it.hasNext()) {
                AppState.batchList.add(it.next());
            }
            return j_2.a;
        }
        // A null historyDatabase reports "instance" and throws.
        Z_2.n("instance");
        throw null;
    }
}
