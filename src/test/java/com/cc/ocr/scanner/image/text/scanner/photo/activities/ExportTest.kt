/*
 * Drives ScanResultActivity's export flow under Robolectric. Each test taps export, fills the
 * rename dialog that opens and presses save. It then checks the file written under the public
 * Documents folder, the latest toast, and whether the dialog closed. openResult puts one record
 * into AppState.batchRecords before the activity is built, so the screen has text to export.
 * openDialog and save drain the main looper after each click, so posted work has run before the
 * asserts.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import android.app.Dialog
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.history3.BatchRecord
import app.state.AppState
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** Export of a scan's text as TXT or PDF into Documents/Image to Text. */
@RunWith(RobolectricTestRunner::class)
class ExportTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter rather than a stored value, so the path is resolved from the shadowed Environment
     * each time a test reads it, after setup has marked storage mounted.
     */
    private val folder get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Image to Text")
    private lateinit var activity: ScanResultActivity

    @Before
    fun openResult() {
        // Robolectric reports no storage until told; a phone has its shared storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // AppState is shared across the process, so the list is cleared before the single record
        // is added and no earlier test's records reach the screen.
        AppState.batchRecords.clear()
        AppState.batchRecords.add(BatchRecord("Image 1", "hello export", "file:///a.jpg", 1, 7))
        activity = Robolectric.buildActivity(ScanResultActivity::class.java).setup().get()
    }

    /** Taps export and returns the rename dialog it opens. */
    private fun openDialog(): Dialog {
        activity.getBinding().exportButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog()
    }

    /**
     * A null name keeps the dialog's default name. With pdf set, the PDF option is tapped before
     * save, so the format changes before the file is written.
     */
    private fun save(dialog: Dialog, name: String?, pdf: Boolean = false) {
        if (pdf) dialog.findViewById<View>(R.id.pdf_option).performClick()
        if (name != null) dialog.findViewById<EditText>(R.id.edittextfileName).setText(name)
        dialog.findViewById<View>(R.id.save_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun savesTextUnderTheDefaultNameAndPdfUnderATypedOne() {
        val dialog = openDialog()
        val defaultName = dialog.findViewById<EditText>(R.id.edittextfileName).text.toString()
        assertTrue(defaultName.startsWith(app.getString(R.string.default_file_name) + " "))
        save(dialog, null)
        assertEquals(AppState.scannedText, File(folder, "$defaultName.txt").readText())
        assertEquals(app.getString(R.string.saved_text), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)

        // A second export from a fresh dialog. The typed name already ends in .pdf and the file is
        // expected as notes.pdf, with no second extension appended.
        save(openDialog(), "notes.pdf", pdf = true)
        val reader = PdfReader(File(folder, "notes.pdf").path)
        assertTrue(PdfTextExtractor(reader).getTextFromPage(1).contains("hello export"))
        assertEquals(app.getString(R.string.saved_pdf), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusesAnEmptyNameAndOneThatExists() {
        val dialog = openDialog()
        // A name of only spaces counts as empty. The error layout shows and the dialog stays open
        // for the next attempt below.
        save(dialog, "   ")
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.error_layout).visibility)
        assertEquals(app.getString(R.string.file_name_empty), ShadowToast.getTextOfLatestToast())

        folder.mkdirs()
        File(folder, "notes.txt").writeText("kept")
        // This name differs from the existing file only in the case of its extension, yet it is
        // refused and the old contents stay. The existence check therefore treats the two as the
        // same file.
        save(dialog, "notes.TXT")
        assertEquals("kept", File(folder, "notes.txt").readText())
        assertEquals(app.getString(R.string.file_name_exists), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
    }
}
