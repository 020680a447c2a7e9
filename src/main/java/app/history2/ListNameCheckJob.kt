/*
 * Suspend task run from the name dialog. It looks fileName up through the fragment's DAO and
 * either warns through ToastNotifier or accepts the name through onNameFree.
 */
package app.history2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListNameCheckJob(private val fragment: HistoryListFragment,
    private val fileName: String,
    private val onNameFree: (String) -> Unit,
    private val dialog: AlertDialog, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope): Unit = with(fragment) {
    // A match shows a toast on Main. No match, or no database, reports fileName, dismisses the
    // dialog and toggles the keyboard.
    val existing = database?.historyDao()?.findHistoryByFileName(fileName)

    // Only the toast switches to Main. The lookup and the else branch run on the caller's
    // dispatcher, so dismiss and the keyboard call need a Main caller.
    if (existing != null) {
        withContext(Dispatchers.Main) {
            ToastNotifier(fragment, null).invoke(this, null)
        }
    } else {
        onNameFree(fileName)
        dialog.dismiss()
        ((context?.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager)
            .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }
}
}
