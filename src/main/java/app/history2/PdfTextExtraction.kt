/*
 * Reads an unprotected PDF from a content Uri and returns its text, with each page trimmed and
 * ended by a newline. After every page it updates the shared progress bar on the main thread.
 * PdfExtractionFlow calls it inside its IO context, and an IOException is rethrown so that the
 * flow can dismiss its dialog and show an error.
 */
package app.history2

import android.net.Uri
import app.databinding.ProgressLayoutBinding
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HomeFragment
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PdfTextExtraction(
    private val fragment: HomeFragment,
    private val uri: Uri,
    private val progressBinding: ProgressLayoutBinding
){

    @Throws(IOException::class)
    suspend operator fun invoke(): String {
        val builder = StringBuilder()
        var reader: PdfReader? = null
        var input: InputStream? = null

        try {
            input = fragment.requireContext().contentResolver.openInputStream(uri)
            reader = PdfReader(input)
            val numberOfPages = reader.numberOfPages

            // A document with zero pages is treated as an error rather than returning an empty
            // string.
            if (numberOfPages == 0) {
                throw IOException("PDF contains no pages.")
            }

            for (i in 1..numberOfPages) {
                val pageText = PdfTextExtractor(reader).getTextFromPage(i)
                builder.append(pageText.trim()).append("\n")

                // With 4 pages the bar shows 25, 50, 75 and 100, and integer division rounds the
                // intermediate values down.
                val progress = (i * 100) / numberOfPages
                withContext(Dispatchers.Main) {

                    progressBinding.progressBar.progress = progress

                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        } finally {
            // These close on success and on failure, and a reader or stream that was never opened
            // is skipped.
            reader?.close()
            input?.close()
        }

        return builder.toString()
    }
}
