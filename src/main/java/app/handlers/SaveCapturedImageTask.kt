package app.handlers

import android.net.Uri
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import app.state.AppState

internal suspend fun saveCapturedImageTask(activity: ImagePreviewActivity): Unit {
    val imagePath = activity.imagePath!!
    val fileName = "${System.currentTimeMillis()}.png"
    // The download runs off the main thread.
    val file = withContext(Dispatchers.IO) {
        ImageDownloader(activity, imagePath, fileName, null).invokeSuspend(Unit) as File?
    }
    // A null file leaves sourceUri null and makes imageUrl the text "null".
    activity.sourceUri = file?.let { Uri.fromFile(it) }
    AppState.imageUrl = (file?.let { Uri.fromFile(it) }).toString()
    // The downloaded copy is what gets scanned.
    withContext(Dispatchers.IO) { scanTextFromImageTask(activity) }
    activity.showAdThenOpenResult()
}
