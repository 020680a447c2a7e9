package app.history2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import app.history3.HistoryRecord
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Checks whether a history item with the same name already exists in the database.
 *
 * This task:
 * - Looks up the database by fileName.
 * - If a record already exists → shows a duplicate warning dialog.
 * - If no duplicate found → returns the original file name via callback and hides the keyboard.
 */
class NameCheckTask(

    /** Reference to the HistoryFragment for accessing database and resources. */
    private val fragment: HistoryFragment,

    /** The file name that the user wants to save. */
    private val fileName: String,

    /** Callback to return the final name (original name if no duplicates). */
    private val callback: (String) -> Unit,

    /** Alert dialog used for "Rename" UI. Dismissed after the check completes. */
    private val dialog: AlertDialog
    , continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) = run()


        /**
         * The lookup runs on the caller's dispatcher. With no database the record is null, so the
         * name is accepted as if it were unique.
         */
        suspend fun run() {

            // Access the database instance
            val database = fragment.database

            // Query for an existing history entry based on the file name
            val record: HistoryRecord? =
                database?.historyDao()?.findHistoryByFileName(fileName)

            // If a duplicate exists → switch to the main thread and show duplicate warning dialog
            if (record != null) {

                withContext(Dispatchers.Main) {
                    // The rename dialog stays open and callback is not called, so the user can
                    // choose another name.
                    ToastMessageCoroutine(fragment, null).invoke(this, null)
                }

            } else {

                // No duplicate found → return original name through callback
                callback(fileName)

                // Dismiss the loading / rename dialog
                dialog.dismiss()

                // Toggle the keyboard since the rename process is complete
                val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager

                // toggleSoftInput hides the keyboard if it is shown and shows it if it is hidden.
                // The cast above throws NullPointerException when the fragment has no context.
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
        }
}
