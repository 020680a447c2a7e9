/*
 * show colours the whole message with one ForegroundColorSpan from 0 to its length, then shows it
 * in a new AlertDialog with iconRes as the icon.
 */
package app.popup

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog

/**
 * A small popup that shows one message, in the given colour, beside an icon.
 */
class MessagePopup(private val context: Context) {
    var message: String = ""
    var color: Int = 0
    var iconRes: Int = 0

    fun show() {
        val text = SpannableString(message)
        text.setSpan(ForegroundColorSpan(color), 0, text.length, 0)
        AlertDialog.Builder(context).setIcon(iconRes).setMessage(text).show()
    }
}
