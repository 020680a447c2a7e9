/*
 * Runs text recognition over every image path in AppState, sending one Cloud Vision request per
 * image, and stores each result in the shared scanned text and as a history record tagged with the
 * current batch id. The start step, the progress text and the final dismissal run on the main
 * thread. Loading, the network call and database writes run on whichever dispatcher called run.
 * The counter is shared with the progress updater, and batchRecords is refilled from the database
 * only after every image has been tried.
 */
package app.handlers

import android.app.AlertDialog
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import app.history3.BatchRecord
import app.state.AppState
import app.dialogs.ProgressDialogBinding
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.activities.BatchPreviewActivity
import com.google.api.services.vision.v1.Vision
import com.google.api.services.vision.v1.model.AnnotateImageRequest
import com.google.api.services.vision.v1.model.BatchAnnotateImagesRequest
import com.google.api.services.vision.v1.model.BatchAnnotateImagesResponse
import com.google.api.services.vision.v1.model.Feature
import com.google.api.services.vision.v1.model.Image
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

class BatchOcrCoroutine(
    private val activity: BatchPreviewActivity,
    private val vision: Vision,
    private val counter: Ref.IntRef,
    private val adapter: ProgressDialogBinding,
    private val total: Int,
    private val dialog: AlertDialog
) {

    suspend fun run(){
        val resultBuilder = StringBuilder()
        // Cleared first so the list holds only this batch once it is refilled from the database at
        // the end.
        AppState.batchRecords.clear()
        withContext(Dispatchers.Main) {
            BatchPreviewSaveStarter(activity, null).invokeSuspend(Unit)
        }
        for (i in 0..<AppState.imagePaths.size) {

            val uriStr = AppState.imagePaths[i]

            try {
                val bitmap = MediaStore.Images.Media.getBitmap(activity.contentResolver, Uri.parse(uriStr))
                // Each image is resized to exactly 640 by 480 whatever its aspect ratio, then sent
                // as a full-quality JPEG.
                val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 640, 480, true)

                val byteArrayOutputStream = ByteArrayOutputStream()
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                val imageBytes = byteArrayOutputStream.toByteArray()

                val image = Image()
                // encodeContent stores the bytes base64-encoded in the request body.
                image.encodeContent(imageBytes)

                val feature = Feature()
                feature.setType("TEXT_DETECTION")

                val annotateImageRequest = AnnotateImageRequest()
                annotateImageRequest.setImage(image)
                annotateImageRequest.setFeatures(listOf(feature))

                val batchAnnotateImagesRequest = BatchAnnotateImagesRequest()
                batchAnnotateImagesRequest.setRequests(listOf(annotateImageRequest))

                val annotateRequest: Vision.Images.Annotate = vision.images().annotate(batchAnnotateImagesRequest)
                // execute blocks the current thread until the service replies.
                val response: BatchAnnotateImagesResponse = annotateRequest.execute()
                // A response with no annotations serializes as "{}" and maps to the no-text
                // message; otherwise the first text annotation holds the whole detected text.
                val detectedText: String = if (response.responses[0].toString() == "{}") {
                    activity.resources.getString(R.string.no_text_found)
                } else {
                    response.responses[0].textAnnotations[0].description
                }

                // Appends a block made of the label, the 1-based index (3 when i is 2) and the
                // text, then republishes the whole accumulated text after every image.
                resultBuilder.append(activity.resources.getString(R.string.img) + " " + (i + 1) + ": \n$detectedText\n")
                AppState.scannedText = resultBuilder.toString()

                val record = BatchRecord(activity.resources.getString(R.string.img) +" "+ (i + 1),detectedText,AppState.imagePaths[i],0, AppState.batchId)

                activity.historyDatabase!!.getHistoryDao().insert(record)
                // Reached only on success, so the progress count skips any image whose processing
                // threw.
                counter.element++
                activity.runOnUiThread(
                    ProgressTextUpdater(adapter, counter, total, 1)
                )
            } catch (e: Exception) {
                // A failure only logs and moves on to the next image, so one bad image does not
                // stop the batch.
                Log.e("BatchPreviewActivity", "Error processing image: $uriStr", e)
            }
        }
        // Reads back everything stored under this batch id, so the list reflects what the database
        // holds rather than what the loop built.
        val records = activity.historyDatabase!!.getHistoryDao().getBatchesByBatchId(AppState.batchId)
        for(record in records){
            AppState.batchRecords.add(record as BatchRecord)
        }
        withContext(Dispatchers.Main) {
            ScanDialogDismissAndOpenResult(dialog, activity, null).invokeSuspend(Unit)
        }
    }

}
