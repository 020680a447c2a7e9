/*
 * Opens the scan result by calling the preview activity's ad-then-result step.
 */
package app.handlers

import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity

internal suspend fun previewIdleTaskO(activity: ImagePreviewActivity): Unit {
    activity.showAdThenOpenResult()
}
