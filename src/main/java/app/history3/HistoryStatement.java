/*
 * Supplies Room's SharedSQLiteStatement with one of four update or delete statements chosen by
 * kind. Room compiles it and hands it out through acquire and release.
 */
package app.history3;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HistoryStatement extends SharedSQLiteStatement {
    // Selects which of the shared update/delete statements this instance runs
    public final int kind;

    public HistoryStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        String query;
        switch (kind) {
            case 0:
                query = "UPDATE HistoryTable SET FileName=? WHERE id=?";
                break;
            case 1:
                query = "UPDATE BatchTable SET description=? WHERE id=?";
                break;
            case 2:
                query = "DELETE FROM HistoryTable WHERE id=?";
                break;
            // Kind 3, and any value outside 0 to 2, deletes every HistoryTable row.
            default:
                query = "DELETE FROM HistoryTable";
        }

        return query;
    }
}
