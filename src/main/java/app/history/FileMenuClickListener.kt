/*
 * Handles clicks on a history file row, doing one of three things chosen by mode. Mode 0 opens the
 * rename dialog and mode 1 the delete confirmation. Any other mode pops up the row's menu. That
 * menu's rename and delete options build new instances of this class in modes 0 and 1, holding the
 * popup as anchor, so each dialog dismisses the menu once it is open. Open and share go to
 * FileActionClickListener instead.
 */
package app.history

import android.content.Context
import android.os.Handler
import databinding.RenameDialogBinding
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.databinding.DialogViewBinding
import app.handlers.ClickActionListener
import app.handlers.DialogDismissClickListener
import app.util.EditTextHelper
import com.cc.ocr.scanner.image.text.scanner.photo.R
import java.io.File
import kotlin.jvm.internal.Ref

class FileMenuClickListener : View.OnClickListener {

    @JvmField val mode: Int
    @JvmField val owner: HistoryAdapter
    @JvmField val file: File
    /**
     * Its type depends on mode: a PopupWindow for 0 and 1, a FileItemViewHolder for any other
     * value; onClick casts it without a check, so a mismatch throws ClassCastException.
     */
    @JvmField val anchor: Any
    @JvmField val position: Int

    /**
     * Always sets mode 0; the menu's rename option uses it.
     */
    constructor(position: Int, anchor: PopupWindow, owner: HistoryAdapter, file: File): super() {
        this.mode = 0
        this.owner = owner
        this.file = file
        this.anchor = anchor
        this.position = position
    }

    /**
     * The menu's delete option uses this with mode 1; a row holder with any other mode gets the
     * menu.
     */
    constructor(owner: HistoryAdapter, anchor: Any, file: File, position: Int, mode: Int): super() {
        this.mode = mode
        this.owner = owner
        this.anchor = anchor
        this.file = file
        this.position = position
    }

    override fun onClick(v: View?) {
        when (this.mode) {
            0 -> {
                val popupWindow = this.anchor as PopupWindow
                // This is passed to RenameConfirmListener, which calls it with the new File only
                // after renameTo succeeds.
                val callback = RenameCallback(owner, position, 0)

                val context = owner.context
                val builder = AlertDialog.Builder(context).create()
                val binding = RenameDialogBinding.inflate(LayoutInflater.from(context))
                val window = builder.window

                if (window != null) {
                    // With a transparent window background, only the inflated layout's own drawing
                    // shows around the dialog content.
                    window.setBackgroundDrawableResource(android.R.color.transparent)
                }
                builder.setView(binding.root as ConstraintLayout)
                // Back presses and outside taps don't close it; it ends through its own buttons.
                builder.setCancelable(false)

                (binding.renamefileedittext as EditText).setText({
                    val name = file.name
                    // Drops the name from its first dot, keeping the extension out of the edit
                    // box; with no dot, the whole name is shown.
                    val index = name.indexOf(".")
                    if (index != -1) {
                        name.substring(0, index)
                    } else {
                        name
                    }
                }())

                EditTextHelper.requestActivityFocus(binding.renamefileedittext as EditText)

                val editLayout = binding.editfilenamelayout as ConstraintLayout
                (binding.renamefileedittext as EditText).onFocusChangeListener =
                    FocusBackgroundListener(editLayout, owner, 0)

                editLayout.requestFocus()

                (binding.renameButton as AppCompatButton).setOnClickListener(
                    RenameConfirmListener(
                        binding,
                        file,
                        owner,
                        callback,
                        builder,
                        0
                    )
                )

                // The request above runs before the dialog is shown, so focus is requested again
                // 200 ms later. Handler() binds to this thread's looper, which is the UI thread
                // inside onClick.
                Handler().postDelayed({
                    editLayout.requestFocus()
                }, 200)

                builder.show()

                (binding.clearButton as ConstraintLayout).setOnClickListener(
                    ClearTextClickListener(
                        binding,
                        0
                    )
                )

                (binding.cancelButton as AppCompatButton).setOnClickListener(
                    ClickActionListener(builder, owner)
                )
                builder.show()
                // The menu closes only after the dialog is shown; the dialog's listeners keep
                // their own references to file and owner.
                popupWindow.dismiss()
            }

            1 -> {
                val popupWindow = this.anchor as PopupWindow
                // This mutable flag starts false and is shared with the delete confirmation
                // listener.
                val states = Ref.BooleanRef()

                val context = owner.context
                var builder = AlertDialog.Builder(context).create()
                val binding = DialogViewBinding.inflate(builder.layoutInflater)
                val window = builder.window

                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent)
                }
                builder.setView(binding.root)
                builder.setCancelable(false)
                // The dialog is shown before its buttons are wired; the binding already holds the
                // inflated views, so wiring them afterwards still works.
                builder.show()

                (binding.confirmButton as AppCompatButton).setOnClickListener(
                    DeleteConfirmClickListener(states, file, owner, position, builder, popupWindow)
                )
                (binding.cancelButton as AppCompatButton).setOnClickListener(
                    DialogDismissClickListener(builder, 9)
                )
                // As in rename, the menu closes once the dialog is up.
                popupWindow.dismiss()
            }
            else -> {
                // Any mode other than 0 or 1 builds the row's menu, anchored at the row's menu
                // button.
                val holder = this.anchor as FileItemViewHolder
                val menuButton = holder.binding.menus as ConstraintLayout
                val menuView = ((menuButton.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(2131558454, null))
                val openView = menuView.findViewById<View>(R.id.open_option) as ConstraintLayout
                val renameView = menuView.findViewById<View>(R.id.rename_option) as ConstraintLayout
                val deleteView = menuView.findViewById<View>(R.id.delete_option) as ConstraintLayout
                val shareView = menuView.findViewById<View>(R.id.share_option) as ConstraintLayout
                // Passing focusable true lets the popup take focus, so with its background set a
                // touch outside closes it.
                val popup = PopupWindow(menuView, -2, -2, true)
                popup.run {
                    val context = owner.context
                    setBackgroundDrawable(ContextCompat.getDrawable(context, 2131230926))
                    // The offsets are in dp, scaled by screen density: at density 3.0, -80 and -25
                    // become -240 and -75 pixels, moving the menu left of and above its usual drop
                    // spot.
                    showAsDropDown(menuButton, (context.resources.displayMetrics.density * (-80)).toInt(), (context.resources.displayMetrics.density * (-25)).toInt(), Gravity.START)
                    openView.setOnClickListener(
                        FileActionClickListener(0, popup, owner, file)
                    )

                    // Rename gets a mode-0 instance that holds this popup, so the rename flow
                    // above closes it.
                    renameView.setOnClickListener(
                        FileMenuClickListener(position, popup, owner, file)
                    )

                    // Delete gets a mode-1 instance with the same popup and position.
                    deleteView.setOnClickListener(
                        FileMenuClickListener(owner, popup, file, position, 1)
                    )

                    shareView.setOnClickListener(
                        FileActionClickListener(1, popup, owner, file)
                    )
                }
            }
        }
    }
}
