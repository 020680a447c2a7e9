package app.history2;

import java.io.File;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Compares files by last-modified time: kind 0 puts the oldest first, any other kind the newest.
 */
public final class FileTimeComparator extends Lambda implements Function2 {

    public static final FileTimeComparator oldestFirst = new FileTimeComparator(0);
    public static final FileTimeComparator newestFirst = new FileTimeComparator(1);
    public static final FileTimeComparator INSTANCE = newestFirst;

    public final int kind;

    public FileTimeComparator(int kind) {
        super(2);
        this.kind = kind;
    }

    /**
     * Equal times give 0. A missing file reports 0, so it sorts first for kind 0 and last for the
     * other kinds.
     */
    public Integer compareLastModified(File file, File other) {
        if (kind != 0) {
            long lastModified = file.lastModified();
            long lastModified2 = other.lastModified();
            return lastModified < lastModified2 ? 1 : lastModified > lastModified2 ? -1 : 0;
        }
        long lastModified3 = file.lastModified();
        long lastModified4 = other.lastModified();
        return lastModified3 < lastModified4 ? -1 : lastModified3 > lastModified4 ? 1 : 0;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return compareLastModified((File) obj, (File) obj2);
    }
}
