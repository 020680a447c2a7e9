/*
 * Robolectric tests of the image-link screen. Real images are drawn by textImage and served over a
 * local HttpServer. linkScreen clears any started activities, taps the image-URL button and
 * returns the UrlInputFragment2 overlay. Done passes the link to ImagePreviewActivity in the
 * "picture" extra. The preview downloads the image, and scanIn runs the scan. Results are read
 * back from the history database by AppState.batchId. Other tests cover cropping before the scan,
 * the done button losing its clickable state when the link is cleared, and the error state for an
 * empty link.
 */
package app.history2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import app.history3.BatchRecord
import app.history3.HistoryRecord
import app.state.AppState
import com.canhub.cropper.CropImage
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.RealMediaStoreBitmap
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MainActivity
import com.cc.ocr.scanner.image.text.scanner.photo.historyDao
import com.cc.ocr.scanner.image.text.scanner.photo.scanIn
import com.cc.ocr.scanner.image.text.scanner.photo.textImage
import com.cc.ocr.scanner.image.text.scanner.photo.waitUntil
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RealMediaStoreBitmap::class])
class ImageUrlTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A fresh MainActivity is built for every test, because JUnit creates a new instance of the
     * class per test method.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The image-URL button, past the interstitial (no fill), shows the link screen. */
    private fun linkScreen(): UrlInputFragment2 {
        // The loop drains every queued started activity, such as a launch screen, so later
        // nextStartedActivity reads see only what the test triggers.
        while (shadowOf(main).nextStartedActivity != null) { }
        main.findViewById<View>(R.id.image_url_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Image URL", AppState.scanSource)
        // The link screen is shown as an overlay in fragment_overlay, not as a started activity.
        return main.supportFragmentManager.findFragmentById(R.id.fragment_overlay) as UrlInputFragment2
    }

    /**
     * Port 0 lets the system pick a free port, which the tests read back from server.address.port.
     * Only /web.png is served, with the content length set to the file's byte count.
     */
    private fun serve(image: File): HttpServer {
        val png = image.readBytes()
        return HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/web.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { out -> out.write(png) } }
            start()
        }
    }

    @Test
    fun aLinkWithoutSchemeOpensThePreviewAndTheImageIsDownloadedThenScanned() {
        val server = serve(textImage("web.png", "WEB IMAGE"))
        val link = linkScreen()
        link.binding.urlEditText.setText("127.0.0.1:${server.address.port}/web.png")
        link.binding.doneButton.performClick()

        val opened = shadowOf(main).nextStartedActivity
        assertEquals("http://127.0.0.1:${server.address.port}/web.png", opened.getStringExtra("picture"))
        // The preview is built from the captured intent, so the download and scan run against the
        // live server. The server is stopped only once scanIn returns.
        scanIn(Robolectric.buildActivity(ImagePreviewActivity::class.java, opened).setup().get())
        server.stop(0)
        val saved = File(Uri.parse((historyDao().getAllHistory().single() as HistoryRecord).image).path!!)
        // The downloaded image is kept in the app's private "Image to Text" directory, which is
        // checked through the file path of the single history record.
        assertEquals(app.getDir("Image to Text", Context.MODE_PRIVATE), saved.parentFile)
        val text = (historyDao().getBatchesByBatchId(AppState.batchId).single() as BatchRecord).description
        assertTrue(text, text.contains("WEB IMAGE"))
    }

    @Test
    fun aCroppedLinkedImageScansTheCrop() {
        val server = serve(textImage("web.png", "FIRST LINE", "SECOND LINE"))
        val link = linkScreen()
        link.binding.urlEditText.setText("http://127.0.0.1:${server.address.port}/web.png")
        link.binding.doneButton.performClick()
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        preview.findViewById<View>(R.id.crop_layout).performClick()
        var crop: ShadowActivity.IntentForResult? = null
        // The crop activity is started asynchronously, so the test polls until a result request
        // with code 203 appears.
        waitUntil { crop = shadowOf(preview).nextStartedActivityForResult; crop?.requestCode == 203 }
        // The result points at a new image holding only "FIRST LINE", so the scan can show whether
        // it read the crop or the full download.
        val result = CropImage.ActivityResult(null, Uri.fromFile(textImage("cropped.png", "FIRST LINE")), null, floatArrayOf(), Rect(), 0, Rect(), 1)
        shadowOf(preview).receiveResult(crop!!.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        scanIn(preview)
        server.stop(0)
        val text = (historyDao().getBatchesByBatchId(AppState.batchId).single() as BatchRecord).description
        assertTrue(text, text.contains("FIRST LINE") && !text.contains("SECOND"))
    }

    @Test
    fun clearingALoadedImageLinkTurnsDoneOff() {
        val server = serve(textImage("web.png", "WEB IMAGE"))
        val link = linkScreen()
        link.binding.urlEditText.setText("http://127.0.0.1:${server.address.port}/web.png")
        // The done button is checked only after the sample image has loaded, since the test waits
        // for the drawable before asserting clickability.
        waitUntil { link.binding.sampleImageView.drawable != null }
        server.stop(0)
        assertTrue(link.binding.doneButton.isClickable)
        link.binding.urlEditText.setText("")
        // Clearing the text turns the button off at once, with no looper idle needed.
        assertFalse(link.binding.doneButton.isClickable)
    }

    @Test
    fun anEmptyLinkShowsTheErrorState() {
        val link = linkScreen()
        // inputLayout's selected state is the error flag, so it must start unselected.
        assertFalse(link.binding.inputLayout.isSelected)
        link.binding.doneButton.performClick()
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(link.binding.inputLayout.isSelected)
        // An empty link starts nothing and leaves the progress bar gone, meaning no download
        // began.
        assertEquals(View.GONE, link.binding.progressBar.visibility)
    }
}
