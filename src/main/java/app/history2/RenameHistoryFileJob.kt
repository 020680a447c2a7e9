/*
 * Renames one history row and republishes the list. invoke writes fileName to row id through the
 * fragment's DAO, reads the rows back, then runs HistoryListRefreshCoroutine on Main with the
 * result. The write finishes before the read starts, so the list handed on already reflects the
 * rename. Without a database both DAO steps are skipped and the refresh still runs, with null.
 */
package app.history2

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A task responsible for updating a history record’s file name
 * in the database and then refreshing the UI.
 *
 * Once the update is complete, it refreshes the history list in the UI
 * by passing updated data to [HistoryListRefreshCoroutine].
 */
class RenameHistoryFileJob(

    /** Reference to the [HistoryFragment] to access history data and update the UI. */
    private val fragment: HistoryFragment,

    /** New file name that will replace the existing file name in the database. */
    private val fileName: String,

    /** Index of the history entry (row ID) that will be updated in the database. */
    private val id: Int, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Both DAO calls run on the caller's dispatcher; only the hand-off to HistoryListRefreshCoroutine
     * switches to Main.
     */
    override suspend fun invoke(scope: CoroutineScope) {

        // Access the database instance from fragment
        var database = fragment.database

        // Rename the history record in the database
        database?.historyDao()?.updateHistoryFileName(id, fileName)

        // Fetch updated history list from database after the update
        var list: ArrayList<*>? = null
        // Read again so the fetch uses whatever database the fragment holds now.
        database = fragment.database

        val historyDao = database?.historyDao()
        // With no database or DAO, list stays null and null is passed on to HistoryListRefreshCoroutine.
        if (historyDao != null) {
            list = historyDao.getAllHistory()
        }

        // Switch to the main dispatcher to update the list UI
        withContext(Dispatchers.Main) {

            // HistoryListRefreshCoroutine handles assigning the updated list
            // to the adapter and notifying the RecyclerView
            HistoryListRefreshCoroutine(list, fragment, null).invoke(this, null)
        }
    }
}
