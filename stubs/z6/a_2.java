// Adapter for R8's name of Kotlin's FilesKt (z6.a_2): d(file) = the file's extension.
package z6;

import java.io.File;

import kotlin.io.FilesKt;

public final class a_2 {

    public static String d(File file) {
        return FilesKt.getExtension(file);
    }
}
