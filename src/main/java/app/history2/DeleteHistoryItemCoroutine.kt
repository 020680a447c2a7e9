/*
 * Works on a HistoryListFragment and refreshes it through ListFragmentRefreshCoroutine. The delete
 * and the reread stay on the launching dispatcher, and only the refresh moves to the main thread.
 * A null database means no delete and a null list.
 */
package app.history2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Deletes one history entry, then hands the refreshed list to the main thread.
class DeleteHistoryItemCoroutine(private val owner: HistoryListFragment, private val id: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        owner.database?.getHistoryDao()?.deleteHistoryById(id)

        val history = owner.database?.getHistoryDao()?.getAllHistory()

        withContext(Dispatchers.Main) {
            ListFragmentRefreshCoroutine(history,owner, null).invoke(this, null)

        }

    }

}
