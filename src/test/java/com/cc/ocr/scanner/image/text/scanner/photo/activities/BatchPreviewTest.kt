/*
 * Tests the batch preview screen. batch() seeds the used-scan count in the "Apathy" preferences
 * under "state" and opens BatchPreviewActivity with the page paths in the "image" extra. The tests
 * cover thumbnails, cropping a selected page (request code 203), adding pages and the upgrade
 * banner. They also check a two-page scan that saves one history row with one batch row per page,
 * the offline toast and the free-limit dialog. The settings tab counter reads from the same
 * preference.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.history3.BatchRecord
import app.history3.HistoryRecord
import app.state.AppState
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.RealMediaStoreBitmap
import com.cc.ocr.scanner.image.text.scanner.photo.historyDao
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity
import com.cc.ocr.scanner.image.text.scanner.photo.textImage
import com.cc.ocr.scanner.image.text.scanner.photo.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RealMediaStoreBitmap::class])
class BatchPreviewTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun batch(vararg pages: String, scansUsed: Int = 0): BatchPreviewActivity {
        // commit writes the count synchronously, so the activity sees it when it is built.
        app.getSharedPreferences("Apathy", Context.MODE_PRIVATE).edit().putInt("state", scansUsed).commit()
        val intent = Intent(app, BatchPreviewActivity::class.java).putStringArrayListExtra("image", arrayListOf(*pages))
        // Activities started during setup are drained, so each test sees only what it triggers.
        return Robolectric.buildActivity(BatchPreviewActivity::class.java, intent).setup().get().also { while (shadowOf(it).nextStartedActivity != null) { } }
    }

    @Test
    fun pagesShowAsThumbnailsAndACroppedPageReplacesItsPlace() {
        // These pages are blank images; only their paths and count matter here.
        val pages = (1..3).map { textImage("p$it.png").path }
        val screen = batch(*pages.toTypedArray())
        val thumbnails = screen.findViewById<RecyclerView>(R.id.pages_list)
        assertEquals(3, thumbnails.adapter!!.itemCount)
        // Clicking the thumbnail at position 1 selects the second page as the one to crop.
        thumbnails.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        screen.findViewById<View>(R.id.crop_button).performClick()
        val crop = shadowOf(screen).nextStartedActivityForResult
        assertEquals(203, crop.requestCode)
        // The crop request carries the selected page as its source, inside the
        // CROP_IMAGE_EXTRA_BUNDLE bundle.
        assertEquals(Uri.fromFile(File(pages[1])), crop.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!.getParcelable<Uri>(CropImage.CROP_IMAGE_EXTRA_SOURCE))
        val cropped = Uri.parse("file:///cropped.png")
        val result = CropImage.ActivityResult(null, cropped, null, floatArrayOf(), Rect(), 0, Rect(), 1)
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        assertEquals(listOf(pages[0], "/cropped.png", pages[2]), AppState.imagePaths.map { Uri.parse(it).path })

        screen.findViewById<View>(R.id.add_image_button).performClick()
        val add = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(CropImageActivity::class.java.name, add.component!!.className)
        // Adding a page opens CropImageActivity for a result, with the page list passed as
        // image_list.
        assertEquals(pages, add.getStringArrayListExtra("image_list"))
        screen.getBinding().incBatch.upgradeBanner.performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun scanSendsEveryPageToVisionAndSavesOneBatch() {
        val screen = batch(textImage("one.png", "FIRST PAGE").path, textImage("two.png", "SECOND PAGE").path)
        screen.findViewById<View>(R.id.scan_button).performClick()
        var result: Intent? = null
        // The scan runs in the background, so the test waits until the result screen is started.
        waitUntil { result = shadowOf(screen).nextStartedActivity; result != null }

        assertEquals(ScanResultActivity::class.java.name, result!!.component!!.className)
        val progress = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.progress_text).text.toString()
        // The progress text ends at "(2/2)...", the last of two pages.
        assertEquals("(2/2)...", progress)
        // One batch scan adds 1 to the used count even with two pages.
        assertEquals(1, app.getSharedPreferences("Apathy", Context.MODE_PRIVATE).getInt("state", 0))
        val history = historyDao().getAllHistory().single() as HistoryRecord
        // Batch rows are looked up by the history row's id, which serves as the batch id.
        val records = historyDao().getBatchesByBatchId(history.id).map { it as BatchRecord }
        assertEquals(listOf("Image 1", "Image 2"), records.map { it.title })
        assertTrue(records[0].description.contains("FIRST PAGE") && records[1].description.contains("SECOND PAGE"))
        // matches needs the whole text to fit: each page adds "Image N: ", a newline, its text and
        // a newline, in page order.
        assertTrue(AppState.scannedText, Regex("Image 1: \\nFIRST PAGE\\nImage 2: \\nSECOND PAGE\\n").matches(AppState.scannedText!!))
    }

    @Test
    fun offlineTheScanOnlyAsksToTurnOnTheInternet() {
        val screen = batch(textImage("one.png", "FIRST PAGE").path)
        // A null active network makes the scan button refuse before any work starts.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        screen.findViewById<View>(R.id.scan_button).performClick()
        assertEquals(app.getString(R.string.turn_on_internet_to_connect_ai), (ShadowToast.getLatestToast().view as TextView).text)
        // The used count stays 0, since nothing was scanned.
        assertEquals(0, app.getSharedPreferences("Apathy", Context.MODE_PRIVATE).getInt("state", 0))
    }

    @Test
    fun atTheFreeLimitThePremiumDialogShowsAndSettingsShowTheCounter() {
        // Three scans used is the free limit here, as the "3/3" counter below shows.
        val screen = batch(textImage("one.png", "FIRST PAGE").path, scansUsed = 3)
        screen.findViewById<View>(R.id.scan_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val limit = ShadowDialog.getLatestDialog()
        // Cancel only closes the dialog; the next tap shows it again.
        limit.findViewById<View>(R.id.cancel_button).performClick()
        assertFalse(limit.isShowing)
        screen.findViewById<View>(R.id.scan_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(SubscriptionActivity::class.java.name, shadowOf(screen).nextStartedActivityForResult.intent.component!!.className)
        // Neither choice in the limit dialog saved a scan.
        assertTrue(historyDao().getAllHistory().isEmpty())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.settingFragment
        shadowOf(Looper.getMainLooper()).idle()
        // The settings counter reads the same "state" preference, shown as used over limit.
        assertEquals("3/3", main.findViewById<TextView>(R.id.counterText).text.toString())
    }
}
