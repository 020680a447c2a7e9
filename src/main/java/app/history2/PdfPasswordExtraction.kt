/*
 * Reads a password-protected PDF from a content Uri and returns its text, with each page trimmed
 * and ended by a newline. After each page it posts a percentage to the shared progress bar on the
 * main thread. The only difference from PdfTextExtraction is that the reader is opened with the
 * password as UTF-8 bytes.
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

class PdfPasswordExtraction(
    private val fragment: HomeFragment,
    private val uri: Uri,
    private val password: String,
    private val progressBinding: ProgressLayoutBinding
)  {

    @Throws(IOException::class)
    suspend operator fun invoke(): String {
        val builder = StringBuilder()
        var reader: PdfReader? = null
        var input: InputStream? = null

        try {
            input = fragment.requireContext().contentResolver.openInputStream(uri)

            // Open PDF with password
            reader = PdfReader(input, password.toByteArray())

            val numberOfPages = reader.numberOfPages

            if (numberOfPages == 0) {
                throw IOException("PDF contains no pages.")
            }

            // Pages are numbered from 1, so the range includes numberOfPages.
            for (i in 1..numberOfPages) {
                val pageText = PdfTextExtractor(reader).getTextFromPage(i)
                builder.append(pageText.trim()).append("\n")

                // This is an integer percentage of pages done: with 3 pages it gives 33, 66, then
                // 100, so the last page always reports 100.
                val progress = (i * 100) / numberOfPages
                withContext(Dispatchers.Main) {

                    progressBinding.progressBar.progress = progress

                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // The exception is rethrown after logging so that PdfPasswordFlow can choose an error
            // toast, and the finally block still closes the reader and the stream.
            throw e
        } finally {
            reader?.close()
            input?.close()
        }

        return builder.toString()
    }

}
