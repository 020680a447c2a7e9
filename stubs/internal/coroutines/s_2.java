// Adapter for R8's name of kotlin.ResultKt (internal.coroutines.s_2): h(result) = throwOnFailure(result).
package internal.coroutines;

import kotlin.ResultKt;

public final class s_2 {

    public static void h(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
