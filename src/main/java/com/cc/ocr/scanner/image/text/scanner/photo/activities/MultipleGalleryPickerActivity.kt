/*
 * Lets the user pick several images from the device's MediaStore, browsing them grouped by bucket
 * (album) name, and hands their file paths to the next screen. onCreate clears the shared
 * selection list `GalleryPickerActivity.selectedImages`, fills the static `albums` list from a
 * cursor query and shows album 0. Folder and image taps come back through the listener callbacks:
 * `onFolderSelected` swaps the visible images, and `onAlbumItemClick` appends to the shared
 * selection and adds a thumbnail to a horizontal strip. The done button either returns the paths
 * as a result or starts `BatchPreviewActivity`. The selection limit lives in the static
 * `maxSelection`, so it is reset on each onCreate before the intent extras may override it.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.GridView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import callbacks.AlbumListener
import callbacks.FolderSelectListener
import com.bumptech.glide.Glide
import com.cc.ocr.scanner.image.text.scanner.photo.R
import androidx.core.content.ContextCompat
import app.databinding.ScreenLayoutBinding
import app.history2.AlbumListAdapter
import app.handlers.ActionClickListener
import app.handlers.MultiActionClickListener
import app.history.AlbumAdapter
import model.AlbumFolder
import model.AlbumItem

class MultipleGalleryPickerActivity : AppCompatActivity(), View.OnClickListener,FolderSelectListener,AlbumListener {

    /**
     * Built by hand in onCreate from the inflated root and its looked-up children, so it must not
     * be touched before onCreate runs.
     */
    lateinit var binding: ScreenLayoutBinding
    private var galleryAdapter: AlbumAdapter? = null
    var previewAdapter: AlbumListAdapter? = null
    /**
     * Height in pixels given to the selected-thumbnail strip, computed once in onCreate.
     */
    private var scrollHeight = 0

    companion object {
        /**
         * Shared across instances; each onCreate with permission clears and refills it, so an
         * older picker's grid sees the new content.
         */
        val albums = ArrayList<AlbumFolder>()
        /**
         * Scratch list used only for the duplicate check in onAlbumItemClick; it is emptied after
         * each use.
         */
        val selectedPaths = ArrayList<String>()
        // Only the live picker; onDestroy clears it.
        @JvmField var instance: MultipleGalleryPickerActivity? = null
        /**
         * Upper bound on how many images may be selected; onCreate sets it to 3, and intent extras
         * may override it.
         */
        var maxSelection: Int = 3

    }

    private val imageItems = ArrayList<AlbumItem>()

    /**
     * Read from extras only to validate the limits; the done button does not enforce it.
     */
    private var minSelection = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; required then throws a NullPointerException naming the resource
        // if any expected child view is absent.
        val rootView = layoutInflater.inflate(2131558434, null, false)
        // Looks up a child view the layout must contain
        fun required(id: Int): View = ViewBindings.findChildViewById<View>(rootView, id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val firstLayout = required(2131361888) as ConstraintLayout
        val secondLayout = required(2131361911) as ConstraintLayout
        val thirdLayout = required(2131362003) as ConstraintLayout
        val doneButton = required(2131362068) as TextView
        val firstLinearLayout = required(2131362155) as LinearLayout
        val firstGrid = required(2131362175) as GridView
        val secondGrid = required(2131362176) as GridView
        val fourthLayout = required(2131362181) as ConstraintLayout
        val scrollView = required(2131362193) as HorizontalScrollView
        val fifthLayout = required(2131362234) as ConstraintLayout
        val imageView = required(2131362235) as ImageView
        val secondLinearLayout = required(2131362231) as LinearLayout
        val thirdLinearLayout = required(2131362232) as LinearLayout
        val progressBar = required(2131362433) as ProgressBar
        required(2131362492) as TextView
        val firstLabel = required(2131362525) as TextView
        val secondLabel = required(2131362667) as TextView
        binding = ScreenLayoutBinding(
            rootView as ConstraintLayout, firstLayout, secondLayout, thirdLayout, doneButton,
            firstLinearLayout, firstGrid, secondGrid, fourthLayout, scrollView, fifthLayout,
            imageView, secondLinearLayout, thirdLinearLayout, progressBar, firstLabel, secondLabel
        )
        // Clamps a larger system font scale to 1.0 and recomputes scaledDensity from it, so
        // sp-sized text renders no bigger than dp-sized content on this screen.
        val config = resources.configuration
        if (config.fontScale > 1.0f) {
            config.fontScale = 1.0f
            val metrics = resources.displayMetrics
            val wm = getSystemService(WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = config.fontScale * metrics.density
            baseContext.resources.updateConfiguration(config, metrics)
        }
        setContentView(binding.root)
        instance = this
        // Reset before the extras are read; with no extras bundle the limit stays 3 and the
        // minimum stays 1.
        maxSelection = 3
        minSelection = 1
        binding.doneButton.visibility = View.VISIBLE
        binding.container.visibility = View.VISIBLE

        // A fresh list, so images picked in an earlier session don't count toward the limit or the
        // title.
        GalleryPickerActivity.selectedImages = ArrayList()
        //check read permission for images
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

        // Without the permission no query runs, albums keeps whatever it held before, and the
        // images grid gets no adapter here.
        val checkPermission = ContextCompat.checkSelfPermission(this,permission )

        if (checkPermission == PackageManager.PERMISSION_GRANTED) {
            val projection = arrayOf(
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            )

            // Rows come newest first, so each album's paths are newest first and albums appear in
            // order of their newest image; any exception is printed and onCreate carries on.
            try {
                //get images
                contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    "datetaken DESC"
                ).use { cursor ->
                    val imagePathCol = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    val bucketCol =
                        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)


                    // Holds the index of the matched album; it is only read after the search below
                    // has set it.
                    var albumPos = 0
                    albums.clear()
                    while (cursor.moveToNext()) {
                        var alreadyCreatedFolder = false
                        val imagePath: String = cursor.getString(imagePathCol)
                        //check if alraedy folder exist
                        for (i in 0 until albums.size) {
                            // Linear search by bucket name; a row whose bucket name is null never
                            // matches, so each such image starts an album of its own.
                            if (albums[i].bucketName != null &&
                                albums[i].bucketName.equals(cursor.getString(bucketCol))
                            ) {
                                albumPos = i
                                alreadyCreatedFolder = true
                                break
                            }
                        }
                        if (alreadyCreatedFolder) {
                            // The path list is copied, extended and reassigned rather than
                            // appended in place.
                            val albumImges = ArrayList(albums[(albumPos)].paths!!)
                            albumImges.add(imagePath)
                            albums[(albumPos)].paths = albumImges
                        } else {
                            val imgList = ArrayList<String>()
                            imgList.add(imagePath)
                            val album = AlbumFolder()
                            album.bucketName = cursor.getString(bucketCol)
                            album.paths = imgList
                            albums.add(album)
                        }
                    }

                    // The activity is passed as listener, so album taps arrive in
                    // onFolderSelected.
                    galleryAdapter = AlbumAdapter(this, albums,this)
                    binding.albumsGrid.adapter = galleryAdapter
                    // Opens the first album; with no albums nothing is added and only the progress
                    // bar is hidden.
                    showAlbumImages(0)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }


        // Check if any intent extras are passed
        val extras = intent.extras
        if (extras != null) {
            // Defaults apply when a bundle exists without the keys: max 100, min 1.
            maxSelection = extras.getInt("KEY_LIMIT_MAX_IMAGE", 100)
            minSelection = extras.getInt("KEY_LIMIT_MIN_IMAGE", 1)

            // If the minimum selection is greater than the maximum, finish the activity
            if (minSelection > maxSelection) {
                // finish() only schedules closing; the rest of onCreate still runs.
                finish()
            }

            // If the minimum selection is less than 1, finish the activity
            if (minSelection < 1) {
                finish()
            }
        }
        val displayMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenHeight = displayMetrics.heightPixels
        val scrollLayoutHeightPx = screenHeight.toFloat() / 100 * 25; // 25% of the screen height
        // Integer steps truncate: a 2120 px screen gives 530.0, toInt 530, 530/100 = 5, times 80 =
        // 400 px.
        scrollHeight =
            scrollLayoutHeightPx.toInt() / 100 * 80
        
        binding.nextButton.setOnClickListener(
            MultiActionClickListener(
                4, this
            )
        )
        binding.doneButton.setOnClickListener(this)
        binding.scrollView.layoutParams.height = scrollHeight
        galleryAdapter = galleryAdapter ?: AlbumAdapter(this, albums,this)

        // Update the selection title
        updateSelectionTitle()

    }

    /**
     * Appends the chosen album's paths to imageItems, each as an AlbumItem with an empty second
     * value; it never clears the list, so callers must. A position outside albums adds nothing.
     */
    private fun showAlbumImages(position: Int) {
        previewAdapter = AlbumListAdapter(this,imageItems,this)
        binding.imagesGrid.adapter = previewAdapter
        binding.imagesGrid.visibility = View.VISIBLE
        //get images
        for (i in albums.indices) {
            if (position == i) {
                for (k in 0 until albums[position].paths!!.size) {
                    imageItems.add(
                        AlbumItem(
                            albums[position].paths!![k],
                            ""
                        )
                    )
                }
            }
        }//end for loop all the albums

        previewAdapter!!.notifyDataSetChanged()
        binding.progressBar.visibility = View.GONE

    }

    /**
     * Shows the resource string, " > " and the current count, e.g. with two picked it ends in ">
     * 2".
     */
    fun updateSelectionTitle() {
        binding.selectionTitle.text =
            "${resources.getString(2132017485)} > ${GalleryPickerActivity.selectedImages.size}"
    }

    override fun onFolderSelected(position: Int) {
        // Needed because showAlbumImages appends; without it the new album's images would follow
        // the old ones.
        imageItems.clear()
        showAlbumImages(position)

    }

    override fun onAlbumItemClick(item: AlbumItem) {
        // With maxSelection 3 and three already picked, the tap only shows the toast.
        if (GalleryPickerActivity.selectedImages.size < maxSelection) {
            // With an empty selection the item is added directly; otherwise its path is compared
            // against every selected path, so tapping an already chosen image adds nothing.
            if (GalleryPickerActivity.selectedImages.size >= 1) {
                Log.d("SamTest", "OnItemListAlbumClick1: added")
                // Add all the paths of the selected images to the `selectedPaths` list
                for (i in 0 until GalleryPickerActivity.selectedImages.size) {
                    selectedPaths.add(GalleryPickerActivity.selectedImages[i].path)
                }

                if (!selectedPaths.contains(item.path)) {
                    addImageToSelection(item)
                }

                selectedPaths.clear()
            } else {
                Log.d("SamTest", "OnItemListAlbumClick: added")
                addImageToSelection(item)
            }

        } else {
            //show toast message: no more images can be placed
            Toast.makeText(
                this,
                resources.getString(2132017531),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

     /**
      * Appends the item to the shared selection and adds an animated thumbnail to the strip; the
      * thumbnail's container gets an ActionClickListener built with this item and layout.
      */
     fun addImageToSelection(item: AlbumItem) {

        // The index the item will occupy: with two already selected it gets 2.
        item.position = GalleryPickerActivity.selectedImages.size
        GalleryPickerActivity.selectedImages.add(item)
        // Also empties the scratch list when called from outside onAlbumItemClick.
        selectedPaths.clear()

        // Update the selection title
        updateSelectionTitle()

        // Create a new ImageView for the selected image
        val imageLayout: View =
            View.inflate(this, 2131558575, null)
        val imageView: ImageView = imageLayout.findViewById(R.id.selectedItemImage)
        val selectedItemContainer: ConstraintLayout =
            imageLayout.findViewById(R.id.selectedItemContainer)

        // Set the image URI as the source for the ImageView
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Glide loads the file path asynchronously and shows the placeholder until it is ready.
        Glide.with(this).load(item.path)
            .placeholder(2131231098).into(imageView)

        // Set a click listener to remove the image from the layout and the list when clicked
        selectedItemContainer.setOnClickListener(
            ActionClickListener(this, imageLayout, item, 1))
        binding.selectedContainer.addView(imageLayout)

        // Animate the new ImageView
        val animation = AnimationUtils.loadAnimation(this, 2130771996)
        imageLayout.startAnimation(animation)

        // Scroll to the end of the layout
        val handler = Handler()
        // Handler() binds to the main looper, so the posted scroll runs on the UI thread after the
        // new thumbnail is queued, letting fullScroll reach it.
        Thread { handler.post { binding.scrollView.fullScroll(View.FOCUS_RIGHT) } }.start()
    }

    /**
     * Done does nothing while no image is selected.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.doneButton) {
            val selectedImages: MutableList<AlbumItem> = ArrayList()
            // Copied so the paths are taken from a snapshot of the shared list.
            selectedImages.addAll(GalleryPickerActivity.selectedImages)

            //change into imageList
            val imageListpath = ArrayList<String>()
            for (i in 0 until selectedImages.size) {
                imageListpath.add(selectedImages[i].path)
            }

            if (imageListpath.isNotEmpty()) {
                val intent = Intent(this, BatchPreviewActivity::class.java)
                intent.putStringArrayListExtra("image", imageListpath)
                // Started for a result (FeedBackActivity's picker), the paths go back in "image".
                if (callingActivity != null) { setResult(RESULT_OK, intent); finish(); return }
                // After launching preview, the shared selection, title and thumbnail strip are
                // reset so a return to this screen starts empty.
                startActivity(intent)

                GalleryPickerActivity.selectedImages.clear()
                binding.selectionTitle.text = ""
                previewAdapter?.notifyDataSetChanged()
                galleryAdapter?.notifyDataSetChanged()
                binding.selectedContainer.removeAllViews()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a newer picker's reference when an older instance is destroyed
        // after it was created.
        if (instance === this) instance = null
    }
}
