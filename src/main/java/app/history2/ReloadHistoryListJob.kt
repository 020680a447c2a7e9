/*
 * Loads all history rows through the fragment's database DAO in the caller's context, then hands
 * them to HistoryListRefreshCoroutine on the Main dispatcher.
 */
package app.history2

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReloadHistoryListJob(private val fragment: HistoryFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope): Unit = with(fragment) {
    // A missing database or DAO yields null, and that null is still passed on.
    val fetchedItems = database?.historyDao()?.getAllHistory()
    withContext(Dispatchers.Main) { HistoryListRefreshCoroutine(fetchedItems, fragment, null).invoke(this, null) }
}
}
