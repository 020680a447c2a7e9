package com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase;

import delegate.OpenDelegate;

import app.history3.HistoryBatchDao;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import database.DatabaseConfig;
import database.DatabaseOpenCallback;
import database.TableTracker;

import sqlite.OpenHelper;
import sqlite.OpenHelperConfiguration;

public final class HistoryDatabase_Impl extends HistoryDatabase {
    public volatile HistoryBatchDao _historyBatchDao;

    @Override
    public final TableTracker createTableTracker() {
        // Only HistoryTable and BatchTable are tracked for changes, and both maps are passed
        // empty. A table added to the schema must also be named here.
        return new TableTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "HistoryTable", "BatchTable");
    }

    @Override
    public final OpenHelper createOpenHelper(DatabaseConfig config) {
        // Both version numbers are 1. The two hash strings are passed unchanged to the open
        // callback.
        final DatabaseOpenCallback _openCallback = new DatabaseOpenCallback(config, new OpenDelegate(this, 1, 1), "70ea3b980b96d42242922b1ec0e1cad4", "524882b823baed6e5207e874e0e89047");
        Context context = config.context;
        // This is checked before the helper configuration is built, so a missing context fails
        // here and not inside the factory.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final OpenHelperConfiguration configuration = new OpenHelperConfiguration();
        configuration.context = context;
        configuration.name = config.name;
        configuration.callback = _openCallback;
        configuration.useNoBackupDirectory = false;
        return config.openHelperFactory.create(configuration);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // The DAO needs no type converters, but it is still registered with an empty list.
        _typeConvertersMap.put(HistoryBatchDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final HistoryBatchDao getHistoryDao() {
        // Double-checked locking. The volatile read lets later calls skip the lock, and the second
        // null check under the lock ensures only one DAO is ever created per database.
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
