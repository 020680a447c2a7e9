/*
 * Exercises WebsiteScanActivity, which shows text extracted from a website or PDF. Each screen is
 * opened through open, which writes AppState.extractedText and AppState.scanSource before the
 * activity is built, because setup runs onCreate at once. The source string picks the text shown
 * in adBinding, empty text switches to the empty state, and edits flow back into
 * AppState.extractedText. The bottom layouts copy, share, toggle speech and export to a text file,
 * and the close button finishes back to MainActivity.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import android.content.ClipboardManager
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.state.AppState
import com.cc.ocr.scanner.image.text.scanner.photo.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The text result of a website or PDF scan and its copy, share, speak and export. */
@RunWith(RobolectricTestRunner::class)
class WebsiteScanTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * text may be null because extractedText accepts it, and each call builds a fresh activity
     * from the current AppState.
     */
    private fun open(text: String?, source: String): WebsiteScanActivity {
        AppState.extractedText = text
        AppState.scanSource = source
        return Robolectric.buildActivity(WebsiteScanActivity::class.java).setup().get()
    }

    @Test
    fun showsTheTextEditableOrTheEmptyState() {
        val screen = open("Words of the page", "Website Scan")
        assertEquals(View.VISIBLE, screen.binding.inputText.visibility)
        assertEquals(View.GONE, screen.binding.emptyText.visibility)
        assertEquals(app.getString(R.string.website_scan), (screen.binding.adBinding.adText as TextView).text)
        screen.binding.inputText.setText("Words, edited")
        // The edit reaches AppState at once, without any save step.
        assertEquals("Words, edited", AppState.extractedText)

        // Reopening with empty text and the PDF source flips both the body and the adBinding text.
        val pdf = open("", "PDF Scan")
        assertEquals(View.GONE, pdf.binding.inputText.visibility)
        assertEquals(View.VISIBLE, pdf.binding.emptyImage.visibility)
        assertEquals(app.getString(R.string.pdf_scan), (pdf.binding.adBinding.adText as TextView).text)
    }

    @Test
    fun copiesSharesAndSpeaksTheText() {
        val screen = open("Words of the page", "Website Scan")
        // The layouts keep generic names: menuLayout copies, searchLayout shares, option2Layout
        // toggles speech and option3Layout exports.
        screen.binding.menuLayout.performClick()
        assertEquals("Words of the page", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals(app.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast())

        screen.binding.searchLayout.performClick()
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Words of the page", send.getStringExtra(Intent.EXTRA_TEXT))

        screen.binding.option2Layout.performClick()
        assertEquals("Words of the page", shadowOf(screen.tts).lastSpokenText)
        // speak_on_icon shows while speaking, and the second click stops speech and shows
        // speak_off_icon.
        assertEquals(R.drawable.speak_on_icon, shadowOf(screen.binding.speakIcon.drawable).createdFromResId)
        screen.binding.option2Layout.performClick()
        assertFalse(screen.isSpeaking)
        assertEquals(R.drawable.speak_off_icon, shadowOf(screen.binding.speakIcon.drawable).createdFromResId)
    }

    @Test
    fun exportsTheTextAsAFile() {
        val screen = open("Words of the page", "Website Scan")
        screen.binding.option3Layout.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The name is typed without an extension; saving adds .txt and writes into an Image to
        // Text folder under the public Documents directory.
        dialog.findViewById<TextView>(R.id.edittextfileName).text = "page"
        dialog.findViewById<View>(R.id.save_layout).performClick()
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Image to Text")
        assertEquals("Words of the page", File(folder, "page.txt").readText())
        // A successful save also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun closeReturnsToMain() {
        val screen = open("Words of the page", "Website Scan")
        screen.binding.adBinding.adClose.performClick()
        // Idling first lets any posted work run before the test checks that the activity is
        // finishing and that MainActivity was started.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
