package app.history2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import g.j_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HistoryListFragment.OpenItemOrHideKeyboardJob(
    decodedPath: String,
    onImageNotFound: (String) -> Unit,
    dialog: j_2
) {
    // A match shows a toast on Main. No match, or no database, reports decodedPath, dismisses the
    // dialog and toggles the keyboard.
    val imageEntity = database?.historyDao()?.findHistoryByFileName(decodedPath)

    if (imageEntity != null) {
        withContext(Dispatchers.Main) {
            ToastNotifier()
        }
    } else {
        onImageNotFound(decodedPath)
        dialog.dismiss()
        ((context?.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager)
            .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }
}
