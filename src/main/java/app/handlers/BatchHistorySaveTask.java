/*
 * Coroutine body that stores one history row for a batch scan. It builds a title from a string
 * resource plus the current epoch milliseconds, stamps the current local date and time, and takes
 * the first entry of AppState.recentTexts as the content. It then inserts the row through the
 * activity's history DAO and writes the new row id to AppState.lastInsertId. create copies the
 * captured activity into a fresh instance, and invoke runs that instance's invokeSuspend at once,
 * which completes without suspending.
 */
package app.handlers;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.BatchPreviewActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.history3.HistoryRecord;
import app.prefs.ScanPreferences;
import app.state.AppState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class BatchHistorySaveTask extends SuspendLambda implements Function2 {
    public final BatchPreviewActivity activity;

    public BatchHistorySaveTask(BatchPreviewActivity batchPreviewActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = batchPreviewActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BatchHistorySaveTask(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BatchHistorySaveTask batchHistorySaveTask = (BatchHistorySaveTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        batchHistorySaveTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows if the coroutine was resumed with a failure, before any work
        // starts.
        ResultKt.throwOnFailure(result);
        // The pattern leaves the month unpadded and uses a 12-hour hour with no AM/PM marker, so a
        // morning time and an evening time on the same day read alike.
        String format = new SimpleDateFormat("dd/M/yyyy hh:mm:ss").format(new Date());
        BatchPreviewActivity batchPreviewActivity = this.activity;
        // The millisecond count is appended with no separator, giving the resource text followed
        // directly by a 13-digit number.
        String title = batchPreviewActivity.getResources().getString(2132017183) + System.currentTimeMillis();
        Intrinsics.checkNotNull(format);
        ScanPreferences scanPreferences = AppState.scanPrefs;
        // Throws IndexOutOfBoundsException if recentTexts is empty, so the list must be filled
        // before this task is launched.
        Object firstText = AppState.recentTexts.get(0);
        Intrinsics.checkNotNullExpressionValue(firstText, "get(...)");
        HistoryRecord historyRecord = new HistoryRecord(title, format, 0, (String) firstText);
        HistoryDatabase historyDatabase = batchPreviewActivity.historyDatabase;
        if (historyDatabase != null) {
            // The DAO's long row id is narrowed to int before it is stored.
            AppState.lastInsertId = (int) historyDatabase.getHistoryDao().insert(historyRecord);
            return Unit.INSTANCE;
        }
        // Reached only when historyDatabase is null; this call always throws, so the throw on the
        // next line never runs.
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }
}
