/*
 * Handles the rename dialog's confirm button, with mode picking how. Mode 0 renames a file on disk
 * in the public Documents "Image to Text" folder and keeps the old extension. Modes 1 and above
 * check the trimmed name against the current one. A new name is handed, with the callback and
 * dialog, to a coroutine job on Dispatchers.IO. An empty name or an unchanged one shows a toast
 * and leaves the dialog open.
 */
package app.history

import android.content.Context
import android.os.Environment
import androidx.appcompat.app.AlertDialog
import databinding.RenameDialogBinding
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import app.history2.HistoryListFragment
import app.history2.NameCheckTask
import app.history2.ListNameCheckJob
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RenameConfirmListener : View.OnClickListener {

    @JvmField val mode: Int
    @JvmField val viewBinding: RenameDialogBinding
    @JvmField val target: Any
    @JvmField val extra: Any
    /**
     * The RenameCallback given to the constructor is stored as this function type; mode 0 calls it
     * with the renamed File.
     */
    @JvmField val callback: (Any?) -> Unit
    @JvmField val dialog: AlertDialog

    constructor(viewBinding: RenameDialogBinding, target: Any, extra: Any, callback: RenameCallback, dialog: AlertDialog, mode: Int): super() {
        this.mode = mode
        this.viewBinding = viewBinding
        this.target = target
        this.extra = extra
        this.callback = callback
        this.dialog = dialog
    }

    override fun onClick(v: View?) {
        when (this.mode) {
            0 -> {
                val file = this.target as File
                val owner = this.extra as HistoryAdapter
                val newFileName = (viewBinding.renamefileedittext as EditText).text.toString().trim()
                // Both paths are rebuilt from the name alone in this fixed folder, so the parent
                // directory of file is not used.
                val parentDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS + "/Image to Text/")
                val oldFile = File(parentDir, file.name)
                // The old extension is re-appended. If file.extension is "txt", entering "notes"
                // produces "notes.txt".
                val newFile = File(parentDir, "${newFileName}.${file.extension}")
                val context = owner.context
                // The checks run in order. An empty name (input "   " trims to "") or a name
                // already taken shows a toast. Only a successful renameTo calls back and dismisses
                // the dialog.
                if (newFileName.length == 0) {
                    Toast.makeText(context, context.resources.getString(2132017249), Toast.LENGTH_SHORT).show()
                } else if (newFile.exists()) {
                    Toast.makeText(context, context.resources.getString(2132017277), Toast.LENGTH_SHORT).show()
                } else if (oldFile.renameTo(newFile)) {
                    callback(newFile)
                    dialog.dismiss()
                } else {
                    Toast.makeText(context, "Failed to rename file", Toast.LENGTH_SHORT).show()
                }
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                return
            }
            1 -> {
                val fragment = this.target as HistoryFragment
                val currentName = this.extra as String
                val newName = (viewBinding.renamefileedittext as EditText).text.toString().trim()
                val context: Context?
                val message: String
                if (newName.length == 0) {
                    context = fragment.context
                    message = fragment.resources.getString(2132017249)
                } else {
                    // An unchanged name gets the same toast as a taken name: if the current name
                    // is "scan1", input " scan1 " trims to "scan1" and lands there.
                    if (newName != currentName) {
                        // The check runs in a fresh CoroutineScope on Dispatchers.IO;
                        // NameCheckTask gets both callback and dialog, so dismissing is up to it.
                        CoroutineScope(Dispatchers.IO).launch(block = NameCheckTask(fragment, newName, callback, dialog, null))
                        return
                    }
                    context = fragment.context
                    message = fragment.resources.getString(2132017277)
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                return
            }
            else -> {
                // This follows the same flow as mode 1, for HistoryListFragment with
                // ListNameCheckJob.
                val fragment = this.target as HistoryListFragment
                val currentName = this.extra as String
                val newFileName = (viewBinding.renamefileedittext as EditText).text.toString().trim()
                val context: Context?
                val message: String
                if (newFileName.length == 0) {
                    context = fragment.context
                    message = fragment.resources.getString(2132017249)
                } else {
                    if (newFileName != currentName) {
                        CoroutineScope(Dispatchers.IO).launch(block = ListNameCheckJob(fragment, newFileName, callback, dialog, null))
                        return
                    }
                    context = fragment.context
                    message = fragment.resources.getString(2132017277)
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                return
            }
        }
    }
}
