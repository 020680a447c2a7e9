/*
 * Robolectric check of the home camera path from start to end. The camera button asks for CAMERA
 * and the grant is fed back. The image-capture intent is then answered by writing a rendered text
 * image into its EXTRA_OUTPUT uri and returning RESULT_OK. The test follows the
 * ImagePreviewActivity that MainActivity starts and checks that it gets that uri and that AppState
 * records the source. It then scans there, and the stored batch must contain the image's text.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.fragments

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import app.history3.BatchRecord
import app.state.AppState
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.RealMediaStoreBitmap
import com.cc.ocr.scanner.image.text.scanner.photo.TestMediaStore
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MainActivity
import com.cc.ocr.scanner.image.text.scanner.photo.historyDao
import com.cc.ocr.scanner.image.text.scanner.photo.scanIn
import com.cc.ocr.scanner.image.text.scanner.photo.textImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class HomeCameraTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup() takes MainActivity through create, start and resume. The loop then pops every
     * activity it started on launch, so the later reads of started activities see only what the
     * camera tap causes.
     */
    private fun home(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { main ->
        while (shadowOf(main).nextStartedActivity != null) { }
    }

    /**
     * Requires the last request to be for CAMERA alone and answers it with the same request code,
     * so the result array needs exactly one entry.
     */
    private fun answerCameraRequest(main: MainActivity, result: Int) {
        val ask = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(CAMERA), ask.requestedPermissions.toList())
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(result))
    }

    @Test
    fun cameraAsksPermissionTakesThePhotoAndItIsScanned() {
        // MediaStore's authority is "media", so registering TestMediaStore under it lets the
        // content resolver create the row whose uri the capture intent carries.
        Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
        val main = home()
        main.findViewById<View>(R.id.camera_button).performClick()
        answerCameraRequest(main, PackageManager.PERMISSION_GRANTED)

        // generateSequence stops at the first null, so if no started-for-result intent is an image
        // capture, first throws and the test fails.
        val camera = generateSequence { shadowOf(main).nextStartedActivityForResult?.intent }.first { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        val photo = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The camera app writes its picture into the MediaStore row the app inserted.
        app.contentResolver.openOutputStream(photo)!!.use { out -> textImage("shot.png", "CAMERA PHOTO").inputStream().use { it.copyTo(out) } }
        // The data intent is null, as for a capture with EXTRA_OUTPUT. The picture exists only at
        // photo, which the preview's extra must then name.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null)

        val preview = shadowOf(main).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(photo.toString(), preview.getStringExtra("picture"))
        assertEquals("Camera", AppState.scanSource)
        // The preview is built from the very intent MainActivity started, so it receives the
        // picture extra. single() fails unless exactly one batch exists under AppState.batchId.
        scanIn(Robolectric.buildActivity(ImagePreviewActivity::class.java, preview).setup().get())
        val text = (historyDao().getBatchesByBatchId(AppState.batchId).single() as BatchRecord).description
        // The message argument is the text itself, so a failure prints what was recognised.
        assertTrue(text, text.contains("CAMERA PHOTO"))
    }
}
