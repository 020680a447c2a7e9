/*
 * Handles clicks for several unrelated screens in one listener, where kind picks the behaviour and
 * the three constructor values are cast to whatever that branch needs. Kind 0 moves through the
 * intro pages and then leaves for the main screen. Kind 1 drops an image from the multi-pick
 * preview. Kind 2 opens the popup menu of a history row. Kind 3 submits a PDF password. Any other
 * kind toggles an album image into the shared selection. Kinds 1 and 4+ both work on the static
 * GalleryPickerActivity.selectedItems list.
 */
package app.handlers

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import kotlinx.coroutines.launch
import model.AlbumItem
import app.history.HistoryAdapter
import app.history.HistoryItemClickListener
import app.history.ItemViewHolder
import app.history2.AlbumListAdapter
import app.history2.ImageViewPair
import app.history2.PdfPasswordFlow
import app.history3.HistoryRecord
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.activities.GalleryPickerActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.IntroActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MainActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MultipleGalleryPickerActivity
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HomeFragment
import layouts.NineViewBinding

/**
 * first, second and third have no fixed meaning; each branch casts them, so passing values of the
 * wrong types for a kind throws ClassCastException on the first click.
 */
class ActionClickListener(val first: Any, val second: Any, val third: Any, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val activity = first as IntroActivity
                val viewPager = second as ViewPager
                val mPref = third as SharedPreferences
                // Pages are indexed 0 to size-1. With three pages, a click on page 1 moves to page
                // 2, and a click on page 2 opens MainActivity. A currentPage past the last index
                // matches neither test and does nothing.
                if (activity.currentPage < activity.pageLayouts.size - 1) {
                    val nextPage = activity.currentPage + 1
                    // The activity's own page index is updated before the pager scrolls, so the
                    // next click reads the new page.
                    activity.currentPage = nextPage
                    // Scroll smoothly to the next intro page
                    viewPager.setCurrentItem(nextPage, true)
                } else if (activity.currentPage == activity.pageLayouts.size - 1) {
                    activity.startActivity(Intent(activity, MainActivity::class.java))
                    // apply() changes the in-memory preferences at once and writes to disk in the
                    // background, so calling finish() before it does not lose the flag.
                    val editor = mPref.edit()
                    editor.putBoolean("showintro", true)
                    activity.finish()
                    editor.apply()
                }
            }

            1 -> {
                val activity = first as MultipleGalleryPickerActivity
                val selectedItemView = second as View
                val selectedItem = third as AlbumItem
                (activity.binding.selectedLayout as LinearLayout).removeView(selectedItemView)
                GalleryPickerActivity.selectedItems.remove(selectedItem)
                activity.updateSelectionTitle()
                activity.previewAdapter!!.notifyDataSetChanged()
            }

            2 -> {
                val adapter = first as HistoryAdapter
                val holder = second as ItemViewHolder
                val itemHistory = third as HistoryRecord
                val anchor: ConstraintLayout = holder.binding.menus
                val dialogView: View = (anchor.context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater).inflate(R.layout.popup_history_menu, null)
                val openOption: ConstraintLayout = dialogView.findViewById(R.id.open_option)
                val renameOption: ConstraintLayout = dialogView.findViewById(R.id.rename_option)
                val deleteOption: ConstraintLayout = dialogView.findViewById(R.id.delete_option)
                // The focusable flag lets the popup take input. The three options get their
                // listeners only after it is shown.
                val popupWindow = PopupWindow(dialogView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                val background = ContextCompat.getDrawable(adapter.context, R.drawable.popback2)
                popupWindow.setBackgroundDrawable(background)
                // The offsets are given in dp and turned into pixels. At density 2.0 they become
                // -160 px across and -50 px down, so the menu opens left of and above the menu
                // anchor.
                popupWindow.showAsDropDown(
                    anchor,
                    (-80 * adapter.context.resources.displayMetrics.density).toInt(),
                    (-25 * adapter.context.resources.displayMetrics.density).toInt(),
                    Gravity.START
                )
                // All three menu entries get the same popup window. The open and rename entries
                // differ only by kind 0 and 1, while delete uses the other constructor.
                openOption.setOnClickListener(HistoryItemClickListener(adapter, itemHistory, popupWindow, 0))
                renameOption.setOnClickListener(HistoryItemClickListener(adapter, itemHistory, popupWindow, 1))
                deleteOption.setOnClickListener(HistoryItemClickListener(adapter, popupWindow, itemHistory))
            }

            3 -> {
                val activity = first as NineViewBinding
                val fragment = second as HomeFragment
                val uri = third as Uri
                val password = (activity.e as EditText).text.toString()
                // Only a non-empty entry starts PdfPasswordFlow, in the fragment's lifecycle scope
                // so that it ends with the fragment. The field is then cleared. An empty entry
                // only shows a toast.
                if (password.isNotEmpty()) {
                    fragment.lifecycleScope.launch(block = PdfPasswordFlow(fragment, uri, password, null))
                    (activity.e as EditText).text.clear()
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        fragment.resources.getString(R.string.pleaseEnterPassword),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                val slideItem = first as AlbumItem
                val adapter = second as AlbumListAdapter
                val viewPair = third as ImageViewPair
                if (GalleryPickerActivity.selectedItems.contains(slideItem)) Toast.makeText(adapter.context, adapter.context.resources.getString(R.string.selceted), Toast.LENGTH_SHORT).show()
                // Selection is capped at three. With 0, 1 or 2 items already chosen, the click
                // goes to albumListener (if set) and the check mark is shown. At 3 or more, only
                // the limit toast appears.
                if (GalleryPickerActivity.selectedItems.size < 3) {
                    adapter.albumListener?.onAlbumItemClick(slideItem)
                    viewPair.checkView!!.visibility = View.VISIBLE
                } else Toast.makeText(adapter.context, adapter.context.resources.getString(R.string.uptothree), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
