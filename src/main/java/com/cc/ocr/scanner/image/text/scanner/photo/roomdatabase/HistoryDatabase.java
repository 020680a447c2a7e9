/*
 * Abstract Room database whose single DAO, HistoryBatchDao, is reached through getHistoryDao or
 * the final historyDao wrapper.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase;

import app.history3.HistoryBatchDao;

import androidx.room.RoomDatabase;

public abstract class HistoryDatabase extends RoomDatabase {
    public abstract HistoryBatchDao getHistoryDao();

    public final HistoryBatchDao historyDao() { return getHistoryDao(); }
}
