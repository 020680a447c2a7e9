/*
 * Clears every history row through the fragment's DAO, reads back what remains and hands that
 * list, or null without a database, to HistoryListRefreshCoroutine.
 */
package app.history2

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads only after clearing, so HistoryListRefreshCoroutine gets the list left after the clear, or null
 * without a database.
 */
suspend fun HistoryFragment.ClearHistoryJob() {
    database?.historyDao()?.clearHistory()
    val fetchedItems = database?.historyDao()?.getAllHistory()
    // Only this refresh runs on Main; the clear and the read stay on the caller's dispatcher.
    withContext(Dispatchers.Main) {  HistoryListRefreshCoroutine(fetchedItems, this@ClearHistoryJob, null).invoke(this, null) }
}
