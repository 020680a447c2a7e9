package app.history3;

import u0.B_2;

/**
 * One adapter class serves both tables. kind chooses the SQL in b and the bindings in d, so the
 * two switches must stay in step.
 */
public final class HistoryBatchInsertAdapter extends u0.f_2 {
    // 0 inserts into HistoryTable, any other value into BatchTable
    public final int kind;

    public HistoryBatchInsertAdapter(B_2 database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String b() {
        String query;
        switch (kind) {
            case 0:
                // nullif(?, 0) stores an id of 0 as NULL, so new records can be built with id 0.
                // OR ABORT makes a clashing id fail the insert.
                query = "INSERT OR ABORT INTO `HistoryTable` (`id`,`FileName`,`Date`,`Image`) VALUES (nullif(?, 0),?,?,?)";
                break;
            default:
                query = "INSERT OR ABORT INTO `BatchTable` (`id`,`batchId`,`title`,`description`,`batchImage`) VALUES (nullif(?, 0),?,?,?,?)";
        }

        return query;
    }

    @Override
    public final void d(y0.g_2 statement, Object entity) {
        switch (kind) {
            case 0:
                HistoryRecord history = (HistoryRecord)entity;
                statement.N(1, history.id);
                String fileName = history.fileName;
                // A null string is bound as SQL NULL rather than as text.
                if (fileName == null) {
                    statement.y(2);
                } else {
                    statement.r(2, fileName);
                }

                String date = history.date;
                if (date == null) {
                    statement.y(3);
                } else {
                    statement.r(3, date);
                }

                String image = history.image;
                if (image == null) {
                    statement.y(4);
                } else {
                    statement.r(4, image);
                }

                return;
            default:
                BatchRecord batch = (BatchRecord)entity;
                statement.N(1, batch.id);
                statement.N(2, batch.batchId);
                String title = batch.title;
                if (title == null) {
                    statement.y(3);
                } else {
                    statement.r(3, title);
                }

                String description = batch.description;
                if (description == null) {
                    statement.y(4);
                } else {
                    statement.r(4, description);
                }

                String batchImage = batch.batchImage;
                if (batchImage == null) {
                    statement.y(5);
                } else {
                    statement.r(5, batchImage);
                }

                return;
        }
    }
}
