/*
 * Shared helpers for the scan tests. textImage writes PNGs with printed text for the scanner to
 * read. waitUntil and scanIn pump the main looper while background work runs in real time.
 * historyDao opens the same database file the app writes. TestMediaStore serves fixed picker rows
 * and camera files. RealMediaStoreBitmap decodes real images through a shadow.
 * scrolledFullyIntoView checks layout reachability.
 */
package com.cc.ocr.scanner.image.text.scanner.photo

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import androidx.room.Room
import app.history3.HistoryBatchDao
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Images with printed text (NATIVE graphics mode), a MediaStore the pickers query, waiting for background work, and scrolling a view into sight. */
fun textImage(name: String, vararg lines: String): File {
    val bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    val paint = Paint().apply { color = Color.BLACK; textSize = 72f; isAntiAlias = true }
    lines.forEachIndexed { i, line -> canvas.drawText(line, 40f, 160f + i * 130f, paint) }
    // The file goes into the app's filesDir under the given name, replacing any earlier file of
    // that name; PNG is lossless, so the quality argument has no effect.
    return File(RuntimeEnvironment.getApplication().filesDir, name).apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
}

/** Idles the main looper until [done] holds (background coroutines and the Vision stand-in take real time). */
fun waitUntil(seconds: Int = 40, done: () -> Boolean) {
    // Multiplying by 1000L keeps the arithmetic in Long.
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done()) {
        // check throws IllegalStateException with "timed out" once the wall-clock deadline passes
        // with done still false.
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        // The short sleep gives real background threads time between idles of the main looper.
        Thread.sleep(50)
    }
}

/** Taps the preview's scan button and waits for the result screen to be started; returns its intent. */
fun scanIn(preview: Activity): Intent {
    // Queued started activities are drained first, so the activity returned is the one the scan
    // button starts.
    while (shadowOf(preview).nextStartedActivity != null) { }
    preview.findViewById<View>(R.id.scan_button).performClick()
    var next: Intent? = null
    waitUntil { next = shadowOf(preview).nextStartedActivity; next != null }
    return next!!
}

/**
 * Every call builds a new Room instance on the app's "My History" file, so it sees what the app's
 * own instance wrote.
 */
fun historyDao(): HistoryBatchDao = Room.databaseBuilder(RuntimeEnvironment.getApplication(), HistoryDatabase::class.java, "My History")
    .allowMainThreadQueries().build().historyDao()

/** MediaStore's images (authority "media"): the rows (path, folder) the pickers list; a camera row's file. */
class TestMediaStore : ContentProvider() {
    companion object {
        /**
         * The rows live in a companion object, so they are shared across tests in the same process
         * until something clears them.
         */
        val rows = ArrayList<Array<String>>()
        /**
         * The file name is "media-" plus the URI's last path segment; an id of 1 maps to media-1.
         */
        fun fileOf(uri: Uri) = File(RuntimeEnvironment.getApplication().filesDir, "media-" + uri.lastPathSegment)
    }
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
        MatrixCursor(arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME)).apply { rows.forEach { addRow(it) } }
    // Every insert returns the same id, 1, so every camera file resolves to the same media-1 file
    // in openFile.
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, 1)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode))
    override fun getType(uri: Uri) = "image/png"
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}

/** Robolectric's MediaStore shadow hands out a blank 100x100 bitmap even in NATIVE mode: read the image as Android does. */
@Implements(MediaStore.Images.Media::class)
object RealMediaStoreBitmap {
    @JvmStatic @Implementation
    fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap = resolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
}

/** Scrolls [view] on screen as far as its parents let it, and tells whether it is then shown whole. */
fun scrolledFullyIntoView(view: View): Boolean {
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    val shown = Rect()
    // Only the height is compared: a view clipped from the side still counts as shown whole.
    return view.getGlobalVisibleRect(shown) && shown.height() == view.height
}
