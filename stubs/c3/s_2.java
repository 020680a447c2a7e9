// Adapter for R8's name of kotlin.ResultKt (c3.s_2): h(result) = throwOnFailure(result).
package c3;

import kotlin.ResultKt;

public final class s_2 {

    public static void h(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
