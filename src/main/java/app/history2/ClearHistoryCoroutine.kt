package app.history2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Clears the whole history, then hands the refreshed list to the main thread.
class ClearHistoryCoroutine(private val owner: HistoryListFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // With no database, nothing is cleared and ListFragmentRefreshCoroutine receives null.
        owner.database?.getHistoryDao()?.clearHistory()

        val history = owner.database?.getHistoryDao()?.getAllHistory()

        // Views are updated only on the main thread.
        withContext(Dispatchers.Main) {

            ListFragmentRefreshCoroutine(
                history,
                owner, null
            ).invoke(this, null)

        }

    }

}
