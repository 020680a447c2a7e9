/*
 * Runs hand-written SQL for HistoryTable and BatchTable on a Room database. Writes borrow a shared
 * statement or an insertion adapter and run inside a transaction. That transaction is marked
 * successful only if the statement returns, and it is ended in finally. Reads acquire a
 * RoomSQLiteQuery, run it through DBUtil.query and map each row by column index into a
 * HistoryRecord or BatchRecord; the cursor is closed and the query released in finally. Every
 * method first asserts that it is not inside a suspending transaction. The constructor creates
 * each statement and adapter with the kind code that picks its SQL.
 */
package app.history3;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

/**
 * The history database's DAO: one field per statement or insertion adapter.
 */
public final class HistoryBatchDao {
    public HistoryBatchInsertAdapter batchInsertAdapter;
    public HistoryStatement updateFileNameStatement;
    public RoomDatabase database;
    public HistoryBatchInsertAdapter historyInsertAdapter;
    public HistoryStatement clearStatement;
    public HistoryStatement deleteByIdStatement;
    public HistoryStatement updateDescriptionStatement;

    /**
     * The statement runs inside a transaction. It is marked successful only when the statement
     * returns normally; ending the transaction and releasing the statement run on every path.
     */
    public final void clearHistory() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = clearStatement.acquire();
        database.beginTransaction();
        try {
            // Deletes every HistoryTable row; BatchTable rows are not touched by this statement.
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearStatement.release(statement);
        }
    }

    /**
     * The id fills the one placeholder of DELETE FROM HistoryTable WHERE id=?; an id with no row
     * deletes nothing and raises no error.
     */
    public final void deleteHistoryById(int id) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteByIdStatement.acquire();
        statement.bindLong(1, id);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteByIdStatement.release(statement);
        }
    }

    public final ArrayList getAllHistory() {
        // ORDER BY id DESC puts the highest id first, so ids 1, 2 and 3 come back as [3, 2, 1]; an
        // empty table gives an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryTable ORDER BY id DESC", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            // Column positions are looked up once by name before the loop. A missing column throws
            // here, and the finally block still closes the cursor.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "FileName");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Date");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Image");
            // The list is presized to the row count, since every row becomes exactly one
            // HistoryRecord.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                String fileName = cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex);
                String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                list.add(new HistoryRecord(fileName, date, id, image));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    public final HistoryRecord findHistoryByFileName(String fileName) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryTable WHERE FileName = ?", 1);
        // A null name binds SQL NULL, and FileName = NULL is never true in SQL, so a null name
        // always yields null.
        if (fileName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, fileName);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        HistoryRecord record;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "FileName");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Date");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "Image");
            record = null;
            // Only the first returned row is read. If several rows share the name, the rest are
            // ignored, and no match leaves the result null.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String name = cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex);
                String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                record = new HistoryRecord(name, date, id, image);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return record;
    }

    public final ArrayList getBatchesByBatchId(int batchId) {
        // Returns every row whose batchId matches, in whatever order SQLite yields, since there is
        // no ORDER BY; no match gives an empty list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BatchTable WHERE batchId= ?", 1);
        query.bindLong(1, batchId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int batchIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchId");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int batchImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "batchImage");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                int rowBatchId = cursor.getInt(batchIdIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String batchImage = cursor.isNull(batchImageIndex) ? null : cursor.getString(batchImageIndex);
                // Note the argument order: the three strings come before id and batchId in the
                // BatchRecord constructor.
                list.add(new BatchRecord(title, description, batchImage, id, rowBatchId));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * The batch adapter acquires, binds, executes and releases its statement itself. Unlike the
     * history insert, the new row id is not returned.
     */
    public final void insert(BatchRecord batch) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            batchInsertAdapter.insert(batch);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Unlike the batch insert, this one drives the adapter step by step so that the row id from
     * executeInsert can be returned.
     */
    public final long insert(HistoryRecord history) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        long rowId;
        try {
            // The statement is released in the inner finally, before the outer bracket closes. If
            // binding or the insert throws, the exception propagates and the transaction is not
            // marked successful.
            HistoryBatchInsertAdapter adapter = this.historyInsertAdapter;
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, history);
                rowId = statement.executeInsert();
            } finally {
                adapter.release(statement);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // This is the row id of the inserted row.
        return rowId;
    }

    public final void updateHistoryFileName(int id, String newName) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateFileNameStatement.acquire();
        // A null name binds SQL NULL into FileName; parameter 2 is the id of the row to rename.
        if (newName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, newName);
        }
        statement.bindLong(2, id);
        // An id that matches no row updates zero rows without error.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateFileNameStatement.release(statement);
        }
    }

    /**
     * The kind codes pick the SQL in the adapter and statement classes. Adapter 0 inserts history
     * rows and adapter 1 inserts batch rows. Statement 0 renames a history row, 1 updates a batch
     * description, 2 deletes a history row by id and 3 clears HistoryTable.
     */
    public HistoryBatchDao(RoomDatabase database) {
        this.database = database;
        historyInsertAdapter = new HistoryBatchInsertAdapter(database, 0);
        batchInsertAdapter = new HistoryBatchInsertAdapter(database, 1);
        updateFileNameStatement = new HistoryStatement(database, 0);
        updateDescriptionStatement = new HistoryStatement(database, 1);
        deleteByIdStatement = new HistoryStatement(database, 2);
        clearStatement = new HistoryStatement(database, 3);
    }
}
