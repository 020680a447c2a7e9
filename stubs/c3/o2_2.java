// Adapter for R8's name of kotlinx.coroutines' CoroutineScopeKt (c3.o2_2): a(context) = CoroutineScope(context).
package c3;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class o2_2 {

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
