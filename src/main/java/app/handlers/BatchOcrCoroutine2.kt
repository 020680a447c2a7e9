/*
 * Runs text recognition over each path in AppState.imagePaths in turn, sending each as a one-image
 * TEXT_DETECTION request through the given Vision client. Each image that succeeds adds its text
 * to a running block, is stored as a BatchRecord under AppState.batchId, and advances the shared
 * completedCount, with a progress update posted to the UI thread. After the loop,
 * AppState.batchRecords is reloaded from the database for that batch id. The network and decoding
 * calls block the caller's thread; only the opening and closing steps switch to Dispatchers.Main.
 */
package app.handlers

import android.app.AlertDialog
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import app.dialogs.ProgressDialogBinding
import kotlin.jvm.internal.Ref
import app.history3.BatchRecord
import app.state.AppState
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.activities.BatchPreviewActivity
import com.google.api.services.vision.v1.Vision
import com.google.api.services.vision.v1.model.AnnotateImageRequest
import com.google.api.services.vision.v1.model.BatchAnnotateImagesRequest
import com.google.api.services.vision.v1.model.Feature
import com.google.api.services.vision.v1.model.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

suspend fun batchOcrCoroutine2(
    batchPreviewActivity: BatchPreviewActivity,
    vision: Vision,
    completedCount: Ref.IntRef, // Used to track the number of completed OCR tasks
    groupAdapter: ProgressDialogBinding,
    total: Int,
    progressDialog: AlertDialog
) {

    var ocrText = StringBuilder()
    // Emptied first so records from an earlier batch never mix with this one; it is filled again
    // only after every image has been tried.
    AppState.batchRecords.clear()
    withContext(Dispatchers.Main) {
        BatchPreviewSaveStarter(batchPreviewActivity, null).invokeSuspend(Unit)
    }


    for (i in AppState.imagePaths.indices) {
        val imagePath = AppState.imagePaths[i]
        try {
            // Load the image from the provided URI path
            val bitmap = MediaStore.Images.Media.getBitmap(
                batchPreviewActivity.contentResolver, Uri.parse(imagePath)
            )
            // Every image is resized to exactly 640 by 480, whatever its original shape, then
            // encoded in memory as JPEG at quality 100.
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 640, 480, true)
            val byteArrayOutputStream = ByteArrayOutputStream()
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            val imageInByte = byteArrayOutputStream.toByteArray()

            // Prepare the image for OCR processing
            val image = Image()
            // encodeContent stores the raw JPEG bytes base64-encoded in the request body.
            image.encodeContent(imageInByte)
            val feature = Feature()
            feature.type = "TEXT_DETECTION"
            val annotateRequest = AnnotateImageRequest()
            annotateRequest.image = image
            annotateRequest.features = listOf(feature)
            val batchRequest = BatchAnnotateImagesRequest()
            batchRequest.requests = listOf(annotateRequest)

            // Send OCR request to the Google Vision API
            val batchResponse = vision.images().annotate(batchRequest).execute()
            // The batch holds a single request, so its only answer is at index 0.
            val response = batchResponse.responses[0]
            // An answer with no annotations serialises as an empty JSON object, and that case is
            // reported with the no_data_found string.
            val extractedText: String = if (response.toString() == "{}") {
                batchPreviewActivity.resources.getString(R.string.no_data_found)
            } else {
                batchResponse.responses[0].textAnnotations[0].description
            }
            // For the third image this appends the image_text label, " 3: ", a newline, the
            // extracted text and another newline.
            ocrText.append("${batchPreviewActivity.resources.getString(R.string.image_text)} ${i + 1}").append(": \n$extractedText\n")

            // The shared text is replaced with the running total after each image, so it always
            // holds every result so far.
            AppState.scannedText = ocrText.toString()

            val newHistory = BatchRecord(
                "${batchPreviewActivity.resources.getString(R.string.image_text)} ${i + 1}", extractedText,
                AppState.imagePaths[i],
                0,
                AppState.batchId
            )
            batchPreviewActivity.historyDatabase!!.historyDao().insert(newHistory)


            // Increment completed count and update progress in the UI
            completedCount.element++

            batchPreviewActivity.runOnUiThread(
                ProgressTextUpdater(
                    groupAdapter,
                    completedCount,
                    total,
                    0
                )
            )
            
        } catch (exp: Exception) {
            // A failed image is skipped. This includes a null historyDatabase or an empty
            // textAnnotations list. No record is stored for it and completedCount is not advanced
            // for it.
            Log.e("BatchPreviewActivity", "Error processing image: $imagePath", exp)
        }

    }

    AppState.batchRecords.addAll( batchPreviewActivity.historyDatabase!!.historyDao().getBatchesByBatchId(AppState.batchId) as ArrayList<BatchRecord>)

    withContext(Dispatchers.Main) {
        ScanDialogDismissAndOpenResult(progressDialog, batchPreviewActivity, null).invokeSuspend(Unit)
    }

}
