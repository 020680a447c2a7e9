/*
 * Confirm path for HistoryListFragment. It waits for ClearHistoryCoroutine on its own IO scope,
 * dismisses the dialog, then re-reads the history on IO and sets clearHistoryButton's visibility
 * from the row count.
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
 * Clears the history, dismisses the dialog, then shows clearHistoryButton only when the history read
 * again has at least one item.
 */
suspend fun HistoryListFragment.ConfirmClearListJob(
    dialog: AlertDialog
) {
    // join() makes the read below see the cleared table. The new scope is not a child of the
    // caller, so cancelling the caller leaves the clear running.
    CoroutineScope(Dispatchers.IO).launch {
        ClearHistoryCoroutine(this@ConfirmClearListJob).invoke(this)
    }.join()
    dialog.dismiss()
    val history = withContext(Dispatchers.IO) {
        database?.historyDao()?.getAllHistory()
    }
    // Throws if there is no database, as the read then gives null. An empty result hides clearHistoryButton.
    history!!.let { items ->
        if (items.isEmpty()) {
            HistoryFragment.clearHistoryButton?.visibility = View.GONE
        } else {
            HistoryFragment.clearHistoryButton?.visibility = View.VISIBLE
        }
    }
}
