/*
 * Downloads the preview's image to a PNG named by the current millisecond, on the IO dispatcher.
 * It then points activity.sourceUri and AppState.imageUrl at the local copy, scans that copy, and
 * calls showAdThenOpenResult only after a successful scan.
 */
package app.handlers

import android.net.Uri
import android.widget.Toast
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import app.state.AppState

internal suspend fun downloadAndScanImageUrl(activity: ImagePreviewActivity): Unit {
    // imagePath must be set: !! throws NullPointerException before anything is downloaded.
    val imagePath = activity.imagePath!!
    val fileName = "${System.currentTimeMillis()}.png"
    // The download runs off the main thread.
    val file = withContext(Dispatchers.IO) {
        ImageDownloader(activity, imagePath, fileName, null).invokeSuspend(Unit) as File?
    }
    // A failed download leaves the preview open with a message.
    if (file == null) { Toast.makeText(activity, "Image download failed", Toast.LENGTH_SHORT).show(); return }
    activity.sourceUri = file?.let { Uri.fromFile(it) }
    AppState.imageUrl = (file?.let { Uri.fromFile(it) }).toString()
    // The downloaded copy is what gets scanned.
    if (!withContext(Dispatchers.IO) { scanTextFromImageTask(activity) }) return
    activity.showAdThenOpenResult()
}
