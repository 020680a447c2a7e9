/*
 * setUp moves Robolectric's external storage root and clears FileProvider's cached roots; it runs
 * before any FileProvider use in a test.
 */
package com.cc.ocr.scanner.image.text.scanner.photo

import android.os.Environment
import androidx.core.content.FileProvider
import org.robolectric.shadows.ShadowEnvironment

/**
 * External storage laid out as on a device: the public folders (Documents, Pictures) lie in the external storage that the
 * FileProvider's external-path names. Each Robolectric test has its own folders, so the FileProvider's cached roots go too.
 */
object DeviceStorage {
    fun setUp() {
        // The parent of the public Documents folder is the directory that also holds Pictures, so
        // it becomes the external storage root.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).parentFile!!.toPath())
        forgetFileProviderRoots()
    }

    /**
     * sCache is a private static field, so it is read by reflection with a null receiver, then
     * emptied so the roots are rebuilt from the new storage.
     */
    fun forgetFileProviderRoots() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}
