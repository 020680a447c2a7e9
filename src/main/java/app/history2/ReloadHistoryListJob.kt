package app.history2

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HistoryFragment.ReloadHistoryListJob() {
    // Null when there is no database. It is passed unchanged to HistoryListRefreshCoroutine.
    val fetchedItems = database?.historyDao()?.getAllHistory()
    withContext(Dispatchers.Main) { HistoryListRefreshCoroutine(fetchedItems) }
}
