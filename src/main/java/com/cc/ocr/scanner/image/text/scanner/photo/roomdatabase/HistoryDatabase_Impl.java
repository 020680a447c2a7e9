/*
 * Concrete Room database over HistoryTable and BatchTable. It builds the SQLite open helper from
 * the Room configuration and starts change tracking on both tables once onOpen runs. It also hands
 * out a single lazily created HistoryBatchDao that all callers share.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase;

import delegate.OpenDelegate;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.history3.HistoryBatchDao;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class HistoryDatabase_Impl extends HistoryDatabase {
    /**
     * Volatile so a DAO published inside the synchronized block is seen fully built by threads
     * that read it without locking.
     */
    public volatile HistoryBatchDao _historyBatchDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the database has no shadow tables or views, so the tracker
        // watches only these two tables.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "HistoryTable", "BatchTable");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenDelegate(this, 1, 1), "70ea3b980b96d42242922b1ec0e1cad4", "524882b823baed6e5207e874e0e89047");
        Context context = config.context;
        // Fails here, before any helper exists, rather than later when the database is first
        // opened.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(config.name).callback(_openCallback).noBackupDirectory(false).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    /** Called by the open delegate when the database opens. */
    public final void onOpen(SupportSQLiteDatabase db) {
        // Room's own query methods use mDatabase, so it must be set before the tracker is
        // initialised against the same connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final void clearAllTables() {
        // Both DELETE statements run as separate statements with no enclosing transaction, so a
        // failure on the second leaves HistoryTable already empty.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `HistoryTable`");
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `BatchTable`");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO is registered with an empty list because it needs no type converters.
        _typeConvertersMap.put(HistoryBatchDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final HistoryBatchDao getHistoryDao() {
        // Double-checked locking: the unlocked read serves the common case, and the second check
        // inside the lock stops two threads from each building a DAO.
        if (_historyBatchDao != null) {
            return _historyBatchDao;
        } else {
            synchronized(this) {
                if(_historyBatchDao == null) {
                    _historyBatchDao = new HistoryBatchDao(this);
                }
                return _historyBatchDao;
            }
        }
    }
}
