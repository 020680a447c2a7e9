/*
 * Each invocation runs once. invoke builds a fresh instance through create and returns what
 * invokeSuspend returns, which is the launched Job. Callers therefore get the save's Job back at
 * once and do not wait for the insert to finish.
 */
package app.handlers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.BatchPreviewActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase;

/**
 * Opens the "My History" database on the activity, then hands SaveHistoryEntry to a new GlobalScope
 * coroutine.
 */
public final class BatchPreviewSaveStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BatchPreviewActivity activity;

    public BatchPreviewSaveStarter(BatchPreviewActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BatchPreviewSaveStarter(activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BatchPreviewSaveStarter) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        BatchPreviewActivity activity = this.activity;
        Context context = activity.getApplicationContext();

        RoomDatabase.Builder builder = Room.databaseBuilder(context, HistoryDatabase.class, "My History");
        // When the stored schema version has no migration path, Room drops and recreates the
        // tables instead of failing, so existing history rows are lost in that case.
        builder.fallbackToDestructiveMigration();
        // Lets DAO calls on this database run on the main thread without Room throwing
        // IllegalStateException.
        builder.allowMainThreadQueries();
        Object roomDb = builder.build();

        // Set before SaveHistoryEntry is launched; that task reads this field and throws if it is
        // still unset.
        activity.historyDatabase = (HistoryDatabase) roomDb;

        SaveHistoryEntry saveTask = new SaveHistoryEntry(activity, null);

        // GlobalScope with an empty context runs on Dispatchers.Default and is not cancelled when
        // the activity finishes; DEFAULT start schedules the job at once.
        return BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, saveTask);
    }
}
