/*
 * Runs as a suspend function on a scope. It queries history in the caller's context, then on Main
 * refreshes the list and toggles the static view references held on HistoryFragment and
 * HistoryListFragment, depending on whether any row came back.
 */
package app.history2

import android.view.View
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads history, hands it to ListFragmentRefreshCoroutine on Main, then switches between the empty-state
 * views and the list views.
 */
class UpdateEmptyStateJob(private val fragment: HistoryListFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope): Unit = with(fragment) {
    val fetchedItems = database?.historyDao()?.getAllHistory()
    withContext(Dispatchers.Main) {
        // The refresh runs first, inside the same Main block as the view toggles below.
        ListFragmentRefreshCoroutine(fetchedItems, fragment, null).invoke(this, null)
    // Visibility is decided from the same list that was handed to the refresh, so the list and the
    // empty-state views agree.
    fetchedItems!!.let { items ->
        if (items.isEmpty()) {
            // Show the empty-state image and text, hide the other views
            HistoryFragment.clearHistoryButton?.visibility = View.GONE
            HistoryFragment.searchHistoryButton?.visibility = View.GONE
            HistoryListFragment.emptyImageView?.visibility = View.VISIBLE
            HistoryListFragment.emptyTextView?.visibility = View.VISIBLE
            HistoryFragment.searchLayout?.visibility = View.GONE
            // Both search layouts are hidden when empty, so no search UI stays over an empty list.
            HistoryFragment.fileSearchLayout?.visibility = View.GONE
        } else {
            HistoryFragment.clearHistoryButton?.visibility = View.VISIBLE
            // Only the non-empty branch re-enables searchHistoryButton and attaches
            // HistoryVisibilityListener(7).
            HistoryFragment.searchHistoryButton?.run {
                visibility = View.VISIBLE
                isEnabled = true
                setOnClickListener(HistoryVisibilityListener(7))
            }
            // The empty branch only hides this button, so both its visibility and its enabled
            // state are set here.
            HistoryFragment.clearHistoryButton?.isEnabled = true
            HistoryListFragment.emptyImageView?.visibility = View.GONE
            HistoryListFragment.emptyTextView?.visibility = View.GONE
            // searchLayout is left as it was in this branch; fileSearchLayout is hidden in both
            // branches.
            HistoryFragment.fileSearchLayout?.visibility = View.GONE
        }
    }
    }
}
}
