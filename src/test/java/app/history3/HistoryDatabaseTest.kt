/*
 * Builds the app's history database the same way the app does and runs one scan's life through the
 * DAO. The test inserts two history rows and batch rows for batch ids 7 and 8, then checks
 * ordering, lookup by batch id and by file name, a rename, a delete and a full clear.
 */
package app.history3

import androidx.room.Room
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HistoryDatabaseTest {
    @Test
    fun storesRenamesAndDeletesScans() {
        // Built the way the app's code builds "My History".
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), HistoryDatabase::class.java, "My History")
            .fallbackToDestructiveMigration().allowMainThreadQueries().build()
        val dao = db.historyDao()
        // insert returns the new row id as a Long; it is kept as an Int to match HistoryRecord.id.
        val id = dao.insert(HistoryRecord("scan 1", "15/12/2026", 0, "file:///a.jpg")).toInt()
        dao.insert(HistoryRecord("scan 2", "15/12/2026", 0, "file:///b.jpg"))
        dao.insert(BatchRecord("Image 1", "first text", "file:///a.jpg", 0, 7))
        dao.insert(BatchRecord("Image 2", "second text", "file:///b.jpg", 0, 7))
        dao.insert(BatchRecord("Image 1", "other", "file:///c.jpg", 0, 8))

        // Later inserts come first: "scan 2" was inserted after "scan 1" but is listed before it.
        assertEquals(listOf("scan 2", "scan 1"), dao.getAllHistory().map { (it as HistoryRecord).fileName })
        // Only the two rows with batch id 7 come back, in insertion order; the row with id 8 is
        // left out.
        assertEquals(listOf("first text", "second text"), dao.getBatchesByBatchId(7).map { (it as BatchRecord).description })
        assertEquals(id, dao.findHistoryByFileName("scan 1").id)
        assertNull(dao.findHistoryByFileName("nothing"))

        dao.updateHistoryFileName(id, "renamed")
        // The rename changes only the name: the row found by its new name keeps its original
        // image.
        assertEquals("file:///a.jpg", dao.findHistoryByFileName("renamed").image)
        dao.deleteHistoryById(id)
        assertEquals(listOf("scan 2"), dao.getAllHistory().map { (it as HistoryRecord).fileName })
        dao.clearHistory()
        assertEquals(0, dao.getAllHistory().size)
        db.close()
    }
}
