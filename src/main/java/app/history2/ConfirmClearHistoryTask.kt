/*
 * Confirm action of the clear-history dialog. It waits for ClearHistoryJob on a fresh IO scope,
 * dismisses the dialog, then reloads the list through DatabaseLoader on IO. Finally it shows or
 * hides the shared clearHistoryButton by whether that list has entries. Each step suspends until
 * done, so the button always reflects the table after the clear.
 */
package app.history2

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A task responsible for clearing the history list asynchronously.
 *
 * This task clears the history on the IO dispatcher, dismisses the dialog and then
 * reloads the history data from the database. After loading, it updates the UI
 * based on whether the loaded history list is empty or not.
 */
class ConfirmClearHistoryTask(

    /** Reference to the hosting [HistoryFragment] for UI updates and data loading. */
    private val fragment: HistoryFragment,

    /** Alert dialog dismissed once the refresh has started. */
    private val dialog: AlertDialog
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; every step picks its own dispatcher. dismiss and the
     * visibility change run on the caller's dispatcher, so the caller must be on Main.
     */
    override suspend fun invoke(scope: CoroutineScope) {

        // Launch a coroutine in the IO dispatcher to perform background work
        CoroutineScope(Dispatchers.IO).launch {
            // Awaited, so the list below loads after the clear. The scope isn't tied to the
            // caller, so cancelling invoke() does not stop it.
            fragment.ClearHistoryJob()
        }.join()

        // Dismiss the dialog now that background work has started
        dialog.dismiss()

        // Load the history list from the database on the IO dispatcher
        val list = withContext(Dispatchers.IO) {
            // DatabaseLoader's result must be a non-null List, or this cast throws before the
            // button is touched.
            DatabaseLoader(fragment, null).invoke(this, null) as List<*>
        }

        // Show the view only when history items exist
        if (list.isEmpty()) {
            // clearHistoryButton is static; the safe call makes this a no-op while it is null.
            HistoryFragment.clearHistoryButton?.visibility = View.GONE
        } else {
            HistoryFragment.clearHistoryButton?.visibility = View.VISIBLE
        }
    }
}
