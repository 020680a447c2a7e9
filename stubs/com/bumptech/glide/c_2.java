// Adapter for R8's name of Room's CursorUtil (com.bumptech.glide.c_2): hands on to the real member.
package com.bumptech.glide;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class c_2 {
    public static int q(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
