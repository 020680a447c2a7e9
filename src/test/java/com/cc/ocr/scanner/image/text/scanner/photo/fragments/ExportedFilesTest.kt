/*
 * Tests the exported-files tab of the History screen against real files in the Image to Text
 * folder under Documents. Each test writes files with backdated modification times, opens the tab
 * through HistoryScreen and waits for the list, since loading finishes later than the tab switch.
 * It checks newest-first order, opening a file through a content URI once some app can view text,
 * and the row menu's rename, share, open and delete. It also checks case-insensitive search with
 * delete-all, and that leaving and returning to the app adds no second search watcher.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.fragments

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryScreen.Companion.waitFor
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.cc.ocr.scanner.image.text.scanner.photo.DeviceStorage
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ExportedFilesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
    private val folder = File(documents, "Image to Text").apply { mkdirs() }
    init { DeviceStorage.setUp() }
    @After fun forgetRoots() = DeviceStorage.forgetFileProviderRoots()
    private lateinit var screen: HistoryScreen

    /**
     * age is in milliseconds back from now, and the list sorts on this time, so export("old.txt",
     * 60_000) sits below a file with age 0.
     */
    private fun export(name: String, age: Long) = File(folder, name).apply { writeText("text of $name"); setLastModified(System.currentTimeMillis() - age) }
    private fun list() = screen.v<RecyclerView>(R.id.files_list)
    /**
     * Reads the adapter's items rather than the visible rows, so items not yet laid out still
     * count.
     */
    private fun shown() = (list().adapter as app.history.HistoryAdapter).items.map { (it as File).name }
    private fun openFiles() {
        screen = HistoryScreen()
        screen.v<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // Tab 1 is the files tab; its list and adapter appear only after the tab switch and the
        // load finish.
        waitFor("files tab") { screen.main.findViewById<View>(R.id.files_list) != null && list().adapter != null }
    }
    private fun fileMenu(pos: Int, label: String) {
        list().findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.itemMenu).performClick()
        val items = screen.popupItems()
        // Exported files have Share in their row menu, unlike scans, and the order is checked
        // before any entry is used.
        assertEquals(listOf("Open", "Rename", "Delete", "Share"), items.keys.toList())
        items.getValue(label).performClick()
        HistoryScreen.idle()
    }

    @Test
    fun listsExportsNewestFirstAndOpensOneWithAViewer() {
        export("old.txt", 60_000); export("new.pdf", 0)
        openFiles()
        waitFor("files") { shown() == listOf("new.pdf", "old.txt") }
        val row = list().findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("old.txt", row.findViewById<TextView>(R.id.itemName).text)

        // A dispatched touch rather than performClick, so whichever view takes the touch over the
        // name is the one that opens the file.
        screen.tap(row.findViewById(R.id.itemName))
        assertEquals("No text reader found", ShadowToast.getTextOfLatestToast())
        val viewer = ComponentName("some.viewer", "some.viewer.View")
        // With an activity registered for ACTION_VIEW of text/plain, the same tap now starts it
        // instead of showing the toast.
        shadowOf(app.packageManager).apply { addActivityIfNotPresent(viewer); addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW, "text/plain").apply { addCategory(Intent.CATEGORY_DEFAULT) }) }
        screen.tap(row.findViewById(R.id.itemName))
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("text/plain", view.type)
        // The file is handed over as a content URI under the app's .provider authority, with
        // documents as the path root.
        assertEquals("content://${app.packageName}.provider/documents/old.txt", view.data.toString())
    }

    @Test
    fun theFileMenuRenamesSharesOpensAndDeletesAsItsLabelsSay() {
        export("first.txt", 60_000); export("second.txt", 0)
        openFiles(); waitFor("files") { shown().size == 2 }
        fileMenu(0, "Rename")
        val rename = ShadowDialog.getLatestDialog()
        val field = rename.findViewById<EditText>(R.id.renamefileedittext)
        // The newest file is at position 0, and the field shows its name without the .txt
        // extension.
        assertEquals("second", field.text.toString())
        field.setText(""); with(screen) { rename.click(R.id.rename_button) }
        assertEquals(app.getString(R.string.file_name_empty), ShadowToast.getTextOfLatestToast())
        field.setText("first"); with(screen) { rename.click(R.id.rename_button) }
        assertEquals(app.getString(R.string.file_name_exists), ShadowToast.getTextOfLatestToast())
        field.setText("notes"); with(screen) { rename.click(R.id.rename_button) }
        // notes gets the .txt extension, and the two refused attempts changed nothing on disk.
        assertEquals(setOf("first.txt", "notes.txt"), folder.list()!!.toSet())
        waitFor("renamed row") { shown() == listOf("notes.txt", "first.txt") }

        fileMenu(1, "Share")
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("content://${app.packageName}.provider/documents/first.txt", share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())

        fileMenu(1, "Open")
        // No viewer is registered in this test, so Open ends in the toast.
        assertEquals("No text reader found", ShadowToast.getTextOfLatestToast())

        fileMenu(1, "Delete")
        with(screen) { ShadowDialog.getLatestDialog().click(R.id.confirm_button) }
        assertFalse(File(folder, "first.txt").exists())
        waitFor("row gone") { shown() == listOf("notes.txt") }
    }

    @Test
    fun searchFiltersFilesAndDeleteAllEmptiesTheFolder() {
        export("Invoice.pdf", 0); export("letter.txt", 1000)
        openFiles(); waitFor("files") { shown().size == 2 }
        screen.v<View>(R.id.toolbar_search_files).performClick()
        assertEquals(View.VISIBLE, screen.v<View>(R.id.clHeader).visibility)
        screen.v<EditText>(R.id.searchByformatEditTxt).setText("INVOICE")
        waitFor("filtered") { shown() == listOf("Invoice.pdf") }

        // Delete-all empties the whole folder, including letter.txt, which the INVOICE filter was
        // hiding.
        screen.v<View>(R.id.toolbar_delete_files).performClick()
        with(screen) { ShadowDialog.getLatestDialog().click(R.id.confirm_button) }
        assertEquals(0, folder.list()!!.size)
        waitFor("empty state") { screen.v<View>(R.id.empty_text).visibility == View.VISIBLE }
        assertEquals(emptyList<String>(), shown())
    }

    @Test
    fun leavingTheAppAndReturningAddsNoSecondFileSearch() {
        export("a.txt", 0)
        openFiles()
        val search = screen.v<EditText>(R.id.searchByformatEditTxt)
        // Counts only the file search watcher on this field, which a repeated start must not add
        // again.
        fun searches() = shadowOf(search).watchers.count { it is app.history2.ExportedFilesSearchWatcher }
        val before = searches()
        repeat(3) { screen.controller.pause().stop(); screen.controller.start().resume(); HistoryScreen.idle() }
        assertEquals(before, searches())
    }
}
