/*
 * Downloads the preview's image into a PNG named by the current millisecond, on the IO dispatcher.
 * For the Image URL source only, it then opens the crop screen on the local file's URI. A null
 * imagePath throws at the !! before any download starts.
 */
package app.handlers

import android.net.Uri
import android.widget.Toast
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import app.state.AppState

internal suspend fun downloadImageUrlForCrop(activity: ImagePreviewActivity): Unit {
    val imagePath = activity.imagePath!!
    val fileName = "${System.currentTimeMillis()}.png"
    // The file is downloaded for every source type, but only passed on for "Image URL".
    val file = withContext(Dispatchers.IO) {
        ImageDownloader(activity, imagePath, fileName, null).invokeSuspend(Unit) as File?
    }
    if (AppState.scanSource == "Image URL") {
        // A failed download leaves the preview open with a message.
        val uri = file?.let { Uri.fromFile(it) }
        if (uri == null) { withContext(Dispatchers.Main) { Toast.makeText(activity, "Image download failed", Toast.LENGTH_SHORT).show() }; return }
        // Started with startActivityForResult and request code 203 rather than through a
        // registered launcher. createIntent only builds the Intent from the file URI and default
        // CropImageOptions.
        activity.startActivityForResult(CropImageContract().createIntent(activity, CropImageContractOptions(uri, CropImageOptions())), 203)
    }
}
