// Adapter for R8's name of kotlin.text.StringsKt (I6.h_2): each member hands on to the real one (i = equals ignoring case).
package I6;

import java.util.List;

import kotlin.text.StringsKt;

public final class h_2 {

    public static boolean g(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean i(String text, String other) {
        return StringsKt.equals(text, other, true);
    }

    public static boolean n(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static List<String> u(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence x(CharSequence text) {
        return StringsKt.trim(text);
    }
}
