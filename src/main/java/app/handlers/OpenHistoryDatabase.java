/*
 * Coroutine body that builds the Room history database for an ImagePreviewActivity and stores it
 * in the activity's historyDatabase field. It then launches SaveHistoryRecord in GlobalScope to
 * write a record. The build must come first, because SaveHistoryRecord reads historyDatabase and
 * throws if it is null.
 */
package app.handlers;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class OpenHistoryDatabase extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ImagePreviewActivity activity;

    public OpenHistoryDatabase(ImagePreviewActivity imagePreviewActivity, Continuation completion) {
        super(2, completion);
        this.activity = imagePreviewActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OpenHistoryDatabase(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OpenHistoryDatabase)
                create(scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ImagePreviewActivity imagePreviewActivity = this.activity;
        // This opens, or creates, the database file named "My History" in the application's
        // storage. Any other builder using the same name reaches the same data.
        RoomDatabase.Builder builder = Room.databaseBuilder(imagePreviewActivity.getApplicationContext(), HistoryDatabase.class, "My History");
        // When the schema version changes with no migration, Room drops and recreates the tables
        // instead of failing, so stored history is lost.
        builder.fallbackToDestructiveMigration();
        // This lets DAO calls run on the main thread without Room's thread check throwing
        // IllegalStateException.
        builder.allowMainThreadQueries();
        imagePreviewActivity.historyDatabase = (HistoryDatabase) builder.build();
        SaveHistoryRecord saveTask = new SaveHistoryRecord(this.activity, null);
        // The launched Job is returned as the body's result. With GlobalScope and an empty
        // context, the save runs on the default dispatcher and is not tied to the activity's
        // lifecycle.
        return BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, saveTask);
    }
}
