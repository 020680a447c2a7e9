/*
 * Shows the text held in AppState.extractedText in an editable field, or an empty-state image and
 * label when there is none, and hooks up the screen's buttons, a text-to-speech engine, a PDF
 * exporter, back-press handling and an ad banner. onCreate builds the view binding by hand, then
 * hands `this` to a set of listener objects (WebsiteScanClickListener, TtsInitListener,
 * ResultDialogClickListener and others), each told apart by an integer code. Those objects work
 * against the activity's public fields such as isSpeaking, speechText and speechPosition. binding,
 * tts and pdfGenerator are lateinit and set only in onCreate, so onResume, onDestroy and the
 * helper methods depend on onCreate having run first.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import adloading.AdsPreloader
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import backpress.BackPressCallback
import layouts.IncludedLayout
import callbacks.AdLoadCallback
import app.databinding.ContentBinding
import app.databinding.NestedLayoutBinding
import kotlin.jvm.internal.Ref
import app.handlers.BindingClickListener
import app.handlers.DialogDismissClickListener
import app.handlers.FocusBackgroundListener
import app.handlers.HintVisibilityTextWatcher
import app.handlers.InputTextWatcher
import app.handlers.ResultDialogClickListener
import app.handlers.TtsInitListener
import app.handlers.WebsiteScanClickListener
import app.handlers.WebsiteScanResultHandler
import app.pdf.PdfExporter
import subscription.AdState
import app.state.AppState

class WebsiteScanActivity : AppCompatActivity() {
    /**
     * Registered as a property initializer, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires. Results of the multiple-permission request go
     * to WebsiteScanResultHandler.
     */
    val launcher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), WebsiteScanResultHandler(this))
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: NestedLayoutBinding
    lateinit var tts: TextToSpeech

    /**
     * Read by updateSpeakIcon to pick the speaker icon; changing it does not redraw anything by
     * itself.
     */
    var isSpeaking = false

    @JvmField var permissionDialogShown = false
    var speechText: String? = null
    var speechPosition = 0
    val chunkSize = 2000

    lateinit var pdfGenerator: PdfExporter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent and attachToRoot false; it gets its layout params when it is
        // passed to setContentView.
        val view = layoutInflater.inflate(2131558439, null, false)

        // Returns Nothing, so every `?:` branch below type-checks and each lookup result is
        // non-null. The message carries the resource name of the missing id.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // The nullable cast turns an absent child into null, which falls through to missingView. A
        // child of a different view type still throws ClassCastException.
        val actionsLayout = ViewBindings.findChildViewById(view, 2131361939) as ConstraintLayout?
            ?: missingView(2131361939)
        val firstActionIcon = ViewBindings.findChildViewById(view, 2131362010) as ImageView?
            ?: missingView(2131362010)
        val firstAction = ViewBindings.findChildViewById(view, 2131362011) as ConstraintLayout?
            ?: missingView(2131362011)
        val firstActionLabel = ViewBindings.findChildViewById(view, 2131362012) as TextView?
            ?: missingView(2131362012)
        val secondActionIcon = ViewBindings.findChildViewById(view, 2131362116) as ImageView?
            ?: missingView(2131362116)
        val secondAction = ViewBindings.findChildViewById(view, 2131362117) as ConstraintLayout?
            ?: missingView(2131362117)
        val secondActionLabel = ViewBindings.findChildViewById(view, 2131362124) as TextView?
            ?: missingView(2131362124)
        val textInput = ViewBindings.findChildViewById(view, 2131362125) as EditText?
            ?: missingView(2131362125)
        // The root is cast without a check and passed twice to the binding constructor below.
        val rootLayout = view as ConstraintLayout
        val scrollView = ViewBindings.findChildViewById(view, 2131362354) as NestedScrollView?
            ?: missingView(2131362354)
        val hintIcon = ViewBindings.findChildViewById(view, 2131362363) as ImageView?
            ?: missingView(2131362363)
        val hintLabel = ViewBindings.findChildViewById(view, 2131362364) as TextView?
            ?: missingView(2131362364)
        val thirdActionIcon = ViewBindings.findChildViewById(view, 2131362533) as ImageView?
            ?: missingView(2131362533)
        val thirdAction = ViewBindings.findChildViewById(view, 2131362534) as ConstraintLayout?
            ?: missingView(2131362534)
        val thirdActionLabel = ViewBindings.findChildViewById(view, 2131362541) as TextView?
            ?: missingView(2131362541)
        val fourthActionIcon = ViewBindings.findChildViewById(view, 2131362561) as ImageView?
            ?: missingView(2131362561)
        val fourthAction = ViewBindings.findChildViewById(view, 2131362562) as ConstraintLayout?
            ?: missingView(2131362562)
        val fourthActionLabel = ViewBindings.findChildViewById(view, 2131362563) as TextView?
            ?: missingView(2131362563)
        // Looked up as a plain View and wrapped by IncludedLayout.bind, because it is an included
        // sub-layout.
        val toolbarView = ViewBindings.findChildViewById<View>(view, 2131362645)
            ?: missingView(2131362645)

        // Arguments are positional, so their order must match NestedLayoutBinding's constructor
        // exactly; swapping two views of the same type would still compile.
        binding = NestedLayoutBinding(
            rootLayout, actionsLayout, firstActionIcon, firstAction,
            firstActionLabel, secondActionIcon, secondAction, secondActionLabel, textInput,
            rootLayout, scrollView, hintIcon, hintLabel, thirdActionIcon,
            thirdAction, thirdActionLabel, fourthActionIcon, fourthAction, fourthActionLabel,
            IncludedLayout.bind(toolbarView)
        )

        setContentView(binding.rootLayout)
        val configuration = resources.configuration

        // Ignore system font scaling above the default size
        if (configuration.fontScale > 1.toDouble()) {
            // Only scales above 1.0 are clamped; smaller ones stay as they are. After the clamp,
            // scaledDensity equals density (for example 2.75 × 1 = 2.75), so sp units render the
            // same size as dp.
            configuration.fontScale = 1f

            val metrics = resources.displayMetrics

            val wm = getSystemService(WINDOW_SERVICE) as WindowManager
            // Fills metrics from the default display before scaledDensity is overwritten, so
            // density reflects the real screen.
            wm.defaultDisplay.getMetrics(metrics)

            metrics.scaledDensity = configuration.fontScale * metrics.density
            baseContext.resources.updateConfiguration(configuration, metrics)
        }

        pdfGenerator = PdfExporter(this)

        val backCallback = BackPressCallback(this, 5)
        // The flag is reset before the callback is registered. Registering with `this` as
        // LifecycleOwner removes the callback when the activity is destroyed.
        AppState.backPressed = false
        onBackPressedDispatcher.addCallback(this, backCallback)

        val adUnitId = arrayOf("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")


        // The ad is preloaded only for users who are not ad-free.
        if (!AdState.isAdFree()) {
            AdsPreloader(this, adUnitId, AdLoadCallback(17)).load()
        }
        AppState.ratingPrefs = getSharedPreferences("showratingbar", MODE_PRIVATE)

        // A launch counter: the stored value, or 0 if absent, plus one, so the first visit stores
        // 1. apply() writes asynchronously.
        AppState.ratingCount =
            AppState.sharedPrefs().getInt("showratingbar", 0) + 1

        AppState.sharedPrefs().edit()
            .putInt("showratingbar", AppState.ratingCount)
            .apply()

        // The engine initializes asynchronously; TtsInitListener gets the result.
        tts = TextToSpeech(this, TtsInitListener(this, 1))

        // A null and an empty string both show the empty state.
        if (AppState.extractedText.isNullOrEmpty()) {
            binding.emptyImage.visibility = View.VISIBLE
            binding.inputText.visibility = View.GONE
            binding.emptyText.visibility = View.VISIBLE
        } else {
            binding.inputText.setText(AppState.extractedText)
            binding.inputText.visibility = View.VISIBLE
            binding.emptyImage.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
        }

        // Added after setText, so filling the field above does not fire the watcher.
        binding.inputText.addTextChangedListener(InputTextWatcher())



        (binding.adBinding.adText as TextView).text = resources.getString(2132017524)

        // An exact, case-sensitive match swaps in the PDF label.
        if (AppState.scanType == "PDF Scan") {
            (binding.adBinding.adText as TextView).text = resources.getString(2132017438)
        }
        // Each view gets its own listener instance; the code 0–5 selects which action runs.
        binding.adBinding.adClose.setOnClickListener(
            WebsiteScanClickListener(
                this,
                0
            )
        )
        binding.adBinding.adLayout.setOnClickListener(
            WebsiteScanClickListener(
                this,
                1
            )
        )

        // This is repeated in onResume, so a change in ad-free status made elsewhere shows on
        // return.
        if (AdState.isAdFree()) {
            binding.adBinding.adLayout.visibility = View.GONE
        } else {
            binding.adBinding.adLayout.visibility = View.VISIBLE
        }

        binding.menuLayout.setOnClickListener(
            WebsiteScanClickListener(
                this,
                2
            )
        )
        binding.searchLayout.setOnClickListener(
            WebsiteScanClickListener(
                this,
                3
            )
        )
        binding.option2Layout.setOnClickListener(
            WebsiteScanClickListener(
                this,
                4
            )
        )
        binding.option3Layout.setOnClickListener(
            WebsiteScanClickListener(
                this,
                5
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // stop halts any speech in progress; shutdown then releases the engine.
        tts.stop()
        tts.shutdown()
    }

    override fun onResume() {
        super.onResume()
        if (AdState.isAdFree()) {
            binding.adBinding.adLayout.visibility = View.GONE
        } else {
            binding.adBinding.adLayout.visibility = View.VISIBLE
        }
    }

    fun showRenameDialog() {

        val timestamp = System.currentTimeMillis()
        // Default name is a string resource, a space, then epoch milliseconds, such as "<label>
        // 123456789".
        val defaultFileName = "${resources.getString(2132017294)} $timestamp"
        // Wrapped in a mutable holder so ResultDialogClickListener shares the same name reference
        // with this method.
        val fileName = Ref.ObjectRef<String>()
        fileName.element = defaultFileName

        val dialog = AlertDialog.Builder(this).create()

        val contentBinding = ContentBinding.inflate(layoutInflater)
        // A transparent window background lets the inflated layout's own background and shape
        // show.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.setView(contentBinding.rootView)
        // Back presses and outside taps don't close the dialog; dismissal goes through the button
        // listeners.
        dialog.setCancelable(false)

        // Shown before focus and keyboard requests so the dialog's window exists to take input.
        dialog.show()

        contentBinding.edittextfileName.setText(fileName.element)

        contentBinding.edittextfileName.onFocusChangeListener =
            FocusBackgroundListener(contentBinding.editfilenamelayout, 1)
        contentBinding.editfilenamelayout.requestFocus()

        AppState.showKeyboard(contentBinding.edittextfileName)

        contentBinding.edittextfileName.addTextChangedListener(
            HintVisibilityTextWatcher(
                contentBinding,
                1
            )
        )

        contentBinding.clearLayout.setOnClickListener(BindingClickListener(contentBinding, 3))

        contentBinding.copyLayout.setOnClickListener(BindingClickListener(contentBinding, 4))

        contentBinding.saveLayout.setOnClickListener(
            ResultDialogClickListener(
                fileName,
                contentBinding,
                this,
                dialog,
                1
            )
        )

        contentBinding.shareLayout.setOnClickListener(BindingClickListener(contentBinding, 5))

        contentBinding.cancelLayout.setOnClickListener(DialogDismissClickListener(dialog, 8))
    }

    /**
     * Public counter starting at 0, exposed as a plain field.
     */
    @JvmField var permissionDenials = 0

    // Splits on line breaks, trims every line and drops the empty ones
    fun splitNonEmptyLines(input: String): ArrayList<String> {
        // The regex eats whitespace around each newline, and \s also covers \r. "a \n\n b" splits
        // to "a", "", "b", and the filter then leaves ["a", "b"]. An empty input yields [""],
        // which filters to an empty list.
        val lines = input.split(Regex("\\s*\\n\\s*"))
            .map { it.trim() }
            .filterTo(ArrayList()) { it.isNotEmpty() }

        return lines

    }
    fun updateSpeakIcon() {
        // Call after changing isSpeaking; the icon is not updated by the flag alone.
        if (isSpeaking) {

            // The two drawable ids stand for the speaking and idle states.
            binding.speakIcon.setImageResource(2131231139)
        } else {

            binding.speakIcon.setImageResource(2131231138)
        }
    }

    companion object {
        /**
         * A compile-time constant; nothing in this class reads it.
         */
        const val DEFAULT_MODE = 0
    }
}
