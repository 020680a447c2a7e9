/*
 * Shows the device's images grouped by folder and lets the user open one in a preview. onCreate
 * resets the shared limits, checks the image read permission for the running API level, and then
 * either launches the permission request, shows a custom dialog, or calls loadImages when the
 * permission is already granted. loadImages queries MediaStore newest first, groups paths by
 * bucket name into the shared folders list, installs the folder adapter and shows folder 0;
 * onFolderSelected and showFolder fill currentImages for the chosen folder. The folder list,
 * selection, limits and live instance sit in the companion object, so they are shared across
 * instances and outlive each activity.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import app.history.AlbumAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import internal.coroutines.ActivityHelper
import callbacks.AlbumListener
import callbacks.FolderSelectListener
import com.bumptech.glide.Glide
import com.cc.ocr.scanner.image.text.scanner.photo.R
import app.databinding.DialogBinding
import app.databinding.GalleryPickerBinding
import app.history2.AlbumListAdapter
import app.handlers.ClickActionListener
import app.handlers.DialogDismissClickListener
import app.handlers.MultiActionClickListener
import model.AlbumFolder
import model.AlbumItem
import permissions.GalleryPermissionHandler
import java.io.File

class GalleryPickerActivity : AppCompatActivity(), View.OnClickListener,
    FolderSelectListener, AlbumListener {
    var folderAdapter: AlbumAdapter? = null
    var imageAdapter: AlbumListAdapter? = null
    /**
     * Images of the folder on screen; showFolder appends to it, so callers clear it first when
     * switching folders.
     */
    val currentImages: ArrayList<AlbumItem> = ArrayList()
    var minImageCount = 2
    var permissionDialogShown = false
    /**
     * Compared against 2 in onCreate to choose between launching the system request and showing
     * the custom dialog.
     */
    var permissionRequestCount = 0
    lateinit var binding: GalleryPickerBinding

    /**
     * Registered in a field initializer because registerForActivityResult must run before the
     * activity starts; results go to GalleryPermissionHandler with code 4.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        GalleryPermissionHandler(4, this)
    )

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GalleryPickerBinding.inflate(layoutInflater)

        setContentView (
            when (binding.priority) {
                0 -> {
                    binding.root

                }

                1 -> {
                    binding.root

                }


                else -> {
                    binding.root

                }

            }
        )
        // The static limits and selection are reset on each creation, before the intent extras
        // below can override them, because the companion fields outlive earlier instances.
        instance = this
        maxImageCount = 1
        minImageCount = 1
        selectedItems = ArrayList()

        // Keep the layout from growing with the system font scale
        val configuration: Configuration = resources.configuration
        val scale = 1.0
        // A font scale above 1.0 is clamped to 1.0 and scaledDensity is set equal to density, so
        // text stops growing with the system setting.
        if (configuration.fontScale > scale) {
            configuration.fontScale =
                scale.toFloat()
            val metrics = resources.displayMetrics
            val wm: WindowManager =
                getSystemService(WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = configuration.fontScale * metrics.density
            baseContext.resources
                .updateConfiguration(configuration, metrics)
        }

        // The permission checked is READ_EXTERNAL_STORAGE below API 33 and READ_MEDIA_IMAGES from
        // API 33 on, following the media permission split introduced in Android 13.
        if (ContextCompat.checkSelfPermission(this, if (Build.VERSION.SDK_INT < 33) "android.permission.READ_EXTERNAL_STORAGE" else "android.permission.READ_MEDIA_IMAGES") != PackageManager.PERMISSION_GRANTED) {
            Log.d("mysecond", " if 1")
            // The system request is launched while fewer than two requests are counted or once the
            // custom dialog has been shown; otherwise the custom dialog is shown, cannot be
            // cancelled, and sets permissionDialogShown so the next check goes back to the
            // launcher.
            if (this.permissionRequestCount < 2 || this.permissionDialogShown) {
                when {
                    Build.VERSION.SDK_INT < 33 -> {
                        val permissions =
                            arrayOf("android.permission.READ_EXTERNAL_STORAGE")
                        this.permissionLauncher.launch(permissions)
                    }

                    else -> {
                        val permissions =
                            arrayOf("android.permission.READ_MEDIA_IMAGES")
                        this.permissionLauncher.launch(permissions)
                    }
                }
            } else {
                val dialog: AlertDialog = AlertDialog.Builder(this).create()
                val dialogBinding: DialogBinding = DialogBinding.inflate(this.layoutInflater)
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.setView(dialogBinding.root)
                dialog.setCancelable(false)
                dialog.show()
                dialogBinding.cancelButton.setOnClickListener(DialogDismissClickListener(dialog, 2))
                dialogBinding.confirmButton.setOnClickListener(
                    ClickActionListener(
                        this, 2, dialog
                    )
                )
                this.permissionDialogShown = true
            }
        } else {
            loadImages()
        }
        val bundle: android.os.BaseBundle? = intent.extras
        if (bundle != null) {
            // Missing keys default to 10 and 1. finish() does not return from onCreate, so the
            // rest still runs; for example min 3 with max 2, or min 0, ends the activity.
            maxImageCount = bundle.getInt("KEY_LIMIT_MAX_IMAGE", 10)
            this.minImageCount = bundle.getInt("KEY_LIMIT_MIN_IMAGE", 1)
            if (this.minImageCount > maxImageCount) {
                finish()
            }
            if (this.minImageCount < 1) {
                finish()
            }

        }
        imageSizeConfig.setup(this)
        binding.doneLayout.setOnClickListener(
            MultiActionClickListener(1,
            this
        ))
        // Keeps the adapter that loadImages built when permission was already granted, and only
        // creates one otherwise.
        this.folderAdapter = this.folderAdapter ?: AlbumAdapter(this, folders, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared reference is cleared only if it still points at this activity, so a newer
        // instance created before this one is destroyed keeps its entry.
        if (instance === this) instance = null
    }
    fun loadImages() {
        val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        try {
            try {
                // Rows come newest first by DATE_TAKEN, so each folder's path list keeps that
                // order; a query that throws ends loadImages without changing folders.
                contentResolver.query(uri, projection, null, null,
                    MediaStore.Images.Media.DATE_TAKEN + " DESC")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                return
            }.use { cursor ->
                val columnIndexData: Int = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val columnIndexBucketName: Int =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                // folders is static, so it is emptied before regrouping to drop entries from an
                // earlier load.
                folders.clear()
                // Group the image paths by their bucket (folder) name
                while (cursor.moveToNext()) {
                    val path: String = cursor.getString(columnIndexData)
                    var found: Boolean
                    var i = 0
                    val size = folders.size
                    // This is a linear search for a folder with the same bucket name; found stays
                    // false when none matches. A folder with a null name never matches, so every
                    // image with a null bucket name gets its own folder.
                    while (true) {
                        // found is reset on every pass so that running off the end leaves it
                        // false, with i equal to size.
                        found = false
                        if (i >= size) {
                            break
                        }
                        if (folders[i].name != null && folders[i].name.equals(
                                cursor.getString(columnIndexBucketName)
                            )
                        ) {
                            found = true
                            break
                        }
                        i++
                    }
                    if (found) {
                        // The folder's path list is copied, extended and stored back. For bucket
                        // names Camera, Screenshots, Camera in that row order, the result is two
                        // folders: Camera with two paths and Screenshots with one.
                        val paths = ArrayList(folders[i].paths!!)
                        paths.add(path)
                        folders[i].paths = paths
                    } else {
                        val paths = ArrayList<String>()
                        paths.add(path)
                        val folder = AlbumFolder()
                        folder.name = cursor.getString(columnIndexBucketName)
                        folder.paths = paths
                        folders.add(folder)
                    }
                }
                folderAdapter = AlbumAdapter(this, folders, this)
                binding.folderGrid.adapter = folderAdapter
                // Folder 0 is the bucket of the newest image; with no images, showFolder finds no
                // match and only hides the progress bar.
                showFolder(0)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    override fun onClick(view: android.view.View?) {

    }

    override fun onFolderSelected(position: Int) {
        currentImages.clear()
        showFolder(position)
    }

    override fun onAlbumItemClick(picture: AlbumItem) {
        // The selection is emptied first, so when maxImageCount is above zero the size checks
        // below find zero items and the image opens in ImagePreviewActivity.
        selectedItems.clear()
        if (this.imageAdapter != null) {
            this.imageAdapter!!.notifyDataSetChanged()
        }
        if (this.folderAdapter != null) {
            this.folderAdapter!!.notifyDataSetChanged()
        }
        val message: String
        if (selectedItems.size < maxImageCount) {
            if (selectedItems.size >= 1) {
                var i = 0
                while (selectedItems.size > i) {
                    // Paths of the current selection are copied into the shared selectedPaths only
                    // to test for a duplicate; every branch clears it again.
                    selectedPaths.add(selectedItems[i].path)
                    i++
                }
                if (selectedPaths.contains(picture.path)) {
                    selectedPaths.clear()
                    message = this.getString(R.string.text_picture_exist)
                } else {
                    // The new item's position is the index it takes in selectedItems, starting at
                    // 0.
                    picture.position = selectedItems.size
                    selectedItems.add(picture)
                    selectedPaths.clear()
                    val imageView = View.inflate(this, R.layout.item_selected_image, null)
                        .findViewById<ImageView>(R.id.selected_image)
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    Glide.with(this).load(picture.path).placeholder(R.drawable.image_placeholder).into(imageView)
                    selectedPaths.clear()
                    return
                }
            } else {
                val arrayList: ArrayList<String?> = java.util.ArrayList<String?>()
                arrayList.add(picture.path)
                val intent = Intent(this, ImagePreviewActivity::class.java)
                intent.putExtra("picture", Uri.fromFile(File(picture.path)).toString())
                startActivity(intent)
                return
            }
        } else {
            // Reached when the selection already holds maxImageCount items; the toast then shows
            // the limit.
            message = this.getString(R.string.picture_max_num) + " " + maxImageCount + " " +
                    this.getString(R.string.picture_max_num)
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
    fun showFolder(position: Int) {
        binding.imageGrid.visibility = View.VISIBLE
        val size = folders.size
        // Only the index equal to position does any work, so a position outside 0 until
        // folders.size adds no images and leaves the image grid's adapter unchanged, while the
        // progress bar is still hidden.
        for (i in 0 until size) {
            if (position == i) {
                var imageIndex = 0
                val imageCount = folders[position].paths!!.size
                while (imageIndex < imageCount) {
                    currentImages.add(
                        AlbumItem(
                            folders[position].paths!![imageIndex], folders[position].paths!![imageIndex]
                        )
                    )
                  imageIndex++

                }
                // A fresh adapter over currentImages is installed on each call.
                imageAdapter = AlbumListAdapter(this, currentImages, this)
                binding.imageGrid.adapter = imageAdapter
                imageAdapter!!.notifyDataSetChanged()
            }
        }

        binding.progressBar.visibility = View.GONE
    }

companion object{
    /**
     * This holds the live activity in a static field; each onCreate overwrites it and onDestroy
     * clears it.
     */
    @SuppressLint("StaticFieldLeak")
    @JvmField
    var instance: GalleryPickerActivity? = null
    @JvmField
    val imageSizeConfig: ActivityHelper = ActivityHelper(28, 0)

    @JvmField
    val folders: ArrayList<AlbumFolder> = ArrayList()
    /**
     * Selection shared by every instance; onCreate replaces it with a new empty list.
     */
    @JvmField
    var selectedItems: ArrayList<AlbumItem> = ArrayList()
    // MultipleGalleryPickerActivity's name for the same selection.
    var selectedImages: ArrayList<AlbumItem> by ::selectedItems
    @JvmField
    var maxImageCount = 50

    /**
     * Scratch list for the duplicate check in onAlbumItemClick; it is empty between calls.
     */
    @JvmField
    val selectedPaths = ArrayList<String>()
}
}
