/*
 * Handles the result map of a multiple-permission request, keyed by permission name. It moves
 * GalleryPickerActivity on to loading images or to counting a refusal.
 */
package permissions

import androidx.activity.result.ActivityResultCallback
import com.cc.ocr.scanner.image.text.scanner.photo.activities.GalleryPickerActivity

/**
 * Result of GalleryPickerActivity's storage permission request (kind 4): a grant loads the images,
 * a denial is counted, as the activity's next request check reads it.
 */
class GalleryPermissionHandler(val kind: Int, val activity: GalleryPickerActivity) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // Either permission is enough, since newer Android versions grant READ_MEDIA_IMAGES
        // instead of READ_EXTERNAL_STORAGE. A key missing from the map gives null, which fails ==
        // true.
        if (result["android.permission.READ_EXTERNAL_STORAGE"] == true || result["android.permission.READ_MEDIA_IMAGES"] == true) {
            activity.loadImages()
        } else {
            activity.permissionRequestCount++
        }
    }
}
