// Adapter for Kotlin's StringsKt under the name the code calls it by (app.text.TextUtils): trim, and
// indexOf(text, other, defaults mask) = text.indexOf(other) from the start, case-sensitive.
package app.text;

import kotlin.text.StringsKt;

public final class TextUtils {

    public static CharSequence trim(String text) {
        return StringsKt.trim(text);
    }

    public static int indexOf(String text, String other, int mask) {
        return StringsKt.indexOf(text, other, 0, false);
    }
}
