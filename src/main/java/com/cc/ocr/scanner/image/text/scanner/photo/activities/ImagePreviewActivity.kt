/*
 * Displays the image passed in the "picture" extra, handles the crop result, and shows ads to
 * non-premium users. onCreate builds the view binding by hand, clamps font scaling, loads the
 * image with Glide, and wires the scan, crop, back and premium buttons to listener objects that
 * are told apart by an integer kind. A crop result arrives through onActivityResult, which swaps
 * the shown image and records the cropped URI in AppState. Premium status from AdState decides
 * whether the native ad and the premium entry appear, checked in onCreate and again in onResume.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import com.canhub.cropper.CropImage
import internal.coroutines.AdLoader
import adloading.AdsPreloader
import android.content.Intent
import android.content.SharedPreferences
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
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase
import databinding.ImagePreviewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import layouts.IncludedLayout
import app.handlers.MultiActionClickListener
import app.handlers.PreviewButtonListener
import app.handlers.PreviewClickListener
import subscription.AdState
import app.state.AppState

class ImagePreviewActivity : AppCompatActivity() {

    lateinit var binding: ImagePreviewBinding
    /**
     * Path string from the launching intent's "picture" extra; set in onCreate and loaded into the
     * preview by Glide.
     */
    @JvmField var imagePath: String? = null
    @JvmField var sourceUri: Uri? = null
    /**
     * Set only when a crop returns RESULT_OK, so it stays null while the preview still shows the
     * uncropped image.
     */
    @JvmField var croppedUri: Uri? = null
    private var loadingDialog: AlertDialog? = null

    /**
     * Registered as a field initializer so it exists before the activity reaches STARTED, which
     * registerForActivityResult requires; results go to PreviewClickListener with kind 0.
     */
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PreviewClickListener(this, 0))

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 203 is handled; any other code gets nothing beyond the superclass
        // call.
        if (requestCode == 203) {

            // handle result of CropImageActivity
            val result: CropImage.ActivityResult? = data?.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")
            if (resultCode == RESULT_OK) {

                // On RESULT_OK the crop result extra must be present or the !! throws; its
                // uriContent becomes both the shown image and the string stored in
                // AppState.newImageUri.
                croppedUri = result!!.uriContent
                AppState.newImageUri = croppedUri!!.toString()
                (binding.previewImage as ImageView).setImageURI(croppedUri)

            } else if (resultCode == 204) {
                // Result code 204 is only logged, and the preview keeps whatever image it already
                // shows.
                Log.d("TAG", "onActivityResult: $resultCode")
            }
        }

    }

    /**
     * Shared by every instance: prefs is assigned in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException, and appState holds the "state" integer read at that
     * point, 0 when absent.
     */
    companion object {
        lateinit var prefs: SharedPreferences
        var appState = 0
    }
    @JvmField var historyDatabase: HistoryDatabase? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_image_preview, null, false)
        // Looks up a child of the inflated layout and fails with its resource name when it is missing
        fun findRequiredView(id: Int): View = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The argument order must match ImagePreviewBinding's constructor. Any missing view throws while the
        // activity is being created, not later on first use.
        binding = ImagePreviewBinding(
            view as ConstraintLayout,
            findRequiredView(2131361883) as FrameLayout,
            findRequiredView(2131361953) as ConstraintLayout,
            findRequiredView(2131362017) as ConstraintLayout,
            findRequiredView(2131362018) as ImageView,
            findRequiredView(2131362026) as TextView,
            findRequiredView(2131362151) as TemplateView,
            findRequiredView(2131362213) as ImageView,
            findRequiredView(2131362214) as ConstraintLayout,
            findRequiredView(2131362252) as TextView,
            view,
            IncludedLayout.bind(findRequiredView(2131362337)),
            findRequiredView(2131362339) as RelativeLayout,
            findRequiredView(2131362490) as ConstraintLayout,
            findRequiredView(2131362491) as ImageView,
            findRequiredView(2131362498) as TextView
        )
        setContentView(binding.root as ConstraintLayout)

        // Set the font scale to 1.0 to prevent scaling due to system settings
        val configuration = resources.configuration
        // Only enlarged text is clamped: with fontScale 1.3 and density 2.75, scaledDensity
        // becomes 1.0 × 2.75 = 2.75 instead of 3.575, so sp sizes render like dp; scales at or
        // below 1.0 are left as they are.
        if (configuration.fontScale > 1.0) {
            configuration.fontScale = 1.0f
            val metrics = resources.displayMetrics
            val wm = getSystemService(WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = configuration.fontScale * metrics.density
            baseContext.resources.updateConfiguration(configuration, metrics)
        }

        prefs = getSharedPreferences("Apathy", MODE_PRIVATE)
        appState = prefs.getInt("state", 0)
        // One callback instance serves both the system back gesture, registered below, and the
        // toolbar back button, so both paths run the same action.
        val backCallback = backpress.BackPressCallback(this@ImagePreviewActivity, 3)

        //checking internet connection if connected loading Ads
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)

        // Counts as connected only with Wi-Fi or cellular transport; no active network gives null
        // capabilities, and other transports such as Ethernet also leave the ad hidden.
        val networkConnected = networkCapabilities != null && (networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR))

        if (networkConnected) {
            if (!AdState.isPremium()) {
                // The native ad loads only when connected and not premium; every other case sets
                // the TemplateView to GONE so it takes no space.
                AdLoader.loadNativeAd(
                    this@ImagePreviewActivity,
                    binding.adLoadingText as TextView,
                    binding.nativeAd as TemplateView,
                    binding.nativeAd as TemplateView
                )
            } else {
                (binding.nativeAd as TemplateView).visibility = View.GONE
            }
        } else {
            (binding.nativeAd as TemplateView).visibility = View.GONE
        }


        AppState.permanentState = false
        onBackPressedDispatcher.addCallback(this@ImagePreviewActivity, backCallback)

        // The !! makes a missing "picture" extra throw during onCreate instead of leaving an empty
        // preview.
        imagePath = intent.getStringExtra("picture")!!
        Glide.with(this@ImagePreviewActivity).load(imagePath).into(binding.previewImage as ImageView)

        val existingAds = arrayOf("ca-app-pub-0000000000000000/0000000000")
        // Preloading is skipped for premium users, the same rule the native ad follows above.
        if (!AdState.isPremium()) {
            AdsPreloader(this@ImagePreviewActivity, existingAds) {
            }.load()
        }
        (binding.scanButton as ConstraintLayout).setOnClickListener(PreviewButtonListener(this@ImagePreviewActivity, 0))
        (binding.cropLayout as ConstraintLayout).setOnClickListener(PreviewButtonListener(this@ImagePreviewActivity, 1))
        ((binding.toolbar as IncludedLayout).titleText as TextView).setText(R.string.generate_text)
        ((binding.toolbar as IncludedLayout).backButton as ImageView).setOnClickListener(MultiActionClickListener(2, backCallback))
        ((binding.toolbar as IncludedLayout).premiumLayout as ConstraintLayout).setOnClickListener(PreviewButtonListener(this@ImagePreviewActivity, 2))

        // Premium users never see the premium entry; the same check runs again in onResume.
        if (AdState.isPremium()) {
            ((binding.toolbar as IncludedLayout).premiumLayout as ConstraintLayout).visibility = View.GONE
        } else {
            ((binding.toolbar as IncludedLayout).premiumLayout as ConstraintLayout).visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        this@ImagePreviewActivity.run {
            // Premium status is read again each time the screen returns to the foreground; a
            // premium user loses both the premium entry and the native ad, while for a non-premium
            // user only the entry is made visible and the ad keeps the visibility set in onCreate.
            if (AdState.isPremium()) {
                ((binding.toolbar as IncludedLayout).premiumLayout as ConstraintLayout).visibility = View.GONE
                (binding.nativeAd as TemplateView).visibility = View.GONE
            } else {
                ((binding.toolbar as IncludedLayout).premiumLayout as ConstraintLayout).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Must be called from a coroutine; after both awaits it starts ScanResultActivity with no
     * extras.
     */
    suspend fun showAdThenOpenResult() {
        CoroutineScope(Dispatchers.IO).async {
        }.await()
        CoroutineScope(Dispatchers.Main).async {
        }.await()
        loadingDialog?.dismiss()
        // open activity results
        val intent = Intent(this, ScanResultActivity::class.java)
        startActivity(intent)
        // finish() removes this preview from the back stack, so going back from ScanResultActivity
        // does not return here.
        finish()
    }
}
