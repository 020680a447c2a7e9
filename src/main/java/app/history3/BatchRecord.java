/*
 * Holds one BatchTable row as an immutable value: an id, the batchId that groups rows, and three
 * strings. The constructor rejects null strings. Both equals and hashCode use all five fields, so
 * two records with the same values compare equal and hash alike.
 */
package app.history3;

import kotlin.jvm.internal.Intrinsics;


public final class BatchRecord {
    public final int id;
    public final int batchId;
    public final String title;
    public final String description;
    public final String batchImage;

    /**
     * Kotlin's null checks throw NullPointerException if any string argument is null; the two ints
     * have no range check.
     */
    public BatchRecord(String title, String description, String batchImage, int id, int batchId) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "descripion");
        Intrinsics.checkNotNullParameter(batchImage, "batchImages");
        this.id = id;
        this.batchId = batchId;
        this.title = title;
        this.description = description;
        this.batchImage = batchImage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BatchRecord)) {
            return false;
        } else {
            BatchRecord record = (BatchRecord)other;
            if (this.id != record.id) {
                return false;
            } else if (this.batchId != record.batchId) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, record.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, record.description)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.batchImage, record.batchImage);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with multiplier 31, and int overflow simply wraps. Example: id 1
        // and batchId 2 give 1*31 = 31, then (2 + 31)*31 = 1023; title's hash is then added before
        // the next multiply.
        int result = Integer.hashCode(this.id) * 31;
        result = (Integer.hashCode(this.batchId) + result) * 31;
        result = (this.title.hashCode() + result) * 31;
        result = (this.description.hashCode() + result) * 31;
        return this.batchImage.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "BatchClass(id=" + this.id + ", batchId=" + this.batchId + ", title=" + this.title + ", descripion=" + this.description + ", batchImages=" + this.batchImage + ")";
    }
}
