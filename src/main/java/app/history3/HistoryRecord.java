/*
 * Holds one HistoryTable row as an immutable value: an id and three strings for file name, date
 * and image. The constructor throws NullPointerException on any null string. Both equals and
 * hashCode use all four fields.
 */
package app.history3;

import kotlin.jvm.internal.Intrinsics;


public final class HistoryRecord {
    public final int id;
    public final String fileName;
    public final String date;
    public final String image;

    public HistoryRecord(String fileName, String date, int id, String image) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(image, "image");
        this.id = id;
        this.fileName = fileName;
        this.date = date;
        this.image = image;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HistoryRecord)) {
            return false;
        } else {
            HistoryRecord record = (HistoryRecord)other;
            // Ids are compared before the strings, which use null-safe equality.
            if (this.id != record.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.fileName, record.fileName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, record.date)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.image, record.image);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with multiplier 31, and int overflow wraps. Example: id 5 gives
        // 155, then (fileName's hash + 155)*31; date's hash is then added and multiplied, and
        // image's hash is added last.
        int result = Integer.hashCode(this.id) * 31;
        result = (this.fileName.hashCode() + result) * 31;
        result = (this.date.hashCode() + result) * 31;
        return this.image.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "HistoryClass(id=" + this.id + ", fileName=" + this.fileName + ", date=" + this.date + ", image=" + this.image + ")";
    }
}
