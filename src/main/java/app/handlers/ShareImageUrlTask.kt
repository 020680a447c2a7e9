package app.handlers

import android.net.Uri
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import app.state.AppState

internal suspend fun shareImageUrlTask(activity: ImagePreviewActivity): Unit {
    val imagePath = activity.imagePath!!
    val fileName = "${System.currentTimeMillis()}.png"
    // The file is downloaded for every source type, but only passed on for "Image URL".
    val file = withContext(Dispatchers.IO) {
        ImageDownloader(activity, imagePath, fileName, null).invokeSuspend(Unit) as File?
    }
    if (AppState.scanSource == "Image URL") {
        // A failed download passes a null Uri on.
        val uri = file?.let { Uri.fromFile(it) }
        activity.startActivityForResult(CropImageContract().createIntent(activity, CropImageContractOptions(uri, CropImageOptions())), 203)
    }
}
