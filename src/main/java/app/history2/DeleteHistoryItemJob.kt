package app.history2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HistoryListFragment.DeleteHistoryItemJob(
    fileLink: String,
    filePath: Int
) {
    // Stores fileLink as the file name of entry filePath, then re-reads the whole list.
    database?.historyDao()?.updateHistoryFileName(filePath, fileLink)
    val updatedItems = database?.historyDao()?.getAllHistory()
    withContext(Dispatchers.Main) { ClearFragmentCoroutine(updatedItems, this@DeleteHistoryItemJob, null).invoke(this, null) }
}

// The rename step RenameCallback launches for HistoryListFragment.
class RenameListFileJob(private val fragment: HistoryListFragment, private val fileLink: String, private val filePath: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.DeleteHistoryItemJob(fileLink, filePath)
}
