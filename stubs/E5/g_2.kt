// Type alias for R8's name of the image cropper's CropImage.ActivityResult (E5.g_2), for the Kotlin files that import it.
package E5

typealias g_2 = com.canhub.cropper.CropImage.ActivityResult
