/*
 * Gives Room's open helper the SQL that builds and removes the history database's two tables, and
 * passes the open event on to the database object. Room calls createAllTables for a new file and
 * dropAllTables when it rebuilds the schema. Both use IF [NOT] EXISTS, so a repeated call changes
 * nothing. The constructor hands the schema version to the base class, which compares it with the
 * version stored in the file.
 */
package delegate;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase_Impl;

/**
 * Creates and opens the history database's two tables for Room's open helper.
 */
public final class OpenDelegate extends RoomOpenHelper.Delegate {
    private final HistoryDatabase_Impl database;

    public OpenDelegate(HistoryDatabase_Impl database, int version, int kind) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Each table keys its rows by an auto-incremented id. BatchTable's batchId is NOT NULL, so
        // every batch row must name its batch.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `FileName` TEXT, `Date` TEXT, `Image` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `BatchTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `batchId` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `batchImage` TEXT)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `HistoryTable`");
        db.execSQL("DROP TABLE IF EXISTS `BatchTable`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Lets the database object do its own open-time work on the connection once the schema is
        // in place.
        database.onOpen(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
