package com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase;

import app.history3.HistoryBatchDao;

import database.BaseDatabase;

/**
 * Declares the one DAO accessor for the history database.
 */
public abstract class HistoryDatabase extends BaseDatabase {
    public abstract HistoryBatchDao getHistoryDao();
}
