package app.history2

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Same flow as ConfirmClearListJob, but it reads through DatabaseCountCoroutine, whose result
 * must be a non-null collection.
 */
suspend fun HistoryListFragment.ReloadListVisibilityJob(
    dialog: AlertDialog
) {
    CoroutineScope(Dispatchers.IO).launch {
        ClearHistoryCoroutine()
    }.join()
    dialog.dismiss()
    val confirmed = withContext(Dispatchers.IO) {
        DatabaseCountCoroutine()
    }
    // An empty result hides clearHistoryButton. Any item shows it.
    confirmed!!.let { items ->
        if (items.isEmpty()) {
            HistoryFragment.clearHistoryButton?.visibility = View.GONE
        } else {
            HistoryFragment.clearHistoryButton?.visibility = View.VISIBLE
        }
    }
}
