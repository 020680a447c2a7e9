// Kotlin's kotlin.text.StringsKt under the name the subscription screens call it by: each member hands on to the real one.
package I6;

import java.util.List;

import kotlin.text.StringsKt;

public final class h_2 {

    public static boolean g(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static List<String> u(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
