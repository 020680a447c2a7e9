// Adapter for R8's name of kotlinx.coroutines' launch (L5.x_2): m(scope, context or null, block, defaults mask) = scope.launch(context, block).
package L5

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object x_2 {
    @JvmStatic
    fun m(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)
}
