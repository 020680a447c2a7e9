/*
 * Drives the batch scan path from MainActivity through the multi-image picker to the batch
 * preview, with the picker reading TestMediaStore rows. For a free user, the batch button shows a
 * dialog first, and the picker opens only once the main looper runs. The picker caps the selection
 * at three and passes the kept paths to BatchPreviewActivity in the "image" extra. A premium user
 * reaches the picker at once, with no dialog.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.os.Looper
import android.view.View
import android.widget.GridView
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.TestMediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import subscription.Purchases

@RunWith(RobolectricTestRunner::class)
class MultipleGalleryPickerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun batchButtonOpensThePickerThreeImagesAtMostOneRemovedDoneOpensTheBatchPreview() {
        // Registered under the MediaStore authority, so the app's image queries read
        // TestMediaStore.rows.
        Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
        val paths = (1..4).map { "/sdcard/DCIM/p$it.png" }
        // Each row is a path and an album name, and all four share one album, which is why the
        // album grid later shows a single entry.
        TestMediaStore.rows.apply { clear(); paths.forEach { add(arrayOf(it, "Camera")) } }
        // Both the older storage permission and the newer media permission are granted, so
        // whichever one the app checks is held.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, READ_MEDIA_IMAGES)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // nextStartedActivity removes one intent per call, so this loop drains whatever
        // MainActivity started on launch and leaves only what the batch button starts.
        while (shadowOf(main).nextStartedActivity != null) { }
        main.findViewById<View>(R.id.batch_button).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // the interstitial's loading dialog
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(MultipleGalleryPickerActivity::class.java.name, opened.component!!.className)

        val picker = Robolectric.buildActivity(MultipleGalleryPickerActivity::class.java, opened).setup().get()
        assertEquals(1, picker.findViewById<GridView>(R.id.album_grid).adapter.count)
        val images = picker.findViewById<GridView>(R.id.image_grid)
        (0..3).forEach { images.adapter.getView(it, null, images).performClick() }
        assertEquals(app.getString(R.string.uptothree), ShadowToast.getTextOfLatestToast())
        val strip = picker.binding.selectedContainer
        assertEquals(3, strip.childCount)
        // Removing the entry at index 1 drops p2, leaving p1 and p3, which is exactly the list
        // BatchPreviewActivity must receive.
        strip.getChildAt(1).findViewById<View>(R.id.selectedItemContainer).performClick()
        assertEquals(2, strip.childCount)
        picker.findViewById<View>(R.id.doneButton).performClick()

        val batch = shadowOf(picker).nextStartedActivity
        assertEquals(BatchPreviewActivity::class.java.name, batch.component!!.className)
        assertEquals(listOf(paths[0], paths[2]), batch.getStringArrayListExtra("image"))
    }

    @Test
    fun forAPremiumUserTheBatchButtonSkipsTheAd() {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, READ_MEDIA_IMAGES)
        Purchases.buy()
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            while (shadowOf(main).nextStartedActivity != null) { }
            main.findViewById<View>(R.id.batch_button).performClick()
            assertEquals(MultipleGalleryPickerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            assertNull(ShadowDialog.getLatestDialog())
        } finally {
            Purchases.forget()
        }
    }
}
