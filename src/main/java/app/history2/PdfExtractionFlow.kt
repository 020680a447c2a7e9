/*
 * Shows a progress dialog that cannot be cancelled, extracts the PDF text on the IO dispatcher
 * through PdfTextExtraction, then passes the text to the fragment's websiteReScan on the main
 * thread. The dialog is stored in fragment.processingDialog before extraction starts. Its inflated
 * binding is passed to the extractor so each finished page can move the progress bar.
 */
package app.history2

import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.cc.ocr.scanner.image.text.scanner.photo.R
import app.databinding.ProgressLayoutBinding
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HomeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfExtractionFlow(
    private val fragment: HomeFragment,
    private val uri: Uri

, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val progressDialog = AlertDialog.Builder(fragment.requireContext()).create()
        fragment.processingDialog = progressDialog
        val progressBinding = ProgressLayoutBinding.inflate(progressDialog.layoutInflater)

        progressDialog.setView(progressBinding.root)
        progressDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The user cannot cancel the dialog, so it stays on screen until code dismisses it.
        progressDialog.setCancelable(false)
        progressDialog.show()

        try {
            val extractedText = withContext(Dispatchers.IO) {
                PdfTextExtraction(fragment, uri, progressBinding)()
            }

            withContext(Dispatchers.Main) {
                fragment.websiteReScan(extractedText)
            }

        } catch (e: Exception) {

            withContext(Dispatchers.Main) {
                // This catches every exception, not only IOException, and dismisses the dialog on
                // the main thread before the toast is shown.
                progressDialog.dismiss()

                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.error_cannot_extract), Toast.LENGTH_SHORT).show()

            }
        }
    }
}
