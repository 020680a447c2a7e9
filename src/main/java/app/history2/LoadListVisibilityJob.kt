package app.history2

import android.view.View
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment
import g.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Dismisses the dialog, then shows emptyStateLayoutC only when DatabaseQueryCoroutine returns at
 * least one item.
 */
suspend fun HistoryListFragment.LoadListVisibilityJob(
    dialog: j_2
) {
    CoroutineScope(Dispatchers.IO).launch {
        ClearHistoryCoroutine(this@LoadListVisibilityJob).invoke(this)
    }.join()
    dialog.dismiss()
    val confirmed = withContext(Dispatchers.IO) {
        database?.historyDao()?.getAllHistory()
    }
    // Throws if DatabaseQueryCoroutine returned null. An empty result hides emptyStateLayoutC.
    confirmed!!.let { items ->
        if (items.isEmpty()) {
            HistoryFragment.emptyStateLayoutC?.visibility = View.GONE
        } else {
            HistoryFragment.emptyStateLayoutC?.visibility = View.VISIBLE
        }
    }
}
