package app.history2

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.state.AppState
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MainActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.WebsiteScanActivity
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HomeFragment
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog

/** Website scan: the home screen's website button, the link form, the fetch of the page. */
@RunWith(RobolectricTestRunner::class)
class UrlInputTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the main screen, taps the website button and returns the link form it shows. */
    private fun openLinkForm(): UrlInputFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // HomeFragment sits in a child fragment manager, so every top-level fragment's children
        // are searched for the first match.
        val home = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .first { it is HomeFragment } as HomeFragment
        home.getBinding().translateButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).clearNextStartedActivities() // the launch paywall MainActivity opens
        return main.supportFragmentManager.findFragmentById(R.id.fragment_overlay) as UrlInputFragment
    }

    private fun submit(form: UrlInputFragment, link: String) {
        form.binding.urlEditText.setText(link)
        form.binding.submitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The fetch runs in the background; the screen it opens is started from the main looper. */
    private fun awaitStart(): Intent {
        // The deadline is 20 seconds of wall time. Each round checks once for a started activity,
        // then moves the main looper's clock 100 ms forward so posted work can run.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(app).nextStartedActivity?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        throw AssertionError("no screen started")
    }

    @Test
    fun fetchesThePageAndShowsItsText() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The context is bound at "/", so it answers every path, including /page.
        server.createContext("/") { exchange ->
            val page = "<html><head><title>Local</title></head><body><p>Hello from the page</p></body></html>".toByteArray()
            exchange.sendResponseHeaders(200, page.size.toLong())
            exchange.responseBody.use { it.write(page) }
        }
        server.start()
        try {
            val form = openLinkForm()
            assertEquals("Website Scan", AppState.scanSource)
            submit(form, "http://127.0.0.1:${server.address.port}/page")
            assertEquals(WebsiteScanActivity::class.java.name, awaitStart().component!!.className)
            // The title "Local" and the paragraph text are joined by one space.
            assertEquals("Local Hello from the page", AppState.extractedText)
            // loadingDialog is set once a fetch starts and is closed by the time the next screen
            // opens.
            assertFalse(form.loadingDialog!!.isShowing)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun acceptsALinkWithSeveralPathPartsOrCapitals() {
        val form = openLinkForm()
        for (link in listOf("http://example.com/docs/page", "HTTPS://EXAMPLE.COM")) {
            form.binding.urlEditText.setText(link)
            // Clickability follows validation as the text changes, with no submit: several path
            // segments and an upper-case scheme and host both pass.
            assertTrue(link, form.binding.submitButton.isClickable)
        }
    }

    @Test
    fun refusesBadLinksAddsHttpsAndWarnsOffline() {
        val form = openLinkForm()
        submit(form, "not a link")
        assertEquals(View.VISIBLE, form.binding.errorMessage.visibility)
        assertFalse(form.binding.submitButton.isClickable)

        // Hiding the message first makes the next assertion prove that this submit showed it
        // again.
        form.binding.errorMessage.visibility = View.GONE
        // A link ending in an image extension is refused on this form, even with a valid scheme.
        submit(form, "http://127.0.0.1/photo.PNG")
        assertEquals(View.VISIBLE, form.binding.errorMessage.visibility)
        assertNull(form.loadingDialog) // nothing fetched

        // Without a scheme https:// is put in front; a page that can't be fetched opens the empty state.
        submit(form, "127.0.0.1:1/page")
        // form.url keeps the link as it was sent, after the prefix was added.
        assertEquals("https://127.0.0.1:1/page", form.url)
        assertEquals(WebsiteScanActivity::class.java.name, awaitStart().component!!.className)
        assertEquals("", AppState.extractedText)

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the form report no connection before any fetch.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        submit(form, "http://127.0.0.1/page")
        val popup = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.no_internet_connection_available_please_turn_on_the_internet_and_try_again),
            popup.findViewById<TextView>(android.R.id.message).text.toString())
    }
}
