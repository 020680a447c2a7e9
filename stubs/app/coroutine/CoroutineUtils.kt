// Adapter for kotlinx.coroutines' launch and Kotlin's listOf/arrayListOf under the name the code calls them by
// (app.coroutine.CoroutineUtils): launch(scope, context or null, block, defaults mask) = scope.launch(context, block).
package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineUtils {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.asList()

    @JvmStatic
    fun <T> arrayListOf(items: Array<T>): ArrayList<T> = arrayListOf(*items)
}
