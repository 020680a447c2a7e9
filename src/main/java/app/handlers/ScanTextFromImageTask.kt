/*
 * Runs one OCR pass for the preview activity. It opens the history database on the main thread,
 * then downscales and JPEG-encodes the image and sends it in a single-image Vision request. It
 * resets AppState.imagePaths to the current imageUrl and stores one BatchRecord under
 * AppState.batchId, with empty text when nothing is detected. It then reloads the history list.
 * Any exception skips the rest and shows a toast.
 */
package app.handlers

import android.graphics.Bitmap
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.vision.v1.Vision
import com.google.api.services.vision.v1.VisionRequestInitializer
import com.google.api.services.vision.v1.model.AnnotateImageRequest
import com.google.api.services.vision.v1.model.BatchAnnotateImagesRequest
import com.google.api.services.vision.v1.model.Feature
import com.google.api.services.vision.v1.model.Image
import app.history3.BatchRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.state.AppState
import java.io.ByteArrayOutputStream

/**
 * Sends the image at sourceUri to Cloud Vision text detection and stores the result as a history
 * record. Returns false, after a message, when the scan fails.
 */
internal suspend fun scanTextFromImageTask(activity: ImagePreviewActivity): Boolean {
    // The inserts below dereference activity.historyDatabase with !!, so it has to be set up
    // before the scan starts.
    withContext(Dispatchers.Main) {
        OpenHistoryDatabase(activity, null).invokeSuspend(Unit)
    }
    try {
        val bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), activity.sourceUri)
        // Size is forced to 640x480 whatever the aspect ratio, so a 3000x4000 portrait photo is
        // squeezed horizontally.
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 640, 480, true)
        val byteArrayOutputStream = ByteArrayOutputStream()
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        val builder = Vision.Builder(NetHttpTransport(), GsonFactory(), null)
        // The system property "vision.root.url" can redirect requests; otherwise the library's
        // default endpoint is used.
        builder.setRootUrl(System.getProperty("vision.root.url", Vision.DEFAULT_ROOT_URL))
        builder.setVisionRequestInitializer(VisionRequestInitializer("YOUR_VISION_API_KEY"))
        val vision = builder.build()
        val image = Image()
        image.encodeContent(byteArray)
        val feature = Feature()
        feature.setType("TEXT_DETECTION")
        val annotateImageRequest = AnnotateImageRequest()
        annotateImageRequest.setImage(image)
        annotateImageRequest.setFeatures(listOf(feature))
        val batchAnnotateImagesRequest = BatchAnnotateImagesRequest()
        batchAnnotateImagesRequest.setRequests(listOf(annotateImageRequest))
        // execute() blocks until the reply arrives, and network or API errors are thrown into the
        // catch below.
        val resultText = vision.images().annotate(batchAnnotateImagesRequest).execute()
        // The shared path list ends up holding just this image; a null imageUrl throws here and
        // the scan reports failure.
        val results = AppState.imagePaths
        results.clear()
        results.add(AppState.imageUrl!!)
        // A response with no detected text prints as "{}", so the record is stored with an empty
        // description.
        if (resultText.getResponses().get(0).toString() == "{}") {
            Log.d("ImageTesting", "scanTextFromImageNOdATA: ${AppState.imageUrl}")
            activity.historyDatabase!!.getHistoryDao().insert(BatchRecord("", "", AppState.imageUrl!!, 0, AppState.batchId))
        } else {
            Log.d("ImageTesting", "scanTextFromImage: ${AppState.imageUrl}")
            // The first text annotation carries the whole detected text as one string.
            val description = resultText.getResponses().get(0).getTextAnnotations().get(0).getDescription()
            activity.historyDatabase!!.getHistoryDao().insert(BatchRecord("", description, AppState.imageUrl!!, 0, AppState.batchId))
        }
        // The stored record is what the result screen lists.
        LoadHistoryList(activity, null).invokeSuspend(Unit)
        // The caller treats true as a finished scan.
        return true
    } catch (e: Exception) {
        // Scan failures leave the history unchanged.
        withContext(Dispatchers.Main) { Toast.makeText(activity, "Scan failed", Toast.LENGTH_SHORT).show() }
        // The toast is posted on the main thread because this code may be running off it.
        return false
    }
}
