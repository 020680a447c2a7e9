/*
 * Drives the home screen's camera button through the permission flow. Two requests answered with a
 * denial open no dialog. On the third tap a dialog appears instead of a request. Cancel closes it
 * and starts nothing. Confirm starts the system's app details screen for this package and closes
 * the dialog.
 */
package app.handlers

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.state.AppState
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MainActivity
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HomeFragment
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

@RunWith(RobolectricTestRunner::class)
class PermissionSettingsTest {
    @Test
    fun afterTwoCameraDenialsTheDialogOpensTheAppsSettingsOrCloses() {
        AppState.isFirstLaunch = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The home screen is the first fragment in the child manager of the NavHostFragment held
        // in mainHostFragment.
        val home = (main.supportFragmentManager.findFragmentById(R.id.mainHostFragment) as NavHostFragment)
            .childFragmentManager.fragments.first() as HomeFragment
        repeat(2) {
            home.binding.cameraButton.performClick()
            val request = shadowOf(main).lastRequestedPermission
            // Each round answers the latest request with a single PERMISSION_DENIED, matching the
            // one permission requested.
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNull(ShadowDialog.getLatestDialog())
        shadowOf(main).clearNextStartedActivities() // the two system permission requests

        // After two denials the tap shows the dialog, and the test reads it from ShadowDialog
        // rather than from a permission request.
        home.binding.cameraButton.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.cancel_button).performClick()
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(main).nextStartedActivity)

        // After a cancel, the next tap opens the dialog again, so confirm can be tested on a fresh
        // one.
        home.binding.cameraButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_button).performClick()
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent names this app through a package: URI built from the application's
        // package name.
        assertEquals(Uri.fromParts("package", RuntimeEnvironment.getApplication().packageName, null), settings.data)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
