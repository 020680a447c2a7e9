/*
 * Runs after the user has entered a PDF password. It dismisses the password dialog, shows a
 * progress dialog that cannot be cancelled, runs PdfPasswordExtraction on the IO dispatcher and
 * passes the text to websiteReScan on the main thread. The dialogShown flag is set just before the
 * progress dialog appears. It decides which toast a failure produces: after that point the failure
 * is reported as a wrong password, and before it as a general extraction error.
 */
package app.history2

import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.cc.ocr.scanner.image.text.scanner.photo.R
import app.databinding.ProgressLayoutBinding
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HomeFragment
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfPasswordFlow(
    private val fragment: HomeFragment,
    private val uri: Uri,
    private val password: String
, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Dismiss password dialog
        fragment.passwordDialog.dismiss()
        // Ref.BooleanRef is a mutable holder that the main-thread lambda sets and the catch block
        // later reads.
        var dialogShown = Ref.BooleanRef()
        try {
            val progressDialog = AlertDialog.Builder(fragment.requireContext()).create()
            fragment.processingDialog = progressDialog
            val progressBinding = ProgressLayoutBinding.inflate(progressDialog.layoutInflater)
            progressDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            progressDialog.setView(progressBinding.root)
            progressDialog.setCancelable(false)

            // Show progress
            withContext(Dispatchers.Main) {
                dialogShown.element = true
                fragment.processingDialog.show()
            }

            // Perform extraction with password
            val extractedText = withContext(Dispatchers.IO) {
                PdfPasswordExtraction(fragment, uri, password, progressBinding)()
            }

            if (dialogShown.element) {
                withContext(Dispatchers.Main) {
                    fragment.websiteReScan(extractedText)
                }
            }
        } catch (exception: Exception) {

            withContext(Dispatchers.Main) {
                // Every failure after the dialog appeared is reported as a wrong password,
                // including errors from extraction itself.
                if (dialogShown.element) {
                    fragment.processingDialog.dismiss()
                    Toast.makeText(fragment.requireContext(),
                        fragment.getString(R.string.error_wrong_password), Toast.LENGTH_SHORT).show()
                } else {

                    // A failure before the dialog was shown, such as when building or inflating
                    // it, gets the generic message, and no dialog is dismissed.
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.error_cannot_extract), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
