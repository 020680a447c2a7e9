/*
 * Marks a rename field's container as focused by swapping its background between two drawables as
 * focus comes and goes. When focus arrives, it also toggles the soft keyboard through
 * InputMethodManager. The owner is used only to reach a Context, and mode picks how it is cast: 0
 * for HistoryAdapter, 1 for HistoryFragment, any other value for HistoryListFragment.
 */
package app.history

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.history2.HistoryListFragment
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment

class FocusBackgroundListener : View.OnFocusChangeListener {

    @JvmField val layout: ConstraintLayout
    /**
     * It must match mode, because each branch casts it without a check.
     */
    @JvmField val owner: Any
    @JvmField val mode: Int

    constructor(layout: ConstraintLayout, owner: Any, mode: Int): super() {
        this.mode = mode
        this.layout = layout
        this.owner = owner
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (this.mode) {
            0 -> {
                val adapter = this.owner as HistoryAdapter
                // SHOW_FORCED keeps the keyboard up until it is hidden explicitly; since this
                // toggles, a keyboard that is already showing gets hidden instead.
                if (hasFocus) {
                    layout.setBackgroundResource(2131230849)
                    (adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                } else {
                    layout.setBackgroundResource(2131230924)
                }
            }
            1 -> {
                val historyFragment = this.owner as HistoryFragment
                if (hasFocus) {
                    layout.setBackgroundResource(2131230849)
                    val context = historyFragment.context
                    // The fragment must still be attached: a null context makes this cast throw.
                    val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                } else {
                    layout.setBackgroundResource(2131230924)
                }
            }
            else -> {
                // Every mode other than 0 and 1 lands here.
                val historyListFragment = this.owner as HistoryListFragment
                if (hasFocus) {
                    layout.setBackgroundResource(2131230849)
                    val context = historyListFragment.context
                    val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                } else {
                    layout.setBackgroundResource(2131230924)
                }
            }
        }
    }
}
