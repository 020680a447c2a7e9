/*
 * Runs ImagePreviewActivity end to end. Scanning sends the image to the service at
 * vision.root.url, stores a history record with one page, and opens ScanResultActivity. Cropping
 * goes through CropImageActivity and replaces the image that is shown and later scanned. A failure
 * leaves the preview open with a toast. Native graphics mode and the RealMediaStoreBitmap shadow
 * let real bitmaps be drawn and decoded, so text drawn by textImage can be recognised. reset
 * clears the shared batch records and sets the source to Gallery before each test.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.history3.BatchRecord
import app.history3.HistoryRecord
import app.state.AppState
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.RealMediaStoreBitmap
import com.cc.ocr.scanner.image.text.scanner.photo.historyDao
import com.cc.ocr.scanner.image.text.scanner.photo.scanIn
import com.cc.ocr.scanner.image.text.scanner.photo.textImage
import com.cc.ocr.scanner.image.text.scanner.photo.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
import org.robolectric.shadows.ShadowToast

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

    /**
     * The picture extra is the only input. It holds a URI string, either a file URI or an http
     * one.
     */
    private fun preview(picture: String) =
        Robolectric.buildActivity(ImagePreviewActivity::class.java, Intent(app, ImagePreviewActivity::class.java).putExtra("picture", picture)).setup().get()

    private fun scan(picture: String) = scanIn(preview(picture))

    /**
     * Walks the view tree depth first and joins the text of every TextView with spaces. Leaves
     * that are not TextViews add an empty string.
     */
    private fun texts(view: View): String = if (view is ViewGroup) (0 until view.childCount).joinToString(" ") { texts(view.getChildAt(it)) } else (view as? TextView)?.text?.toString() ?: ""

    @Test
    fun scanSendsTheImageToVisionSavesItAndShowsTheText() {
        val picture = Uri.fromFile(textImage("page.png", "HELLO SCANNER")).toString()
        val result = scan(picture)

        assertEquals(ScanResultActivity::class.java.name, result.component!!.className)
        // single() fails unless exactly one history row was written. The record must keep the
        // picture URI exactly as it was passed in.
        val history = historyDao().getAllHistory().single() as HistoryRecord
        assertEquals(picture, history.image)
        // The page is looked up by the history record's id, which ties the batch to its history
        // entry.
        val page = historyDao().getBatchesByBatchId(history.id).single() as BatchRecord
        assertTrue(page.description, page.description.contains("HELLO SCANNER"))
        val screen = Robolectric.buildActivity(ScanResultActivity::class.java, result).setup().get()
        // Waits instead of asserting at once, so text filled in after setup has returned still
        // counts.
        waitUntil { texts(screen.window.decorView).contains("HELLO SCANNER") }
    }

    @Test
    fun cropOpensTheCropperAndTheCroppedImageIsScanned() {
        val original = Uri.fromFile(textImage("page.png", "WHOLE PAGE"))
        val preview = preview(original.toString())
        preview.findViewById<View>(R.id.crop_layout).performClick()
        // Drains the requests the crop tap started until it reaches the one with request code 203,
        // skipping any others.
        val crop = generateSequence { shadowOf(preview).nextStartedActivityForResult }.first { it.requestCode == 203 }
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
        assertEquals(original, crop.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!.getParcelable<Uri>(CropImage.CROP_IMAGE_EXTRA_SOURCE))

        // A crop error (204) keeps the image; a crop result replaces it on the screen and in the scan.
        val image = preview.findViewById<ImageView>(R.id.preview_image)
        val shown = image.drawable
        shadowOf(preview).receiveResult(crop.intent, CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, Intent())
        // The same drawable object is still shown: the error result left the image untouched.
        assertSame(shown, image.drawable)
        val croppedFile = textImage("cropped.png", "CROPPED PART")
        val cropped = Uri.fromFile(croppedFile)
        // The original is the page and the result URI is the cropped file. The remaining fields
        // are empty or zero.
        val result = CropImage.ActivityResult(original, cropped, null, floatArrayOf(), Rect(), 0, Rect(), 1)
        shadowOf(preview).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        // sameAs compares pixels, so the shown bitmap must match the decoded cropped file.
        assertTrue((image.drawable as BitmapDrawable).bitmap.sameAs(BitmapFactory.decodeFile(croppedFile.path)))
        scanIn(preview)
        // The scan leaves AppState.batchId pointing at the batch it wrote. The stored page must
        // carry the cropped URI, not the original.
        val page = historyDao().getBatchesByBatchId(AppState.batchId).single() as BatchRecord
        assertEquals(cropped.toString(), page.batchImage)
        assertTrue(page.description, page.description.contains("CROPPED PART"))
    }

    @Test
    fun anImageWithoutTextIsStoredAsEmptyText() {
        scan(Uri.fromFile(textImage("blank.png")).toString())
        // A blank image still produces one stored page. Its description is the empty string.
        assertEquals("", (historyDao().getBatchesByBatchId(AppState.batchId).single() as BatchRecord).description)
    }

    /** A failed download or scan leaves the preview open with a message; no result screen opens. */
    @Test
    fun aFailedDownloadOrScanStaysOnThePreviewWithAMessage() {
        // Drains earlier started activities and resets toasts first. It then waits for either the
        // expected toast or any new activity, and requires that no activity started.
        fun failsWith(preview: Activity, message: String, button: Int = R.id.scan_button) {
            while (shadowOf(preview).nextStartedActivity != null) { }
            ShadowToast.reset()
            preview.findViewById<View>(button).performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() == message || shadowOf(preview).peekNextStartedActivity() != null }
            assertNull(shadowOf(preview).peekNextStartedActivity())
        }
        AppState.scanSource = "Image URL"
        // An http address on the local host under the Image URL source. The download is expected
        // to fail from both the scan and the crop buttons.
        failsWith(preview("http://127.0.0.1:1/page.png"), "Image download failed")
        failsWith(preview("http://127.0.0.1:1/page.png"), "Image download failed", R.id.crop_layout)
        AppState.scanSource = "Gallery"
        val root = System.getProperty("vision.root.url")
        // Points the service URL at the local host for this case only. finally restores the
        // earlier value, so later tests use it again.
        System.setProperty("vision.root.url", "http://127.0.0.1:1/")
        try { failsWith(preview(Uri.fromFile(textImage("page.png", "HELLO")).toString()), "Scan failed") }
        finally { System.setProperty("vision.root.url", root) }
    }
}
