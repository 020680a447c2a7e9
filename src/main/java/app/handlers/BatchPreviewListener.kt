/*
 * Starts a batch text scan of the images in AppState.imagePaths with the Google Vision client. It
 * does this either after an interstitial finishes (kind 1) or when an activity result comes back
 * OK. Both paths raise the shared ImagePreviewActivity.appState counter, save it under "state",
 * show a progress dialog that can't be cancelled, and hand the dialog, a shared counter and the
 * image total to a background task. Kind 1 also needs a network connection and a counter below
 * AdState.freeScanLimit, and offers the premium dialog otherwise. Any other kind just clears the
 * gallery selection and closes the activity.
 */
package app.handlers

import app.popup.IconToast
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.net.ConnectivityManager
import android.widget.TextView
import ads.InterstitialCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import subscription.AdState
import app.databinding.DialogBinding
import app.dialogs.ProgressDialogBinding
import app.state.AppState
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.activities.BatchPreviewActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.GalleryPickerActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity
import com.google.api.services.vision.v1.Vision
import com.google.api.services.vision.v1.VisionRequestInitializer
import kotlin.jvm.internal.Ref

class BatchPreviewListener(val activity: BatchPreviewActivity, val kind: Int) : ActivityResultCallback<ActivityResult>, InterstitialCallback {
    override fun onComplete() {
        when (kind) {
            1 -> {
                val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetworkInfo
                // A null active network counts as offline and leads to the internet toast below.
                val isConnected = activeNetwork != null && activeNetwork.isConnected
                if (isConnected) {
                    // Still under the free limit: run the batch scan
                    if (ImagePreviewActivity.appState < AdState.freeScanLimit) {
                        val dialog = AlertDialog.Builder(activity, R.style.Dialog).create()
                        val progressBinding = ProgressDialogBinding.inflate(activity.layoutInflater)
                        dialog.setView(progressBinding.root)
                        dialog.setCancelable(false)
                        dialog.show()
                        // The scan is counted when it is started, before the task runs.
                        ImagePreviewActivity.appState++
                        val editor: SharedPreferences.Editor = ImagePreviewActivity.prefs.edit()
                        editor.putInt("state", ImagePreviewActivity.appState)
                        editor.apply()
                        val totalImages = AppState.imagePaths.size
                        // The counter starts at 0 and goes to the task together with the total.
                        // With five images the label first reads "(0/5)...".
                        val counter = Ref.IntRef()
                        (progressBinding.progressText as TextView).setText("(${counter.element}" + "/" + "${totalImages})...")
                        // The vision.root.url system property, when set, replaces the default
                        // Vision endpoint. Otherwise Vision.DEFAULT_ROOT_URL is used.
                        val builder = Vision.Builder(NetHttpTransport(), GsonFactory(), null)
                            .setRootUrl(System.getProperty("vision.root.url", Vision.DEFAULT_ROOT_URL))
                            .setVisionRequestInitializer(
                                VisionRequestInitializer("YOUR_API_KEY")
                            )
                        val vision = builder.build()
                        // The task runs on the IO dispatcher in a new scope that is not tied to
                        // the activity's lifecycle.
                        CoroutineScope(Dispatchers.IO).launch(block = BatchScanTask(activity, vision, counter, progressBinding, totalImages, dialog, null))
                    }
                 else {
                    // The transparent window background lets the premium layout's own shape show.
                    // Confirm goes to ClickActionListener kind 0 and cancel to
                    // DialogDismissClickListener kind 0.
                    val dialog = androidx.appcompat.app.AlertDialog.Builder(activity).create()
                    val dialogBinding = DialogBinding.inflatePremium(activity.layoutInflater)
                    val window = dialog.window
                    window?.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.setView(dialogBinding.root)
                    dialog.setCancelable(false)
                    dialog.show()
                    val purchase = ClickActionListener(activity, 0, dialog)
                    dialogBinding.confirmButton.setOnClickListener(purchase)
                    val dismiss = DialogDismissClickListener(dialog, 0)
                    dialogBinding.cancelButton.setOnClickListener(dismiss)
                }
                } else {
                    val toast = IconToast(activity)
                    toast.message = activity.resources.getString(R.string.turn_on_internet_to_connect_ai)
                    toast.textColor = Color.BLACK
                    toast.iconRes = R.drawable.internet
                    toast.show()
                }
            }
            else -> {
                // The shared selection is emptied before the activity closes, so the next picker
                // starts with nothing selected.
                GalleryPickerActivity.selectedItems.clear()
                activity.finish()
            }
        }
    }
    override fun onActivityResult(result: ActivityResult) {
        // Results other than RESULT_OK do nothing. For OK, the same setup as kind 1 runs, but
        // BatchScanResultTask is launched instead.
        if (result.resultCode == Activity.RESULT_OK) {
            val dialog = AlertDialog.Builder(activity, R.style.Dialog).create()
            val progressBinding = ProgressDialogBinding.inflate(activity.layoutInflater)
            dialog.setView(progressBinding.root)
            dialog.setCancelable(false)
            dialog.show()
            ImagePreviewActivity.appState++
            val editor: SharedPreferences.Editor = ImagePreviewActivity.prefs.edit()
            editor.putInt("state", ImagePreviewActivity.appState)
            editor.apply()
            val totalImages = AppState.imagePaths.size
            val counter = Ref.IntRef()
            (progressBinding.progressText as TextView).setText("(${counter.element}" + "/" + "${totalImages})...")
            val builder = Vision.Builder(NetHttpTransport(), GsonFactory(), null)
                .setRootUrl(System.getProperty("vision.root.url", Vision.DEFAULT_ROOT_URL))
                .setVisionRequestInitializer(
                    VisionRequestInitializer("YOUR_API_KEY")
                )
            val vision = builder.build()
            CoroutineScope(Dispatchers.IO).launch(block = BatchScanResultTask(activity, vision, counter, progressBinding, totalImages, dialog, null))
        }
    }
}
