/*
 * Rename path for HistoryListFragment. RenameListFileJob forwards to RenameHistoryItemJob, which
 * writes the new name, reads every row and publishes them on Main through
 * ListFragmentRefreshCoroutine.
 */
package app.history2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HistoryListFragment.RenameHistoryItemJob(
    fileName: String,
    id: Int
) {
    // Stores fileName as the file name of entry id, then re-reads the whole list.
    database?.historyDao()?.updateHistoryFileName(id, fileName)
    val updatedItems = database?.historyDao()?.getAllHistory()
    withContext(Dispatchers.Main) { ListFragmentRefreshCoroutine(updatedItems, this@RenameHistoryItemJob, null).invoke(this, null) }
}

// The rename step RenameCallback launches for HistoryListFragment.
class RenameListFileJob(private val fragment: HistoryListFragment, private val fileName: String, private val id: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The DAO calls run on the dispatcher that invokes this job; only the refresh moves to Main.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.RenameHistoryItemJob(fileName, id)
}
