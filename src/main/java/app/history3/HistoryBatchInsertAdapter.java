/*
 * Supplies Room's EntityInsertionAdapter with an INSERT for either HistoryTable or BatchTable and
 * binds a record's fields into it. Room calls createQuery to build the statement and calls bind
 * for each insert. Both methods switch on the same kind. Kind 0 pairs the four-column history SQL
 * with HistoryRecord bindings, and every other kind pairs the five-column batch SQL with
 * BatchRecord bindings.
 */
package app.history3;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * One adapter class serves both tables. kind chooses the SQL in createQuery and the bindings in
 * bind, so the two switches must stay in step.
 */
public final class HistoryBatchInsertAdapter extends EntityInsertionAdapter<Object> {
    // 0 inserts into HistoryTable, any other value into BatchTable
    public final int kind;

    public HistoryBatchInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        String query;
        switch (kind) {
            case 0:
                // nullif(?, 0) sends NULL when the bound id is 0, so id 0 stores NULL in id while
                // id 7 stores 7. OR ABORT makes a constraint conflict fail the statement with an
                // exception.
                query = "INSERT OR ABORT INTO `HistoryTable` (`id`,`FileName`,`Date`,`Image`) VALUES (nullif(?, 0),?,?,?)";
                break;
            default:
                query = "INSERT OR ABORT INTO `BatchTable` (`id`,`batchId`,`title`,`description`,`batchImage`) VALUES (nullif(?, 0),?,?,?,?)";
        }

        return query;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0:
                // The cast fails with ClassCastException if the entity is not a HistoryRecord;
                // placeholder numbers 1 to 4 follow the column order in createQuery.
                HistoryRecord history = (HistoryRecord)entity;
                statement.bindLong(1, history.id);
                String fileName = history.fileName;
                if (fileName == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, fileName);
                }

                String date = history.date;
                if (date == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, date);
                }

                String image = history.image;
                if (image == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, image);
                }

                return;
            default:
                // Placeholders 1 to 5 match id, batchId, title, description and batchImage in that
                // order; each null string binds SQL NULL.
                BatchRecord batch = (BatchRecord)entity;
                statement.bindLong(1, batch.id);
                statement.bindLong(2, batch.batchId);
                String title = batch.title;
                if (title == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, title);
                }

                String description = batch.description;
                if (description == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, description);
                }

                String batchImage = batch.batchImage;
                if (batchImage == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, batchImage);
                }

                return;
        }
    }
}
