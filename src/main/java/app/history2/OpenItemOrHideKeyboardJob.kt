package app.history2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import g.j_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenItemOrHideKeyboardJob(private val fragment: HistoryListFragment,
    private val decodedPath: String,
    private val onImageNotFound: (String) -> Unit,
    private val dialog: j_2, continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope): Unit = with(fragment) {
    // A match shows a toast on Main. No match, or no database, reports decodedPath, dismisses the
    // dialog and toggles the keyboard.
    val imageEntity = database?.historyDao()?.findHistoryByFileName(decodedPath)

    if (imageEntity != null) {
        withContext(Dispatchers.Main) {
            ToastNotifier(fragment, null).invoke(this, null)
        }
    } else {
        onImageNotFound(decodedPath)
        dialog.dismiss()
        ((context?.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager)
            .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }
}
}
