package app.history2

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Deletes one history entry, then hands the refreshed list to the main thread.
class DeleteHistoryFragmentCoroutine(private val owner: HistoryFragment, private val id: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // The value is handed to deleteHistoryById as an id.
        val param: Int = id
        owner.database?.getHistoryDao()?.deleteHistoryById(param)

        // The list is read again after the delete, on the caller's dispatcher. With no database,
        // null is passed on.
        val history = owner.database?.getHistoryDao()?.getAllHistory()

        // The UI refresh must run on the main thread.
        withContext(Dispatchers.Main) {

            HistoryListRefreshCoroutine(
                history,
                owner, null
            ).invoke(this, null)

        }

    }

}
