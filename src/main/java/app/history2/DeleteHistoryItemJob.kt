package app.history2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HistoryListFragment.DeleteHistoryItemJob(
    fileLink: String,
    filePath: Int
) {
    // Stores fileLink as the file name of entry filePath, then re-reads the whole list.
    database?.historyDao()?.updateHistoryFileName(filePath, fileLink)
    val updatedItems = database?.historyDao()?.getAllHistory()
    withContext(Dispatchers.Main) { ClearFragmentStateCoroutine(updatedItems) }
}
