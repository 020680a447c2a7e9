/*
 * Helpers for coroutine and flow code. catchImpl and awaitFirst drive Flow collection and decide
 * which exception to surface, and parseUrl builds an X6.f_2 from a URL string. The remaining
 * functions look up or remove context elements, gather values into a list, and wrap or rethrow
 * failures.
 */
package internal.coroutines

import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [flow] into [collector]. A failure coming from upstream is returned,
 * a failure thrown by [collector] itself is rethrown.
 */
suspend fun <T> catchImpl(flow: Flow<T>, collector: FlowCollector<T>): Throwable? {
    // Records the exception thrown by collector.emit so the outer catch can tell a downstream
    // failure, which is rethrown as is, from an upstream one, which is returned. When both occur,
    // the one that is not a CancellationException is thrown with the other added as suppressed.
    var fromDownstream: Throwable? = null
    try {
        flow.collect { value ->
            try {
                collector.emit(value)
            } catch (e: Throwable) {
                fromDownstream = e
                throw e
            }
        }
    } catch (e: Throwable) {
        val downstream = fromDownstream
        if (downstream != null && downstream == e) {
            throw e
        }
        // The failure is the cancellation cause of the current job: pass it on
        val job = coroutineContext[K6.w_2.b] as K6.X_2?
        if (job != null) {
            val jobSupport = job as K6.g0_2
            val state = jobSupport.z()
            if ((state is K6.q_2 || state is K6.e0_2 && state.d()) && jobSupport.u() == e) {
                throw e
            }
        }
        if (downstream == null) {
            return e
        }
        if (e is CancellationException) {
            downstream.addSuppressed(e)
            throw downstream
        }
        e.addSuppressed(downstream)
        throw e
    }
    return null
}

fun parseUrl(url: String): X6.f_2 {
    val builder = X6.f_2()

    val urlRef = X6.d_2()
    builder.a = urlRef

    K6.z_2.s(url, "Must supply a valid URL")

    // The first parse is best effort: any exception keeps the raw string. Only the second URL call
    // turns a malformed string into an IllegalArgumentException.
    val finalStringUrl = try {
        val u = URL(url)
        val normalizedUrl = X6.f_2.a(u)
        normalizedUrl.toExternalForm()
    } catch (ignored: Exception) {
        url
    }

    try {
        val urlCreator = URL(finalStringUrl)
        urlRef.a = X6.f_2.c(urlCreator)
    } catch (e: MalformedURLException) {
        throw IllegalArgumentException("Malformed URL: $url", e)
    }

    return builder
}

fun failure(exception: Throwable): r6.f_2 = r6.f_2(exception)

/**
 * Returns the first value emitted by [flow], aborting the collection right after it.
 */
suspend fun awaitFirst(flow: Flow<*>): Any? {
    // The result starts as O6.c_2.b. emit stores the first value and throws O6.a_2 to stop
    // collection. Only the instance whose a is this collector is swallowed, so such a throw from
    // any other collector propagates.
    val result = Ref.ObjectRef<Any?>()
    result.element = O6.c_2.b
    val collector = object : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            result.element = value
            throw O6.a_2(this)
        }
    }
    try {
        flow.collect(collector)
    } catch (e: O6.a_2) {
        if (e.a !== collector) {
            throw e
        }
    }
    val value = result.element
    if (value === O6.c_2.b) {
        throw NoSuchElementException("Expected at least one element")
    }
    return value
}

fun CoroutineContext.Element.elementOrNull(key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    return if (this.key != key) null else this
}

fun CoroutineContext.Element.minusElement(key: CoroutineContext.Key<*>): CoroutineContext {
    return if (this.key == key) EmptyCoroutineContext else this
}

@Suppress("UNCHECKED_CAST")
fun accumulate(accumulated: Any?, newValue: Any?): Any? {
    return when {
        accumulated == null -> newValue
        accumulated is ArrayList<*> -> {
            (accumulated as ArrayList<Any?>).add(newValue)
            accumulated
        }
        else -> ArrayList<Any?>(4).apply {
            add(accumulated)
            add(newValue)
        }
    }
}

fun Any?.throwOnFailure() {
    if (this is r6.f_2) throw a
}
