/*
 * Each invoke ignores its scope and calls downloadImageUrlForCrop for the activity stored at
 * construction.
 */
package app.handlers

import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The crop button's launch block: downloadImageUrlForCrop (an "Image URL" source is downloaded, then cropped).
 */
class PreviewCropTask(private val activity: ImagePreviewActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = downloadImageUrlForCrop(activity)
}
