package app.history3;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.w_2;

import com.google.android.gms.internal.ads.F6_2;
import com.google.android.gms.internal.ads.K6_2;
import com.google.android.gms.internal.ads.Ke;
import com.google.android.gms.internal.ads.Up;
import com.google.android.gms.internal.ads.Vu;
import com.google.android.gms.internal.ads.Xf;
import com.google.android.gms.internal.ads.Yf;
import com.google.android.gms.internal.ads.Z4_2;
import com.google.android.gms.internal.ads.bg;
import com.google.android.gms.internal.ads.fw;
import com.google.android.gms.internal.ads.g8;
import com.google.android.gms.internal.ads.qA;
import com.google.android.gms.internal.measurement.b2_2;

import f3.B_2;

import i4.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import r2.p_2;

import s4.s_2;
import s4.t_2;

import u0.F_2;
import u0.H_2;

// The fields are named after their DAO roles; the web view loader, the restricted
// dependency container and the token result builder reuse the same fields.
public final class HistoryBatchDao implements qA, s4.b_2 {
    public Object batchInsertAdapter;
    public Object updateFileNameStatement;
    public Object database;
    public Object historyInsertAdapter;
    public Object clearStatement;
    public Object deleteByIdStatement;
    public Object updateDescriptionStatement;

    /**
     * This form fills the fields for the web view loader. a_6 reads them back through casts, so
     * each stored value must fit the type cast there.
     */
    public HistoryBatchDao(g8 source, WebView webView, String name, String value, fw config) {
        batchInsertAdapter = new ArrayList<>();
        updateFileNameStatement = new HashMap<>();
        database = source;
        this.historyInsertAdapter = webView;
        this.clearStatement = config;
        this.deleteByIdStatement = name;
        updateDescriptionStatement = value;
    }

    /**
     * Sends a bundle tagged no_ads_fallback together with the flow name, keyed by the value held
     * on the shared p_2.f client.
     */
    public static void reportNoAdsFallback(Context context, String flow) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", flow);
        p_2 client = p_2.f;
        v2.d_2 util = client.a;
        String key = client.d.a;
        v2.d_2.m(context, key, bundle, new h1.c_2(14, util));
    }

    @Override
    public final k_2 a_6() throws Yf {
        Ke factory = q2.k_2.A.d;
        Context context = (Context) database;
        T2.d_2 size = new T2.d_2(0, 0, 0, 3);
        Z4_2 adapter = (Z4_2) this.historyInsertAdapter;
        Up monitor = (Up) updateDescriptionStatement;
        b2_2 measurement = (b2_2) updateFileNameStatement;
        v2.a_2 info = (v2.a_2) this.batchInsertAdapter;
        Vu listener = (Vu) this.deleteByIdStatement;
        bg view = Ke.f(context, info, null, size, adapter, new K6_2(), null, monitor, null, null, listener, measurement, "", false, false);
        F6_2 future = new F6_2(view);
        // The listener that completes the future is attached before loadUrl, so it is in place
        // from the start of the load.
        view.S().g = new Xf(future);
        String url = (String) this.clearStatement;
        view.a.loadUrl(url);
        return future;
    }

    @Override
    public final Object b(Class type) {
        if (!((Set) database).contains(s_2.a(type))) {
            String message = androidx.appcompat.view.menu.f_2.q("Attempting to request an undeclared dependency ", type, ".");
            throw new w_2(message, 12);
        }
        Object value = ((s4.b_2) clearStatement).b(type);
        if (!type.equals(N4.b_2.class)) {
            return value;
        }
        N4.b_2 publisher = (N4.b_2) value;
        return new t_2();
    }

    /**
     * Each lookup checks its own declared set: direct, Set, Deferred, Provider or Provider of Set.
     * clearStatement is the container every lookup is delegated to.
     */
    @Override
    public final Set c(s_2 qualified) {
        if (!((Set) updateFileNameStatement).contains(qualified)) {
            throw new w_2("Attempting to request an undeclared dependency Set<" + qualified + ">.", 12);
        }
        return ((s4.b_2) clearStatement).c(qualified);
    }

    @Override
    public final Object d(s_2 qualified) {
        if (!((Set) database).contains(qualified)) {
            throw new w_2("Attempting to request an undeclared dependency " + qualified + ".", 12);
        }
        return ((s4.b_2) clearStatement).d(qualified);
    }

    @Override
    public final f5.b_2 e(s_2 qualified) {
        if (!((Set) batchInsertAdapter).contains(qualified)) {
            throw new w_2("Attempting to request an undeclared dependency Deferred<" + qualified + ">.", 12);
        }
        return ((s4.b_2) clearStatement).e(qualified);
    }

    @Override
    public final f5.c_2 f(Class type) {
        return g(s_2.a(type));
    }

    @Override
    public final f5.c_2 g(s_2 qualified) {
        if (!((Set) historyInsertAdapter).contains(qualified)) {
            throw new w_2("Attempting to request an undeclared dependency Provider<" + qualified + ">.", 12);
        }
        return ((s4.b_2) clearStatement).g(qualified);
    }

    @Override
    public final f5.b_2 h(Class type) {
        return e(s_2.a(type));
    }

    @Override
    public final f5.c_2 i(s_2 qualified) {
        if (!((Set) updateDescriptionStatement).contains(qualified)) {
            throw new w_2("Attempting to request an undeclared dependency Provider<Set<" + qualified + ">>.", 12);
        }
        return ((s4.b_2) clearStatement).i(qualified);
    }

    /**
     * Collects every missing name before throwing. For example, if both of the first two are null,
     * the message reads "Missing required properties: registrationStatus expiresInSecs".
     */
    public final h5.a_2 build() {
        String missing;
        if ((h5.c_2) historyInsertAdapter == null) {
            missing = " registrationStatus";
        } else {
            missing = "";
        }
        if ((Long) updateDescriptionStatement == null) {
            missing = missing.concat(" expiresInSecs");
        }
        if ((Long) deleteByIdStatement == null) {
            missing = B_2.j(missing, " tokenCreationEpochInSecs");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new h5.a_2((String) database, (h5.c_2) historyInsertAdapter, (String) batchInsertAdapter, (String) updateFileNameStatement, (Long) updateDescriptionStatement, (Long) deleteByIdStatement, (String) clearStatement);
    }

    /**
     * The statement runs between c and g. i is reached only when t returns normally, and g plus
     * the statement release run on every path.
     */
    public final void clearHistory() {
        ((u0.B_2) database).b();
        y0.g_2 statement = ((H_2) clearStatement).a();
        ((u0.B_2) database).c();
        try {
            statement.t();
            ((u0.B_2) database).i();
        } finally {
            ((u0.B_2) database).g();
            ((H_2) clearStatement).c(statement);
        }
    }

    public final void deleteHistoryById(int id) {
        ((u0.B_2) database).b();
        y0.g_2 statement = ((H_2) deleteByIdStatement).a();
        // The id is bound before the bracket opens, matching the single placeholder in DELETE ...
        // WHERE id=?.
        statement.N(1, id);
        ((u0.B_2) database).c();
        try {
            statement.t();
            ((u0.B_2) database).i();
        } finally {
            ((u0.B_2) database).g();
            ((H_2) deleteByIdStatement).c(statement);
        }
    }

    public final ArrayList getAllHistory() {
        // Rows come back newest id first. Columns are found by name, so the table's column order
        // does not matter.
        F_2 query = F_2.a(0, "SELECT * FROM HistoryTable ORDER BY id DESC");
        ((u0.B_2) database).b();
        Cursor cursor = com.bumptech.glide.d_2.h((u0.B_2) database, query);
        ArrayList list;
        try {
            int idIndex = com.bumptech.glide.c_2.q(cursor, "id");
            int fileNameIndex = com.bumptech.glide.c_2.q(cursor, "FileName");
            int dateIndex = com.bumptech.glide.c_2.q(cursor, "Date");
            int imageIndex = com.bumptech.glide.c_2.q(cursor, "Image");
            // The list is sized to the row count. It is empty, never null, when the table has no
            // rows.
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
            // The cursor is closed and the query released even when reading a row throws.
            query.b();
        }
        return list;
    }

    public final HistoryRecord getHistoryByFileName(String fileName) {
        // Only the first matching row is read, and null is returned when nothing matches. A null
        // fileName binds NULL, and in SQL FileName = NULL matches no row.
        F_2 query = F_2.a(1, "SELECT * FROM HistoryTable WHERE FileName = ?");
        if (fileName == null) {
            query.y(1);
        } else {
            query.r(1, fileName);
        }
        ((u0.B_2) database).b();
        Cursor cursor = com.bumptech.glide.d_2.h((u0.B_2) database, query);
        HistoryRecord record;
        try {
            int idIndex = com.bumptech.glide.c_2.q(cursor, "id");
            int fileNameIndex = com.bumptech.glide.c_2.q(cursor, "FileName");
            int dateIndex = com.bumptech.glide.c_2.q(cursor, "Date");
            int imageIndex = com.bumptech.glide.c_2.q(cursor, "Image");
            record = null;
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String name = cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex);
                String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                record = new HistoryRecord(name, date, id, image);
            }
        } finally {
            cursor.close();
            query.b();
        }
        return record;
    }

    public final ArrayList getBatchesByBatchId(int batchId) {
        // Returns every row sharing batchId, or an empty list when there are none.
        F_2 query = F_2.a(1, "SELECT * FROM BatchTable WHERE batchId= ?");
        query.N(1, batchId);
        ((u0.B_2) database).b();
        Cursor cursor = com.bumptech.glide.d_2.h((u0.B_2) database, query);
        ArrayList list;
        try {
            int idIndex = com.bumptech.glide.c_2.q(cursor, "id");
            int batchIdIndex = com.bumptech.glide.c_2.q(cursor, "batchId");
            int titleIndex = com.bumptech.glide.c_2.q(cursor, "title");
            int descriptionIndex = com.bumptech.glide.c_2.q(cursor, "description");
            int batchImageIndex = com.bumptech.glide.c_2.q(cursor, "batchImage");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                int rowBatchId = cursor.getInt(batchIdIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String batchImage = cursor.isNull(batchImageIndex) ? null : cursor.getString(batchImageIndex);
                list.add(new BatchRecord(title, description, batchImage, id, rowBatchId));
            }
        } finally {
            cursor.close();
            query.b();
        }
        return list;
    }

    /**
     * Unlike insertHistory, this returns no row id.
     */
    public final void insertBatch(BatchRecord batch) {
        ((u0.B_2) database).b();
        ((u0.B_2) database).c();
        try {
            ((u0.f_2) batchInsertAdapter).e(batch);
            ((u0.B_2) database).i();
        } finally {
            ((u0.B_2) database).g();
        }
    }

    public final long insertHistory(HistoryRecord history) {
        ((u0.B_2) database).b();
        ((u0.B_2) database).c();
        long rowId;
        try {
            // The statement is released in the inner finally, before the outer bracket closes. If
            // binding or d0 throws, the exception propagates and i is skipped.
            u0.f_2 adapter = (u0.f_2) this.historyInsertAdapter;
            y0.g_2 statement = adapter.a();
            try {
                adapter.d(statement, history);
                rowId = statement.d0();
            } finally {
                adapter.c(statement);
            }
            ((u0.B_2) database).i();
        } finally {
            ((u0.B_2) database).g();
        }
        // This is the row id reported by d0 for the inserted row.
        return rowId;
    }

    /**
     * Builder role: a null status is rejected at once rather than later in build.
     */
    public final void setRegistrationStatus(h5.c_2 status) {
        if (status == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.historyInsertAdapter = status;
    }

    public final void updateHistoryFileName(int id, String newName) {
        ((u0.B_2) database).b();
        y0.g_2 statement = ((H_2) updateFileNameStatement).a();
        // The new name goes to index 1 and the id to index 2, matching "SET FileName=? WHERE
        // id=?".
        if (newName == null) {
            statement.y(1);
        } else {
            statement.r(1, newName);
        }
        statement.N(2, id);
        ((u0.B_2) database).c();
        try {
            statement.t();
            ((u0.B_2) database).i();
        } finally {
            ((u0.B_2) database).g();
            ((H_2) updateFileNameStatement).c(statement);
        }
    }

    /**
     * Each kind selects the SQL behind its field. Pairing a kind with the wrong field runs another
     * query under a correct-looking name.
     */
    public HistoryBatchDao(u0.B_2 database) {
        this.database = database;
        historyInsertAdapter = new HistoryBatchInsertAdapter(database, 0);
        batchInsertAdapter = new HistoryBatchInsertAdapter(database, 1);
        updateFileNameStatement = new HistoryStatement(database, 0);
        updateDescriptionStatement = new HistoryStatement(database, 1);
        deleteByIdStatement = new HistoryStatement(database, 2);
        clearStatement = new HistoryStatement(database, 3);
    }

    /**
     * All fields start null. build then reports registrationStatus, expiresInSecs and
     * tokenCreationEpochInSecs as missing until they are set.
     */
    public HistoryBatchDao() {}
}
