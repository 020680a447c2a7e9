/*
 * Reads the list on the launching dispatcher and then refreshes the HistoryListFragment on the
 * main thread. It uses the same ListFragmentRefreshCoroutine that the clear and delete coroutines
 * end with. With no database, the refresh gets null.
 */
package app.history2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Reads the history and hands it to the main thread.
class LoadHistoryCoroutine(private val owner: HistoryListFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val history = owner.database?.getHistoryDao()?.getAllHistory()

        withContext(Dispatchers.Main) {

            ListFragmentRefreshCoroutine(
                history,
                owner, null
            ).invoke(this, null)

        }

    }

}
