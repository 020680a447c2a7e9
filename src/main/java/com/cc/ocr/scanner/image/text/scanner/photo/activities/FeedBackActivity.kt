/*
 * Builds a feedback screen: onCreate inflates the layout binding, caps the font scale, attaches
 * click listeners to the header and to the send, gallery, camera, email, icon and history views,
 * and fills the recycler with six topic items through FeedBackAdapter. Each FeedBackClickListener
 * gets this activity and an integer code that tells the listeners apart. The attachment list,
 * topic selection and permission counters are exposed as plain public fields. The two result
 * launchers pass their results to FeedBackPickerResultHandler, which is built with code 0 or 1.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import listeners.FeedBackListener
import com.cc.ocr.scanner.image.text.scanner.photo.R
import app.databinding.ScreenLayoutBinding
import app.handlers.FeedBackAdapter
import app.handlers.FeedBackClickListener
import app.handlers.FeedBackPickerResultHandler
import model.FeedBackItem

class FeedBackActivity : AppCompatActivity(), FeedBackListener  {
    lateinit var binding: ScreenLayoutBinding
    @JvmField var permissionDialogShown = false
    /**
     * Launchers are registered in field initializers because registerForActivityResult must be
     * called before the activity reaches the started state; the gallery result handler gets code 0
     * and the permission handler below gets code 1.
     */
    val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FeedBackPickerResultHandler(this, 0)::onActivityResult
    )
    @JvmField var attachments = ArrayList<String>()
    @JvmField val selectedTopics = ArrayList<Any>()

    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        FeedBackPickerResultHandler(this, 1)::onActivityResult
    )

    @JvmField var permissionDenials = 0

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScreenLayoutBinding.inflate(
            this.layoutInflater
        )
        setContentView(binding.root)

        // Keep the layout from growing with the system font scale
        val configuration: Configuration = resources.configuration
        val scale = 1.0
        // A system font scale above 1.0, for example 1.3, is reset to 1.0 and scaledDensity
        // becomes fontScale times density, so with density 2.75 text scales by 2.75 instead of
        // 3.575; scales at or below 1.0 are left as they are.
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
        binding
            .header.title.text = resources.getString(R.string.feedback)
        (binding
            .header.backButton).setOnClickListener(
            FeedBackClickListener(
            this,0
        ))
        binding.header.divider.visibility = View.GONE

        binding.sendButton.setOnClickListener(FeedBackClickListener(this,1))

        binding.galleryContainer.setOnClickListener(FeedBackClickListener(this,2))
        binding.cameraContainer.setOnClickListener(FeedBackClickListener(this,3))
        binding.cameraButton.setOnClickListener(FeedBackClickListener(this, 4))
        binding.emailButton.setOnClickListener(FeedBackClickListener(this, 5))

        val items = arrayListOf<FeedBackItem>(
            FeedBackItem(resources.getString(R.string.txt_inquiry)),
            FeedBackItem(resources.getString(R.string.featurerequest)),
            FeedBackItem(resources.getString(R.string.interface_topic)),
            FeedBackItem(resources.getString(R.string.consult)),
            FeedBackItem(resources.getString(R.string.suggestionNew)),
            FeedBackItem(resources.getString(R.string.performance))
        )
        // The activity is passed both as the context and as the FeedBackListener for the topic
        // list, with code 0.
        val adapter = FeedBackAdapter(this, items, this, 0)
        binding.recyclerView.adapter = adapter

        binding.header.title.text = resources.getString(R.string.feedback)
        binding.header.divider.visibility = View.GONE
        // This call replaces the code-0 listener set on the same back button above, so back clicks
        // reach the listener built with code 6.
        binding.header.backButton.setOnClickListener(FeedBackClickListener(this, 6))

        binding.icon.setOnClickListener(FeedBackClickListener(this, 7 ))
        binding.historyContainer.setOnClickListener(FeedBackClickListener(this, 8 ))

    }

    companion object {
        const val DEFAULT_TAB = 0
    }

}
