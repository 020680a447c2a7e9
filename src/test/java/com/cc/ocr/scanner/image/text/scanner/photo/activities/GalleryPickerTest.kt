/*
 * Checks the image limits GalleryPickerActivity reads from its launch intent. Also follows
 * MainActivity's gallery button through the media permission to the folder picker, and from a
 * tapped image to ImagePreviewActivity. The second test fills TestMediaStore with three images in
 * two buckets, so the folder grouping and the images listed per folder can be counted.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.GridView
import android.widget.TextView
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.TestMediaStore
import com.cc.ocr.scanner.image.text.scanner.photo.textImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GalleryPickerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Builds a row straight from the adapter, so no layout pass is needed before reading it or
     * clicking it.
     */
    private fun GridView.row(position: Int): View = adapter.getView(position, null, this)

    @Test
    fun thePickerTakesTheCallersImageLimits() {
        val limits = Intent(app, GalleryPickerActivity::class.java).putExtra("KEY_LIMIT_MAX_IMAGE", 5).putExtra("KEY_LIMIT_MIN_IMAGE", 2)
        val picker = Robolectric.buildActivity(GalleryPickerActivity::class.java, limits).setup().get()
        // The maximum is read from a companion field and the minimum from the instance, and both
        // must match the extras.
        assertEquals(5 to 2, GalleryPickerActivity.maxImageCount to picker.minImageCount)
        limits.putExtra("KEY_LIMIT_MIN_IMAGE", 6) // above the maximum
        // A minimum of 6 against a maximum of 5 is rejected: the activity is already finishing
        // once setup returns.
        assertTrue(Robolectric.buildActivity(GalleryPickerActivity::class.java, limits).setup().get().isFinishing)
    }

    @Test
    fun galleryButtonAsksTheMediaPermissionOpensThePickerOfFoldersAndTheTappedImageOpensThePreview() {
        Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
        val (a, b, c) = listOf("a.png", "b.png", "c.png").map { textImage(it) }
        TestMediaStore.rows.apply { clear(); add(arrayOf(a.path, "Camera")); add(arrayOf(b.path, "Screenshots")); add(arrayOf(c.path, "Camera")) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Drains everything MainActivity started on launch, so the next started activity is the
        // one the gallery button opens.
        while (shadowOf(main).nextStartedActivity != null) { }
        main.findViewById<View>(R.id.gallery_button).performClick()
        val ask = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(READ_MEDIA_IMAGES), ask.requestedPermissions.toList())
        // Both read permissions are granted, though only the media one was requested.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, READ_MEDIA_IMAGES)
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(GalleryPickerActivity::class.java.name, opened.component!!.className)

        val picker = Robolectric.buildActivity(GalleryPickerActivity::class.java, opened).setup().get()
        val folders = picker.findViewById<GridView>(R.id.folderGrid)
        val images = picker.findViewById<GridView>(R.id.imageGrid)
        // Camera holds a and c and Screenshots holds b. Two folders are listed, and the grid first
        // shows the two Camera images.
        assertEquals(listOf("Camera", "Screenshots"), (0 until folders.adapter.count).map { folders.row(it).findViewById<TextView>(R.id.title_area).text.toString() })
        assertEquals(2, images.adapter.count)
        // Picking the second folder narrows the grid to b alone. The preview then receives b as a
        // file URI string.
        folders.row(1).performClick()
        assertEquals(1, images.adapter.count)
        images.row(0).performClick()

        val preview = shadowOf(picker).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(Uri.fromFile(b).toString(), preview.getStringExtra("picture"))
    }
}
