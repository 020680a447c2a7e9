/*
 * Tests the scan history list on MainActivity's History tab against the app's own Room database.
 * scan stores records the way a single-image scan does, then HistoryScreen opens the tab and
 * waitFor polls until the list fills. The tests cover newest-first order and thumbnails, and
 * opening a scan into ScanResultActivity with its own pages in AppState. They also cover fragment
 * removal when the tab is left, the empty state, rename and delete through the row menu and
 * confirm dialogs, a single search watcher across tab switches, and a case-insensitive search that
 * back closes.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.fragments

import android.app.Dialog
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.history2.HistoryListFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.room.Room
import com.google.android.material.tabs.TabLayout
import app.history3.BatchRecord
import app.history3.HistoryRecord
import app.state.AppState
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MainActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ScanResultActivity
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryScreen.Companion.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HistoryTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the database is built only when a test first stores or reads a scan; the shared
     * name means the app sees the same rows.
     */
    private val dao by lazy { Room.databaseBuilder(app, HistoryDatabase::class.java, "My History").allowMainThreadQueries().build().historyDao() }
    private lateinit var screen: HistoryScreen
    private lateinit var main: MainActivity

    /** Stores a scan as the single-image scan does: the HistoryRecord, then its page under the new id. */
    private fun scan(name: String, text: String) {
        // A real 4×4 PNG in the cache directory gives each row an image the thumbnail can load.
        val image = Uri.fromFile(File(app.cacheDir, "$name.png").apply { outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }).toString()
        // The row id the insert returns ties the page to its scan: the BatchRecord takes it as its
        // batch id and carries an empty page name.
        val id = dao.insert(HistoryRecord(name, "15/12/2026 10:00:00", 0, image)).toInt()
        dao.insert(BatchRecord("", text, image, 0, id))
        AppState.batchId = id
    }
    private fun <T : View> v(id: Int): T = screen.v(id)
    private fun list() = v<RecyclerView>(R.id.rv_history)
    /**
     * Reads the adapter's items for every position, not only the rows laid out on screen.
     */
    private fun shownNames() = (0 until list().adapter!!.itemCount).map { (list().adapter as app.history.HistoryAdapter).items[it] as HistoryRecord }.map { it.fileName }
    /**
     * The order is whatever getAllHistory returns, and the tests compare it with the newest-first
     * list shown.
     */
    private fun dbNames() = dao.getAllHistory().map { (it as HistoryRecord).fileName }
    private fun openHistory() { screen = HistoryScreen(); main = screen.main }
    private fun rowMenu(pos: Int, label: String) {
        list().findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.itemMenu).performClick()
        val items = screen.popupItems()
        // Scan rows offer no Share entry, unlike exported files.
        assertEquals(listOf("Open", "Rename", "Delete"), items.keys.toList())
        items.getValue(label).performClick()
    }
    private fun dialog() = ShadowDialog.getLatestDialog()
    /**
     * Lets a test call HistoryScreen's member extension without writing a with block each time.
     */
    private fun Dialog.click(id: Int) = with(screen) { click(id) }

    @Test
    fun listsScansNewestFirstAndAnOpenedOlderScanIsTheOneEditedAndCopied() {
        scan("Alpha scan", "alpha text"); scan("beta scan", "beta text")
        openHistory()
        waitFor("rows") { list().adapter?.itemCount == 2 }
        // Stored second, beta scan heads the list.
        assertEquals(listOf("beta scan", "Alpha scan"), shownNames())
        val row = list().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("beta scan", row.findViewById<TextView>(R.id.itemName).text)
        assertEquals("15/12/2026 10:00:00", row.findViewById<TextView>(R.id.itemDate).text)
        assertEquals(View.GONE, v<View>(R.id.textViewEmptyState).visibility)
        waitFor("thumbnail") { row.findViewById<ImageView>(R.id.itemIcon).drawable is BitmapDrawable }

        screen.tap(row.findViewById(R.id.itemName))
        assertEquals(ScanResultActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The pages of the opened scan reach AppState later than the activity start, so the test
        // waits for beta's single page.
        waitFor("pages of the scan") { AppState.batchRecords.map { it.description } == listOf("beta text") }
        // Row 1 is the older Alpha scan, and its pages must replace beta's in AppState.
        rowMenu(1, "Open")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(ScanResultActivity::class.java.name, opened.component!!.className)
        waitFor("pages of the other scan") { AppState.batchRecords.map { it.description } == listOf("alpha text") }
        val result = Robolectric.buildActivity(ScanResultActivity::class.java, opened).setup().get()
        HistoryScreen.idle()
        result.findViewById<RecyclerView>(R.id.recent_list).getChildAt(0).findViewById<EditText>(R.id.text_editor).setText("alpha text, edited")
        result.getBinding().copyButton.performClick()
        // The page name is empty, so the joined text is two newlines, the empty name, one newline
        // and then the edited text.
        assertEquals("\n\n\nalpha text, edited", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
    }

    private fun pages(fm: FragmentManager): List<HistoryListFragment> =
        fm.fragments.flatMap { listOf(it) + pages(it.childFragmentManager) }.filterIsInstance<HistoryListFragment>()

    @Test
    fun theHistoryPagesGoWhenTheTabIsLeftAndOneComesBack() {
        openHistory()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        nav.selectedItemId = R.id.settingFragment; HistoryScreen.idle()
        // Leaving for settings must remove every history page, and coming back must create exactly
        // one, not a second beside a kept one.
        assertEquals(0, pages(main.supportFragmentManager).size)
        nav.selectedItemId = R.id.historyFragment
        waitFor("history tab again") { main.findViewById<View>(R.id.rv_history) != null }
        assertEquals(1, pages(main.supportFragmentManager).size)
    }

    @Test
    fun emptyHistoryShowsTheEmptyState() {
        openHistory()
        waitFor("empty state") { v<View>(R.id.textViewEmptyState).visibility == View.VISIBLE }
        // Clear-all stays hidden when there is nothing to clear.
        assertEquals(View.GONE, v<View>(R.id.toolbar_clear_history).visibility)
    }

    @Test
    fun renameRefusesAnEmptyNameAndAnotherScansName() {
        scan("Alpha scan", "a"); scan("beta scan", "b")
        openHistory(); waitFor("rows") { list().adapter?.itemCount == 2 }
        rowMenu(0, "Rename")
        val rename = dialog()
        val field = rename.findViewById<EditText>(R.id.renamefileedittext)
        assertEquals("beta scan", field.text.toString())
        // A name of only spaces counts as empty.
        field.setText("  "); rename.click(R.id.rename_button)
        assertEquals(app.getString(R.string.file_name_empty), ShadowToast.getTextOfLatestToast())
        field.setText("Alpha scan"); rename.click(R.id.rename_button)
        // The clash with another scan's name is reported later than the click, so the toast is
        // awaited, and the dialog must stay open.
        waitFor("refused") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.file_name_exists) }
        assertTrue(rename.isShowing)
        field.setText("Gamma"); rename.click(R.id.rename_button)
        waitFor("renamed") { dbNames() == listOf("Gamma", "Alpha scan") && shownNames() == dbNames() }
        assertFalse(rename.isShowing)
    }

    @Test
    fun deletesOneScanThenAll() {
        scan("Alpha scan", "a"); scan("beta scan", "b"); scan("gamma", "c")
        openHistory(); waitFor("rows") { list().adapter?.itemCount == 3 }
        // Row 1 of gamma, beta scan and Alpha scan is beta scan, so the other two remain.
        rowMenu(1, "Delete")
        dialog().click(R.id.confirm_button)
        waitFor("one deleted") { dbNames() == listOf("gamma", "Alpha scan") && shownNames() == dbNames() }

        v<View>(R.id.toolbar_clear_history).performClick()
        dialog().click(R.id.confirm_button)
        waitFor("all deleted") { dbNames().isEmpty() && v<View>(R.id.textViewEmptyState).visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), shownNames())
    }

    @Test
    fun returningToTheHistoryTabAddsNoSecondSearch() {
        openHistory()
        val search = v<EditText>(R.id.editText)
        fun searches() = shadowOf(search).watchers.count { it is app.history2.HistoryListSearchWatcher }
        val before = searches()
        val list = pages(main.supportFragmentManager).single()
        repeat(3) {
            // Switching to the files tab and back pauses and resumes the one list fragment, and no
            // resume may register another search watcher.
            v<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select(); waitFor("files tab") { !list.isResumed }
            v<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select(); waitFor("history tab") { list.isResumed }
        }
        assertEquals(before, searches())
    }

    @Test
    fun searchFiltersByNameIgnoringCaseAndBackClosesIt() {
        scan("Alpha scan", "a"); scan("beta scan", "b")
        openHistory(); waitFor("rows") { list().adapter?.itemCount == 2 }
        v<View>(R.id.toolbar_search_history).performClick()
        assertEquals(View.VISIBLE, v<View>(R.id.constraintBottomView).visibility)
        v<EditText>(R.id.editText).setText("ALPHA")
        waitFor("filtered") { shownNames() == listOf("Alpha scan") }
        v<EditText>(R.id.editText).setText("zzz")
        // No wait here: a query that matches nothing shows the empty state at once.
        assertEquals(View.VISIBLE, v<View>(R.id.textViewEmptyState).visibility)
        // Back with search open closes the search bar, clears the query and restores the full list
        // instead of leaving the screen.
        main.onBackPressed(); HistoryScreen.idle()
        assertEquals(View.GONE, v<View>(R.id.constraintBottomView).visibility)
        assertEquals("", v<EditText>(R.id.editText).text.toString())
        assertEquals(listOf("beta scan", "Alpha scan"), shownNames())
        assertTrue(main.findViewById<View>(R.id.rv_history).visibility == View.VISIBLE)
    }
}
