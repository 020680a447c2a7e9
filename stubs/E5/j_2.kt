// Type alias for R8's name of the image cropper's CropImageView.CropResult (E5.j_2), for the Kotlin files that import it.
package E5

typealias j_2 = com.canhub.cropper.CropImageView.CropResult
