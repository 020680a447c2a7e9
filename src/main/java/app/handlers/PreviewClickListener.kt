/*
 * Both entry points end in the same coroutine, so the scan path is identical whichever one fires.
 * It uses the activity's croppedUri, imagePath and sourceUri and writes AppState.imageUrl before
 * scanning.
 */
package app.handlers

import android.app.Activity
import android.net.Uri
import ads.InterstitialCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.state.AppState
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The image preview's twin of BatchPreviewListener: after the interstitial (kind 1), or when the
 * screen it launched returns RESULT_OK, the shown image is scanned and the result screen opened.
 */
class PreviewClickListener(val activity: ImagePreviewActivity, val kind: Int) : ActivityResultCallback<ActivityResult>, InterstitialCallback {
    override fun onComplete() {
        // lifecycleScope cancels this coroutine when the activity is destroyed, so a scan still in
        // progress stops with the screen.
        activity.lifecycleScope.launch {
            // An uncropped "Image URL" source is downloaded first; downloadAndScanImageUrl scans the copy.
            if (AppState.scanSource == "Image URL" && activity.croppedUri == null) downloadAndScanImageUrl(activity)
            else {
                // A crop result wins over the original: with croppedUri set, even an Image URL
                // source is scanned from the cropped file. Otherwise imagePath is parsed as a URI
                // string.
                activity.sourceUri = activity.croppedUri ?: Uri.parse(activity.imagePath)
                AppState.imageUrl = activity.sourceUri.toString()
                // The scan runs on the IO dispatcher. A false result returns from the launch,
                // leaving the preview open without the result screen.
                if (!withContext(Dispatchers.IO) { scanTextFromImageTask(activity) }) return@launch
                activity.showAdThenOpenResult()
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // Any other code, such as RESULT_CANCELED, is ignored and nothing is scanned.
        if (result.resultCode == Activity.RESULT_OK) onComplete()
    }
}
