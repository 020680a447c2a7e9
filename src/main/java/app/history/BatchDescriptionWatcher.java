/*
 * Ties one batch record's editable description to the database. Each text change is bound into the
 * DAO's update statement by record id and committed in its own transaction. Every record of
 * AppState.batchId is then read again and joined into AppState.scannedText. The adapter supplies
 * the fragment whose database is used, and the record supplies the id; both are fixed at
 * construction.
 */
package app.history;

import android.text.Editable;
import android.text.TextWatcher;

import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase;

import app.history3.BatchRecord;
import app.history3.HistoryBatchDao;
import app.history3.HistoryItemListener;


import app.history2.RecentScansFragment;

import java.util.ArrayList;

import app.state.AppState;

import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.jvm.internal.Intrinsics;

/**
 * Writes every edit of a batch description straight to the database, then rebuilds the shared batch
 * text.
 */
public final class BatchDescriptionWatcher implements TextWatcher {
    public final HistoryAdapter owner;
    public final BatchRecord historyClass;

    public BatchDescriptionWatcher(HistoryAdapter historyAdapter, BatchRecord historyClass2) {
        this.owner = historyAdapter;
        this.historyClass = historyClass2;
    }

    /**
     * Only onTextChanged acts; this method and beforeTextChanged exist because TextWatcher
     * requires them, and they do nothing.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * Runs on every keystroke, so each typed character costs one update plus a full reload of the
     * batch.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        HistoryAdapter historyAdapter = this.owner;
        // The adapter's callback is cast to HistoryItemListener and then to RecentScansFragment,
        // so this watcher works only when that fragment owns the adapter. Any other owner throws
        // ClassCastException here or at the next cast.
        HistoryItemListener boundFragment = (HistoryItemListener) historyAdapter.callback;
        int id = this.historyClass.id;
        // String.valueOf turns a null sequence into "null" instead of throwing.
        String description = String.valueOf(charSequence);
        RecentScansFragment recentScansFragment = (RecentScansFragment) boundFragment;
        HistoryDatabase database = recentScansFragment.database;
        // The fragment's database must be set before any text change. A null database ends the
        // call with an exception.
        if (database == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // Update the batch description in a single transaction
        HistoryBatchDao historyDao = database.getHistoryDao();
        // Room's guard against running this blocking update inside a suspending transaction; it
        // throws before a statement is acquired.
        historyDao.database.assertNotSuspendingTransaction();
        // The statement comes from the DAO's shared pool and is released in the finally block, so
        // it goes back for reuse even when the update throws. Index 1 takes the description and
        // index 2 the record id, the order the update statement's placeholders must follow.
        SupportSQLiteStatement statement = historyDao.updateDescriptionStatement.acquire();
        statement.bindString(1, description);
        statement.bindLong(2, id);
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped, and endTransaction
        // rolls the update back.
        historyDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            historyDao.database.setTransactionSuccessful();
        } finally {
            historyDao.database.endTransaction();
            historyDao.updateDescriptionStatement.release(statement);
        }
        // Read again after the update so the rebuilt text includes the new description.
        HistoryDatabase reloadDatabase = recentScansFragment.database;
        if (reloadDatabase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        // Uses every record of the current batch in DAO order. For example, two records give
        // "\n\nT1\nD1\n\nT2\nD2".
        ArrayList arrayList = reloadDatabase.getHistoryDao().getBatchesByBatchId(AppState.batchId);
        StringBuilder sb = new StringBuilder();
        for (BatchRecord historyClass2 : (ArrayList<BatchRecord>) arrayList) {
            sb.append("\n\n");
            // StringBuilder appends a null title or description as the text null.
            sb.append(historyClass2.title);
            sb.append("\n");
            sb.append(historyClass2.description);
        }
        // Replaces the whole cached text. An empty batch leaves an empty string.
        AppState.scannedText = sb.toString();
    }
}
