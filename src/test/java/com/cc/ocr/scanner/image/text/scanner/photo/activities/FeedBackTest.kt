/*
 * Exercises FeedBackActivity. Sending builds a multi-attachment mail carrying the chosen topics,
 * the typed text and the attached screenshots. Screenshots are added through the media permission
 * and MultipleGalleryPickerActivity. After repeated refusals the add button offers the app
 * settings instead. The fields initialise in order, so DeviceStorage.setUp in init runs before the
 * activity is built, and its FileProvider roots are forgotten after each test. The gallery helper
 * registers a MediaStore provider that answers every query with the given paths, all in one album.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.cc.ocr.scanner.image.text.scanner.photo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.cc.ocr.scanner.image.text.scanner.photo.DeviceStorage
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeedBackTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The public Pictures folder, created up front so the screenshot files can be written into it.
     */
    private val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
    init { DeviceStorage.setUp() }
    @After fun forgetRoots() = DeviceStorage.forgetFileProviderRoots()
    private val feedback = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Idles first so the RecyclerView has bound its rows. The !! fails the test if no holder
     * exists at position i.
     */
    private fun RecyclerView.row(i: Int) = idle().let { findViewHolderForAdapterPosition(i)!!.itemView }
    /**
     * Tapping historyContainer sends the mail. The started intent wraps the real send intent,
     * which is read back from its EXTRA_INTENT.
     */
    private fun send(): Intent {
        feedback.binding.historyContainer.performClick()
        return shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }
    /** The gallery as MediaStore lists it: two screenshots in one album. */
    private fun gallery(vararg paths: String) = ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
        override fun onCreate() = true
        // Ignores the URI, projection and selection. It returns one row per path, with DATA set to
        // that path and the bucket name fixed to Screenshots.
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)).apply { paths.forEach { addRow(arrayOf(it, "Screenshots")) } }
        override fun getType(u: Uri) = null
        override fun insert(u: Uri, v: ContentValues?) = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    })

    @Test
    fun sendsTheMailWithNothingChosenAndWithChosenTopics() {
        assertNull(feedback.findViewById(R.id.toolbar_premium)) // its toolbar has no Premium button
        val empty = send()
        assertEquals(Intent.ACTION_SEND_MULTIPLE, empty.action)
        assertEquals(listOf("feedback@mail.example"), empty.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Feedback", empty.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(empty.getStringExtra(Intent.EXTRA_TEXT)!!.contains("tags:[]"))
        // With nothing chosen, typed or attached, the mail still goes out, with an empty tag list
        // and an empty stream list.
        assertEquals(0, empty.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)

        val topics = feedback.binding.recyclerView as RecyclerView
        // Row 0 is toggled on and then off again, so only row 1 stays chosen. The expected tag
        // list holds just the featurerequest string.
        topics.row(0).performClick(); topics.row(1).performClick(); topics.row(0).performClick() // the first is chosen and dropped again
        (feedback.binding.emailInput as EditText).setText("Great app")
        val text = send().getStringExtra(Intent.EXTRA_TEXT)!!
        // The body is the typed message, a blank line, the tag list, a blank line, and then the
        // system info.
        assertTrue(text, text.startsWith("Great app\n\n tags:[${app.getString(R.string.featurerequest)}]\n\n SystemInfo("))
    }

    @Test
    fun addsScreenshotsFromThePickerRemovesOneAndSendsTheRest() {
        val shots = listOf("a.png", "b.png").map { File(pictures, it).apply { writeBytes(byteArrayOf(1)) }.path }
        gallery(*shots.toTypedArray())
        feedback.binding.icon.performClick()
        val request = shadowOf(feedback).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES) // the user allows it
        // The grant above does not call the activity back by itself, so the result is passed to
        // onRequestPermissionsResult directly. A granted result starts the picker for a result.
        feedback.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val pick = shadowOf(feedback).nextStartedActivityForResult
        assertEquals(MultipleGalleryPickerActivity::class.java.name, pick.intent.component!!.className)

        // The picker is built from the exact intent FeedBackActivity started, and FeedBackActivity
        // is set as its caller so it can return a result.
        val picker = Robolectric.buildActivity(MultipleGalleryPickerActivity::class.java, pick.intent).also { shadowOf(it.get()).setCallingActivity(feedback.componentName) }.setup().get()
        idle()
        val grid = picker.binding.imagesGrid
        grid.getChildAt(0).performClick(); grid.getChildAt(1).performClick()
        picker.binding.doneButton.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(shots.toSet(), shadowOf(picker).resultIntent.getStringArrayListExtra("image")!!.toSet())
        // The picker's result, with its paths under the "image" extra, is delivered to
        // FeedBackActivity against the original request.
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent); idle()

        val attached = feedback.binding.imagesRecyclerView as RecyclerView
        assertEquals(2, attached.adapter!!.itemCount)
        // The picker's order decides which file is first. So the removed path is read from
        // attachments, and the kept one is derived from it below.
        val first = feedback.attachments[0]
        attached.row(0).findViewById<View>(R.id.attachment_remove).performClick()
        val streams = send().getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The only stream left is the FileProvider URI of the kept file, under the authority made
        // of the package name plus ".provider".
        assertEquals(listOf(FileProvider.getUriForFile(app, "${app.packageName}.provider", File(shots.first { it != first }))), streams)
    }

    @Test
    fun afterTwoRefusalsTheAddButtonOffersTheAppSettings() {
        // Two denials are delivered in a row. The third tap then shows a dialog whose confirm
        // button opens this app's details settings.
        repeat(2) {
            feedback.binding.icon.performClick()
            val request = shadowOf(feedback).lastRequestedPermission
            feedback.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            idle()
        }
        feedback.binding.icon.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}
