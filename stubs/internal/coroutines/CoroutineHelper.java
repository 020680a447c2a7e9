// Adapter for kotlinx.coroutines' CoroutineScope(context) under the name the code calls it by (CoroutineHelper.createScope).
package internal.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CoroutineHelper {

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
