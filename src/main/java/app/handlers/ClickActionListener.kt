/*
 * Handles a click by running one of a dozen actions chosen by the integer actionId, casting the
 * two untyped constructor arguments to whatever that action needs. Most actions open either the
 * app's system settings page or the subscription screen and then dismiss a dialog. The others jump
 * an intro pager to its last page, open an exported file, close a dialog and toggle the keyboard,
 * open a history batch, or delete exported files and hide the history controls. Because extra and
 * dialog change role from case to case, a caller must pass the types that the chosen id casts to,
 * or onClick throws a ClassCastException.
 */
package app.handlers

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import app.history.HistoryAdapter
import app.history2.ExportedFilesFragment
import app.history3.HistoryActions
import app.history3.HistoryRecord
import app.state.AppState
import com.cc.ocr.scanner.image.text.scanner.photo.activities.BatchPreviewActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.FeedBackActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.GalleryPickerActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.IntroActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ScanResultActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.WebsiteScanActivity
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HomeFragment
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.SettingFragment
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity
import java.io.File

class ClickActionListener(private val extra: Any, private val actionId: Int, private val dialog: Any
) : View.OnClickListener {

    /**
     * Shortcut for action 8: the adapter becomes extra and the dialog stays in the dialog slot.
     */
    constructor(dialog: Dialog, adapter: HistoryAdapter) : this(adapter, 8, dialog)

    override fun onClick(view: View) {
        when (actionId) {

            0 -> {
                val activity = extra as BatchPreviewActivity
                val dialog = dialog as Dialog
                val intent = Intent(activity, SubscriptionActivity::class.java)
                // Started through the activity's registered launcher rather than startActivity,
                // unlike the subscription screen in the last branch.
                activity.cropLauncher.launch(intent)
                dialog.dismiss()
            }
            1 -> {
                val activity = extra as FeedBackActivity
                val dialog = dialog as Dialog
                val packageName = activity.packageName
                // Opens this app's page in system settings, found by a package URI built from its
                // own package name; cases 2, 5, 6 and 11 repeat this for other screens.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                activity.startActivity(intent)
                dialog.dismiss()
            }
            2 -> {
                val activity = extra as GalleryPickerActivity
                val dialog = dialog as Dialog
                val packageName = activity.packageName
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                activity.startActivity(intent)
                dialog.dismiss()
            }
            3 -> {
                val activity = extra as ImagePreviewActivity
                val dialog = dialog as Dialog
                val intent = Intent(activity, SubscriptionActivity::class.java)
                activity.activityLauncher.launch(intent)
                dialog.dismiss()
            }
            4 -> {
                // In this case the dialog argument carries the IntroActivity, which is used only
                // for its page count.
                val viewPager = extra as ViewPager
                val activity = dialog as IntroActivity
                // Jumps with animation to the last page, for example index 2 when there are three
                // layouts.
                viewPager.setCurrentItem(activity.pageLayouts.size - 1, true)
            }
            5 -> {
                val activity = extra as ScanResultActivity
                val dialog = dialog as Dialog
                val packageName = activity.packageName
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                activity.startActivity(intent)
                dialog.dismiss()
            }
            6 -> {
                val activity = extra as WebsiteScanActivity
                val dialog = dialog as Dialog
                val packageName = activity.packageName
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                activity.startActivity(intent)
                dialog.dismiss()
            }
            7 -> {
                val file = extra as File
                // In this case the dialog argument holds the adapter, which supplies the context
                // for opening the file.
                val adapter = dialog as HistoryAdapter
                val context = adapter.context
                when {
                    // Chosen by extension with case ignored, so "PDF" and "txt" both match; any
                    // other extension only shows a toast.
                    file.extension.equals("pdf", ignoreCase = true) -> {
                        HistoryAdapter.openPdf(context, file)
                    }
                    file.extension.equals("txt", ignoreCase = true) -> {
                        HistoryAdapter.openText(context, file)
                    }
                    else -> {
                        Toast.makeText(context, "Unsupported file type", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            8 -> {
                val adapter = extra as HistoryAdapter
                val dialog = dialog as Dialog
                // Uses cancel rather than dismiss, so any cancel listener set on the dialog also
                // runs.
                dialog.cancel()
                val imm = adapter.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Toggles the soft keyboard once the dialog has closed.
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
            }
            9 -> {
                // The adapter's callback must implement HistoryActions, or the cast throws.
                val adapter = dialog as HistoryAdapter
                val item = extra as HistoryRecord
                val itemId = item.id
                Log.d("thenifdann", "onBindViewHolder: $itemId")
                (adapter.callback as HistoryActions).openBatchById(itemId)
            }
            10 -> {
                val fragment = extra as HistoryFragment
                val dialog = dialog as AlertDialog

                // Only the exported-files tab is handled; on any other tab the click does nothing
                // and the dialog stays open.
                if (AppState.currentTab == 1) {
                    for (item in fragment.historyLiveData?.value as ArrayList<File>) {
                        // Deletes each file on disk before emptying the in-memory list; the casts
                        // assume the live data holds a non-null ArrayList of File.
                        item.delete()
                    }
                    (fragment.historyLiveData?.value as ArrayList<File>).clear()

                    // Shows the empty state and hides every search and delete control, since no
                    // files remain.
                    ExportedFilesFragment.emptyImage?.visibility = View.VISIBLE
                    ExportedFilesFragment.emptyText?.visibility = View.VISIBLE
                    HistoryFragment.deleteFilesButton?.visibility = View.GONE
                    HistoryFragment.clearHistoryButton?.visibility = View.GONE
                    HistoryFragment.searchFilesButton?.visibility = View.GONE
                    HistoryFragment.searchHistoryButton?.visibility = View.GONE
                    HistoryFragment.searchLayout?.visibility = View.GONE
                    HistoryFragment.fileSearchLayout?.visibility = View.GONE

                    dialog.dismiss()

                    // Sets the final button visibility from the list after it has been cleared.
                    if ((fragment.historyLiveData?.value as ArrayList<File>).isEmpty()) {
                        HistoryFragment.deleteFilesButton?.visibility = View.GONE
                        HistoryFragment.clearHistoryButton?.visibility = View.GONE
                        ExportedFilesFragment.recyclerView?.visibility = View.GONE
                    } else {
                        HistoryFragment.deleteFilesButton?.visibility = View.VISIBLE
                        HistoryFragment.clearHistoryButton?.visibility = View.GONE
                    }
                }
            }
            11 -> {
                val fragment = extra as HomeFragment
                val dialog = dialog as Dialog
                val packageName = fragment.requireActivity().packageName
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                // Started from the fragment, so its host activity opens the settings page.
                fragment.startActivity(intent)
                dialog.dismiss()
            }
            else -> {
                // Any id other than 0 to 11 lands here and needs extra to be a SettingFragment.
                val fragment = extra as SettingFragment
                val dialog = dialog as Dialog
                val intent = Intent(fragment.requireContext(), SubscriptionActivity::class.java)
                fragment.startActivity(intent)
                dialog.dismiss()
            }
        }
    }
}
