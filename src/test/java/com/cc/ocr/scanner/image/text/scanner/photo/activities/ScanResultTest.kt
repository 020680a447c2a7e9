/*
 * Checks the result screen that follows an image scan, fed the way a batch scan feeds it. The
 * pages go into the Room database the app opens and into AppState, then ScanResultActivity is
 * built and the main looper drained. AppState.scannedText is the joined text that every action
 * uses. For each page it adds two newlines, the page name, a newline and the page text, so the two
 * pages here give the string asserted below. Edits in a page's editor must reach both the database
 * row and that joined text.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.history3.BatchRecord
import app.state.AppState
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The result screen of an image scan: its two tabs, copy, share and read aloud. */
@RunWith(RobolectricTestRunner::class)
class ScanResultTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var db: HistoryDatabase
    private lateinit var activity: ScanResultActivity

    @Before
    fun openResultOfTwoPages() {
        // The rows a batch scan leaves: two pages of batch 7, in AppState as the scan hands them on.
        db = Room.databaseBuilder(app, HistoryDatabase::class.java, "My History").allowMainThreadQueries().build()
        db.historyDao().insert(BatchRecord("Image 1", "first page", "file:///a.jpg", 0, 7))
        db.historyDao().insert(BatchRecord("Image 2", "second page", "file:///b.jpg", 0, 7))
        AppState.batchId = 7
        AppState.batchRecords.clear()
        // The rows are read back from the database, so AppState holds them exactly as stored.
        AppState.batchRecords.addAll(db.historyDao().getBatchesByBatchId(7).map { it as BatchRecord })
        AppState.imagePaths.clear()
        AppState.imagePaths.addAll(listOf("file:///a.jpg", "file:///b.jpg"))
        activity = Robolectric.buildActivity(ScanResultActivity::class.java).setup().get()
        // Runs work the activity posted during setup, so the lists are filled before any test
        // reads them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun closeDatabase() = db.close()

    private fun pageList(id: Int) = activity.findViewById<RecyclerView>(id)

    @Test
    fun showsEachPageEditableAndSavesAnEdit() {
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf(app.getString(R.string.btn_text), app.getString(R.string.file_name)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("\n\nImage 1\nfirst page\n\nImage 2\nsecond page", AppState.scannedText)
        val firstPage = pageList(R.id.recent_list).getChildAt(0).findViewById<EditText>(R.id.text_editor)
        assertEquals("first page", firstPage.text.toString())

        firstPage.setText("first page, mended")
        // The edit reaches the database as the text changes, with no save step; index 0 of batch 7
        // is the first page.
        assertEquals("first page, mended", (db.historyDao().getBatchesByBatchId(7)[0] as BatchRecord).description)
        assertEquals("\n\nImage 1\nfirst page, mended\n\nImage 2\nsecond page", AppState.scannedText)

        tabs.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        // The second tab shows one item per path in AppState.imagePaths.
        assertEquals(2, pageList(R.id.image_list).adapter!!.itemCount)
    }

    @Test
    fun aRowReboundToTheOtherPageEditsOnlyThatPage() {
        val list = pageList(R.id.recent_list)
        val row = list.findViewHolderForAdapterPosition(0)!!
        // The holder first bound to page 1 is bound to position 1, and the edit after it must
        // change page 2 only, so a text listener still tied to the first binding would show as a
        // change to page 1.
        list.adapter!!.bindViewHolder(row, 1) // as scrolling recycles a row
        row.itemView.findViewById<EditText>(R.id.text_editor).setText("second page, mended")
        assertEquals(listOf("first page", "second page, mended"), db.historyDao().getBatchesByBatchId(7).map { (it as BatchRecord).description })
    }

    @Test
    fun copiesTheText() {
        activity.getBinding().copyButton.performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        // The clipboard receives the whole joined text, not a single page.
        assertEquals(AppState.scannedText, clip.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sharesTheText() {
        activity.getBinding().shareButton.performClick()
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share goes through a chooser that wraps a plain-text ACTION_SEND carrying the joined
        // text.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals(AppState.scannedText, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun readsTheTextAloudAndATapStopsIt() {
        activity.getBinding().speakButton.performClick()
        assertEquals(AppState.scannedText, shadowOf(activity.tts).lastSpokenText)
        assertTrue(activity.isSpeaking)
        // star_dark marks speech in progress and ic_unfav_star2 marks it stopped; a second click
        // on the same button stops speech.
        assertEquals(R.drawable.star_dark, shadowOf(activity.getBinding().speakIcon.drawable).createdFromResId)

        activity.getBinding().speakButton.performClick()
        assertFalse(activity.isSpeaking)
        assertEquals(R.drawable.ic_unfav_star2, shadowOf(activity.getBinding().speakIcon.drawable).createdFromResId)
    }
}
