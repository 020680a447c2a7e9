/*
 * The delete and the reread run on whatever dispatcher launched this block, and only the
 * HistoryFragment refresh through HistoryListRefreshCoroutine switches to Dispatchers.Main. With
 * no database, nothing is deleted and the refresh gets null.
 */
package app.history2

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Deletes one history entry, then hands the refreshed list to the main thread.
class DeleteHistoryFragmentCoroutine(private val owner: HistoryFragment, private val id: Int, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        owner.database?.getHistoryDao()?.deleteHistoryById(id)

        // Read only after the delete, so the list passed on no longer has the entry.
        val history = owner.database?.getHistoryDao()?.getAllHistory()

        withContext(Dispatchers.Main) {

            HistoryListRefreshCoroutine(
                history,
                owner, null
            ).invoke(this, null)

        }

    }

}
