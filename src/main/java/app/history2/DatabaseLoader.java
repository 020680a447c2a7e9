/*
 * Coroutine body that fetches every stored history row through the DAO of a HistoryFragment's
 * database. The coroutine machinery calls create to bind a fresh continuation to the same
 * fragment. invoke then runs invokeSuspend once with Unit as its resume value and returns whatever
 * that produces.
 */
package app.history2;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase;

import app.history3.HistoryBatchDao;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Reads all history entries from the fragment's database, or null when it is not open. */
public final class DatabaseLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read when the body runs, not when it is built, so a database assigned after launch is still
     * picked up.
     */
    public final HistoryFragment fragment;

    public DatabaseLoader(HistoryFragment historyFragment, Continuation continuationType) {
        super(2, continuationType);
        this.fragment = historyFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuationType) {
        return new DatabaseLoader(this.fragment, continuationType);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DatabaseLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value holds a failure; the rest runs in one pass with no
        // suspension point.
        ResultKt.throwOnFailure(obj);
        HistoryDatabase historyDatabase = this.fragment.database;
        if (historyDatabase == null) {
            return null;
        }
        HistoryBatchDao historyDao = historyDatabase.getHistoryDao();
        if (historyDao != null) {
            return historyDao.getAllHistory();
        }
        return null;
    }
}
