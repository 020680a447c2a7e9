package com.cc.ocr.scanner.image.text.scanner.photo.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.history3.BatchRecord
import app.history3.HistoryRecord
import app.state.AppState
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.RealMediaStoreBitmap
import com.cc.ocr.scanner.image.text.scanner.photo.historyDao
import com.cc.ocr.scanner.image.text.scanner.photo.scanIn
import com.cc.ocr.scanner.image.text.scanner.photo.textImage
import com.cc.ocr.scanner.image.text.scanner.photo.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RealMediaStoreBitmap::class])
class ImagePreviewTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        AppState.batchRecords.clear()
        AppState.scanSource = "Gallery"
    }

    private fun preview(picture: String) =
        Robolectric.buildActivity(ImagePreviewActivity::class.java, Intent(app, ImagePreviewActivity::class.java).putExtra("picture", picture)).setup().get()

    private fun scan(picture: String) = scanIn(preview(picture))

    private fun texts(view: View): String = if (view is ViewGroup) (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) } else (view as? TextView)?.text?.toString() ?: ""

    @Test
    fun scanSendsTheImageToVisionSavesItAndShowsTheText() {
        val picture = Uri.fromFile(textImage("page.png", "HELLO SCANNER")).toString()
        val result = scan(picture)

        assertEquals(ScanResultActivity::class.java.name, result.component!!.className)
        val history = historyDao().getAllHistory().single() as HistoryRecord
        assertEquals(picture, history.image)
        val page = historyDao().getBatchesByBatchId(history.id).single() as BatchRecord
        assertTrue(page.description, page.description.contains("HELLO SCANNER"))
        val screen = Robolectric.buildActivity(ScanResultActivity::class.java, result).setup().get()
        waitUntil { texts(screen.window.decorView).contains("HELLO SCANNER") }
    }

    @Test
    fun anImageWithoutTextIsStoredAsEmptyText() {
        scan(Uri.fromFile(textImage("blank.png")).toString())
        assertEquals("", (historyDao().getBatchesByBatchId(AppState.batchId).single() as BatchRecord).description)
    }
}
