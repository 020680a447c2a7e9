/*
 * Shows the pages picked for a batch scan as thumbnails, lets the user re-crop a page or add a new
 * one, and starts the scan. onCreate builds the view binding by hand. It then copies the "image"
 * paths from the intent into AppState.imagePaths as file URI strings and gives that list to
 * ThumbnailAdapter. Both crop result paths edit AppState.imagePaths and then call
 * notifyDataSetChanged so the thumbnails follow: cropLauncher handles added pages and
 * onActivityResult handles re-cropped ones. Ad and upgrade-banner visibility depend on
 * connectivity and AdState.isSubscribed, and onResume applies the subscription check again.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import androidx.viewbinding.ViewBindings
import app.history.ThumbnailAdapter
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.handlers.BatchPreviewClickListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity
import com.canhub.cropper.CropImageActivity as CropActivity
import databinding.BatchPreviewScreenBinding
import layouts.IncludedLayout
import internal.coroutines.AdLoader
import app.callbacks.ImageSelectCallback as ItemSelectListener
import subscription.AdState
import app.state.AppState
import java.io.File

/**
 * Passed to ThumbnailAdapter as the third constructor argument, so the adapter receives this
 * activity as its ItemSelectListener.
 */
class BatchPreviewActivity : AppCompatActivity(), ItemSelectListener {

    private lateinit var binding: BatchPreviewScreenBinding
    /**
     * Index in AppState.imagePaths of the page being re-cropped. It is public and never assigned
     * in this class, and onActivityResult only logs an error while it is still null.
     */
    @JvmField var cropPosition: Int? = null
    @JvmField var imageUri: Uri? = null
    /**
     * Assigned only on a RESULT_OK crop result, so reading it before the first successful re-crop
     * would throw.
     */
    private lateinit var croppedImagePath: String
    private var adapter: ThumbnailAdapter? = null
    @JvmField var historyDatabase: HistoryDatabase? = null

    fun getBinding(): BatchPreviewScreenBinding = binding
    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires. A null page, from a missing extra or a null uriContent, skips
     * the append; otherwise the new page goes to the end of the list.
     */
    val cropLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The cropper hands back the new page; it is added to the list the thumbnails show.
            val page = it.data?.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT")?.uriContent
            if (page != null) { AppState.imagePaths.add(page.toString()); adapter?.notifyDataSetChanged() }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 203 is handled here. On RESULT_OK the page at cropPosition is swapped
        // in place: with paths [a, b, c, d] and cropPosition 2, removeAt(2) then add(2, new) gives
        // [a, b, new, d], which keeps the thumbnail order.
        if (requestCode == 203){
            val result: CropImageView.CropResult? = data?.getParcelableExtra<CropImage.ActivityResult>("CROP_IMAGE_EXTRA_RESULT")
            when (resultCode){
                RESULT_OK ->{
                    croppedImagePath = result!!.uriContent.toString()
                    if (cropPosition!=null){
                        AppState.imagePaths.removeAt(cropPosition!!)
                        AppState.imagePaths.add(cropPosition!!, croppedImagePath)
                        adapter?.notifyDataSetChanged()
                    }else
                        Log.e("ndsajnd", "cropPosition is null")
                }
                // Result codes other than RESULT_OK and 204 fall through the when and are ignored.
                204 ->{
                    Log.d("TAG", "onActivityResult: " + resultCode)
                }
            }
        }

    }
    companion object{
        /**
         * Default for the "state" preference read in onCreate when no value has been stored yet.
         */
        const val INITIAL_STATE: Int = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated without a parent. The nested lookups below find each required child by id, and
        // the binding is built only when every one of them is present.
        val root = layoutInflater.inflate(R.layout.batch_preview_screen, null, false)
        // id is updated before each lookup, so if that lookup returns null, the code after the
        // nested checks reports the resource name of the exact view that was missing.
        var id = 2131361883
        val frameLayout = ViewBindings.findChildViewById(root, 2131361883) as FrameLayout?
        if (frameLayout != null) {
            id = 2131361924
            val recyclerView = ViewBindings.findChildViewById(root, 2131361924) as RecyclerView?
            if (recyclerView != null) {
                id = 2131361953
                val constraintLayout = ViewBindings.findChildViewById(root, 2131361953) as ConstraintLayout?
                if (constraintLayout != null) {
                    id = 2131362018
                    val imageView = ViewBindings.findChildViewById(root, 2131362018) as ImageView?
                    if (imageView != null) {
                        id = 2131362025
                        val secondConstraintLayout = ViewBindings.findChildViewById(root, 2131362025) as ConstraintLayout?
                        if (secondConstraintLayout != null) {
                            id = 2131362026
                            val textView = ViewBindings.findChildViewById(root, 2131362026) as TextView?
                            if (textView != null) {
                                id = 2131362151
                                val templateView = ViewBindings.findChildViewById(root, 2131362151) as TemplateView?
                                if (templateView != null) {
                                    id = 2131362252
                                    val secondTextView = ViewBindings.findChildViewById(root, 2131362252) as TextView?
                                    if (secondTextView != null) {
                                        id = 2131362339
                                        val relativeLayout = ViewBindings.findChildViewById(root, 2131362339) as RelativeLayout?
                                        if (relativeLayout != null) {
                                            id = 2131362490
                                            val thirdConstraintLayout = ViewBindings.findChildViewById(root, 2131362490) as ConstraintLayout?
                                            if (thirdConstraintLayout != null) {
                                                id = 2131362491
                                                val secondImageView = ViewBindings.findChildViewById(root, 2131362491) as ImageView?
                                                if (secondImageView != null) {
                                                    id = 2131362498
                                                    val thirdTextView = ViewBindings.findChildViewById(root, 2131362498) as TextView?
                                                    if (thirdTextView != null) {
                                                        id = 2131362526
                                                        val fourthTextView = ViewBindings.findChildViewById(root, 2131362526) as TextView?
                                                        if (fourthTextView != null) {
                                                            id = 2131362645
                                                            val includedView = ViewBindings.findChildViewById<View>(root, 2131362645)
                                                            if (includedView != null) {
                                                                binding = BatchPreviewScreenBinding(
                                                                    root as ConstraintLayout,
                                                                    frameLayout,
                                                                    recyclerView,
                                                                    constraintLayout,
                                                                    imageView,
                                                                    secondConstraintLayout,
                                                                    textView,
                                                                    templateView,
                                                                    secondTextView,
                                                                    relativeLayout,
                                                                    thirdConstraintLayout,
                                                                    secondImageView,
                                                                    thirdTextView,
                                                                    fourthTextView,
                                                                    IncludedLayout.bind(
                                                                        includedView
                                                                    )
                                                                )
                                                                // The binding's root becomes the content view, so
                                                                // all later view access goes through getBinding().
                                                                setContentView(getBinding().rootView)

                                                                // The !! makes a missing "image" extra throw here,
                                                                // before any state is changed.
                                                                val stringArrayList = intent.getStringArrayListExtra("image")!!

                                                                AppState.imagePaths.clear()
                                                                for (path in stringArrayList){
                                                                    val file = File(path)
                                                                    val fileUri = Uri.fromFile(file)
                                                                    AppState.imagePaths.add(fileUri.toString())
                                                                }

                                                                //  Enable back pressed handling
                                                                val onBackPressedCallback =
                                                                    onBackPressedDispatcher.addCallback(this) {
                                                                        // The toolbar back button calls handleOnBackPressed
                                                                        // on this same callback, so both the system back
                                                                        // action and the toolbar back button end the
                                                                        // activity.
                                                                        finish()
                                                                    }

                                                                val configuration = resources.configuration
                                                                // Caps a large system font scale at 1.0 for this
                                                                // screen. With fontScale 1.3 and density 2.75,
                                                                // fontScale becomes 1.0 and scaledDensity becomes
                                                                // 2.75, so sp text renders the same size as dp.
                                                                // Scales of 1.0 or less are left unchanged.
                                                                if (configuration.fontScale > 1.0f) {
                                                                    configuration.fontScale = 1.0f

                                                                    val metrics = resources.displayMetrics
                                                                    val wm =
                                                                        getSystemService(WINDOW_SERVICE) as WindowManager
                                                                    wm.defaultDisplay.getMetrics(metrics)
                                                                    metrics.scaledDensity =
                                                                        configuration.fontScale * metrics.density

                                                                    baseContext.resources.updateConfiguration(
                                                                        configuration,
                                                                        metrics
                                                                    )
                                                                }

                                                                // Check internet connectivity
                                                                val connectivityManager =
                                                                    getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

                                                                val network = connectivityManager.activeNetwork
                                                                val networkCapabilities =
                                                                    connectivityManager.getNetworkCapabilities(
                                                                        network
                                                                    )

                                                                // Only Wi-Fi or cellular transports count as
                                                                // connected. No active network gives null
                                                                // capabilities and therefore false, and other
                                                                // transports such as Ethernet also give false.
                                                                val isConnected = networkCapabilities?.run {
                                                                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || hasTransport(
                                                                        NetworkCapabilities.TRANSPORT_CELLULAR
                                                                    )
                                                                } ?: false


                                                                // Ads load only when the device is connected and the
                                                                // user is not subscribed; in every other case the ad
                                                                // template is hidden.
                                                                if (isConnected) {
                                                                    if (!AdState.isSubscribed())
                                                                        AdLoader.load(this, getBinding().adHeadline, getBinding().templateviewsmallad, getBinding().templateviewsmallad)
                                                                    else
                                                                        getBinding().templateviewsmallad.visibility = View.GONE
                                                                } else {
                                                                    getBinding().templateviewsmallad.visibility = View.GONE
                                                                }

                                                                // Puts the "Apathy" preferences and the stored
                                                                // "state" value into ImagePreviewActivity's
                                                                // companion fields, falling back to INITIAL_STATE
                                                                // (0) when "state" is absent.
                                                                val sharedPreferences = getSharedPreferences("Apathy", MODE_PRIVATE)
                                                                ImagePreviewActivity.prefs = sharedPreferences
                                                                ImagePreviewActivity.appState = sharedPreferences.getInt("state", INITIAL_STATE)

                                                                getBinding().incBatch.titleText.text = resources.getString(R.string.selecte_pages)

                                                                getBinding().incBatch.backButton.setOnClickListener {
                                                                    onBackPressedCallback.handleOnBackPressed()
                                                                }

                                                                // Same subscription check as in onResume, done here
                                                                // as well so the banner is correct on first display.
                                                                if (AdState.isSubscribed()) {
                                                                    getBinding().incBatch.upgradeBanner.visibility = View.GONE
                                                                    binding.templateviewsmallad.visibility = View.GONE
                                                                } else
                                                                    getBinding().incBatch.upgradeBanner.visibility = View.VISIBLE

                                                                getBinding().incBatch.upgradeBanner.setOnClickListener {
                                                                    startActivity(Intent(this, SubscriptionActivity::class.java))
                                                                }

                                                                // Receives AppState.imagePaths and this activity.
                                                                // Every later edit to that list in this class is
                                                                // followed by notifyDataSetChanged.
                                                                adapter = ThumbnailAdapter(
                                                                    this,
                                                                    AppState.imagePaths,
                                                                    this
                                                                )


                                                                getBinding().recyclerView.adapter = adapter
                                                                // Opens the cropper with the "tempImageUri" and
                                                                // "image" extras taken from this activity's own
                                                                // intent, because inside apply the name intent
                                                                // resolves to the activity's property. The result
                                                                // comes back through cropLauncher, which appends the
                                                                // page.
                                                                getBinding().buttonaddImage.setOnClickListener {
                                                                    val cropIntent = Intent(this, CropActivity::class.java).apply {
                                                                        putExtra("tempImageUri", intent.getParcelableExtra<Uri>("tempImageUri"))
                                                                        putExtra("image_list", intent.getStringArrayListExtra("image"))
                                                                    }
                                                                    cropLauncher.launch(cropIntent)
                                                                }
                                                                getBinding().scanButton.setOnClickListener(BatchPreviewClickListener(this, 1))

                                                                // Returning here skips the missing-view error below,
                                                                // which is reached only when one of the lookups
                                                                // above returned null.
                                                                return
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onResume() {
        super.onResume()
        // Checked again on every resume so that coming back from SubscriptionActivity after
        // subscribing hides the banner and the ad. The else branch shows the banner but never
        // makes the ad visible again.
        if (AdState.isSubscribed()) {
            getBinding().incBatch.upgradeBanner.visibility = View.GONE
            binding.templateviewsmallad.visibility = View.GONE
        } else
            getBinding().incBatch.upgradeBanner.visibility = View.VISIBLE
    }
}
