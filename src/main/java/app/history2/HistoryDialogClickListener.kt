/*
 * Mirrors DialogActionListener for a HistoryFragment. The clear is passed to launch directly as
 * the ConfirmClearHistoryTask block, which gets the owner and the dialog, and runs in a new
 * main-thread scope. No action other than 0 clears.
 */
package app.history2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import app.state.AppState
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

 /**
  * Action 0 clears the history only while AppState.currentTab is 0. Any other value toggles
  * the keyboard and dismisses.
  */
 class HistoryDialogClickListener(private val owner: HistoryFragment,
                                  private val dialog: AlertDialog, private val action : Int) : View.OnClickListener {

    override fun onClick(view: View?) {


        when (action) {
            0 -> {


                // Action 0 on another tab is a no-op, and the dialog is left open.
                if(AppState.currentTab == 0) {

                    CoroutineScope(Dispatchers.Main).launch(block = ConfirmClearHistoryTask(owner,dialog))
                }

            }

            else -> {

                // The fragment must still be attached, because a null context fails this cast.
                val imm = owner.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)

                dialog.dismiss()
            }
        }
    }
}
