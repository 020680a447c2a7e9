/*
 * Drives the home screen's PDF import under Robolectric. The PDF button's document picker is
 * answered with a file written in the cache dir. The test then waits for the screen that
 * extraction opens and reads AppState. pick() builds each file, openWithPassword() answers the
 * password dialog, and await() bridges the work that leaves the main thread. Every pick taps the
 * button again, so one test can run several files one after another.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.fragments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.state.AppState
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MainActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.WebsiteScanActivity
import com.lowagie.text.Document
import com.lowagie.text.Paragraph
import com.lowagie.text.pdf.PdfWriter
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Text of a PDF: the home screen's PDF button, the picked file, its password. */
@RunWith(RobolectricTestRunner::class)
class PdfScanTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment
    /**
     * Set by every pick(); the tests read its action and type after the first one.
     */
    private lateinit var picker: Intent

    @Before
    fun openHome() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the main looper's pending work, so posted fragment transactions finish and the
        // fragments are attached.
        shadowOf(Looper.getMainLooper()).idle()
        // HomeFragment sits one level down, in a top-level fragment's child manager; first throws
        // if it is not there yet.
        home = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is HomeFragment } as HomeFragment
    }

    /** Taps the PDF button, makes a two-page PDF (locked when a password is given) and picks it. */
    private fun pick(password: String? = null, broken: String? = null) {
        home.getBinding().pdfButton.performClick()
        // The click must have started the document picker for a result. receiveResult later needs
        // this same intent to route the answer back.
        picker = shadowOf(main).nextStartedActivityForResult.intent
        // Drops the picker from the application's started-activity queue, so awaitScreen only ever
        // sees the screen the extraction opens.
        shadowOf(app).clearNextStartedActivities()
        // A broken file is also written to plain.pdf, and later picks in one test overwrite the
        // same name.
        val file = File(app.cacheDir, if (password == null) "plain.pdf" else "locked.pdf")
        if (broken != null) file.writeText(broken)
        else makePdf(file, password)
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun makePdf(file: File, password: String?) {
        val document = Document()
        val writer = PdfWriter.getInstance(document, FileOutputStream(file))
        // The given password becomes the user password and "owner" the owner password, with
        // printing as the only permission and 128-bit standard encryption. The file therefore
        // opens only once the user password is supplied.
        if (password != null) writer.setEncryption(password.toByteArray(), "owner".toByteArray(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128)
        document.open()
        document.add(Paragraph("First page"))
        // Two pages give the expected "First page\nSecond page\n", where each page's text ends
        // with its own newline.
        document.newPage()
        document.add(Paragraph("Second page"))
        document.close()
    }

    /** Extraction runs on Dispatchers.IO: idles the main looper until [result] gives a value (at most 20 s). */
    private fun <T> await(result: () -> T?): T? {
        val deadline = System.currentTimeMillis() + 20_000
        // When result() gives a value, the let returns it. Otherwise the elvis branch idles the
        // main looper, moving its clock 100 ms and running anything the background work posted.
        // The deadline counts real time, while idleFor advances only the looper's clock.
        while (System.currentTimeMillis() < deadline) result()?.let { return it } ?: shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return null
    }

    /**
     * Class name of the next started activity, or null if none started within the wait.
     */
    private fun awaitScreen() = await { shadowOf(app).nextStartedActivity }?.component?.className

    private fun openWithPassword(password: String) {
        // The latest dialog must be the password dialog, so this works only after a locked pick.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.password_input).setText(password)
        dialog.findViewById<View>(R.id.password_open_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun opensTheTextOfEveryPage() {
        pick()
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        assertEquals("application/pdf", picker.type)
        assertEquals(WebsiteScanActivity::class.java.name, awaitScreen())
        assertEquals("First page\nSecond page\n", AppState.extractedText)
        assertEquals("PDF Scan", AppState.scanSource)

        // A file that isn't a PDF only shows the reader's message.
        pick(broken = "not a PDF")
        // Checked right after pick's idle, with no waiting: the unreadable file must not open any
        // screen.
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())

        // A PDF without pages opens but gives no text: the error shows and the Working dialog goes.
        pick(broken = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n2 0 obj << /Type /Pages /Kids [] /Count 0 >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF")
        val error = app.getString(R.string.error_cannot_extract)
        // The toast from the previous pick is still the latest, so the wait matches the exact
        // error text rather than any toast.
        assertEquals(error, await { ShadowToast.getTextOfLatestToast().takeIf { it == error } })
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun asksForThePasswordOfALockedPdf() {
        pick("secret")
        // An empty password is refused at once on the main thread and leaves the dialog open,
        // which is why the next call can find it again.
        openWithPassword("")
        assertEquals(app.getString(R.string.pleaseEnterPassword), ShadowToast.getTextOfLatestToast())
        openWithPassword("wrong")
        val wrong = app.getString(R.string.error_wrong_password)
        // A wrong password fails only in the background attempt, so this waits for the error. The
        // dialogs then close, which is why a fresh pick is needed to try again.
        assertEquals(wrong, await { ShadowToast.getTextOfLatestToast().takeIf { it == wrong } })
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })

        pick("secret")
        openWithPassword("secret")
        // With the right password, extraction goes on to the same screen and text as for an
        // unlocked file.
        assertEquals(WebsiteScanActivity::class.java.name, awaitScreen())
        assertEquals("First page\nSecond page\n", AppState.extractedText)
    }
}
