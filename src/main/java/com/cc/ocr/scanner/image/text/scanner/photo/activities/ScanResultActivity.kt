/*
 * Shows the results of a scan batch in a two-tab pager under a toolbar, with copy, share, speak
 * and export buttons, a rename dialog for saving, native ads for non-premium users and a
 * text-to-speech engine. onCreate must run first: it builds the binding, joins every entry of the
 * shared batchRecords into the shared scannedText, creates the speech engine and the PdfExporter,
 * and wires listener objects. Those listeners receive this activity and reach back into it through
 * getBinding and its public fields. onResume rechecks premium status each time, and onDestroy
 * releases the speech engine.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.history.PagerStateAdapter
import adloading.AdsPreloader
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import backpress.BackPressCallback
import androidx.viewpager2.widget.ViewPager2
import app.handlers.BindingClickListener
import app.handlers.DialogDismissClickListener
import app.handlers.FocusBackgroundListener
import app.handlers.ScanResultClickListener
import app.handlers.HintVisibilityTextWatcher
import app.handlers.IndexedStrings
import app.handlers.ResultDialogClickListener
import app.handlers.StoragePermissionCallback
import app.handlers.TtsInitListener
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.ContentBinding
import app.databinding.TabLayoutBinding
import app.pdf.PdfExporter
import kotlin.jvm.internal.Ref
import layouts.IncludedLayout
import callbacks.AdLoadCallback as AdsCallback
import subscription.AdState as AppContextHolder
import app.state.AppState.batchRecords
import app.state.AppState.scannedText
import app.state.AppState.resultScreenFlag
import app.state.AppState
import app.state.AppState.ratingCount
import app.state.AppState.ratingPrefs

class ScanResultActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_MODE: Int = 0
    }

    private lateinit var binding: TabLayoutBinding
    /**
     * Created in onCreate and stopped and shut down in onDestroy, so the engine lives only as long
     * as the activity.
     */
    lateinit var tts: TextToSpeech
    @JvmField var permissionDenials: Int = 0
    @JvmField var permissionDialogShown: Boolean = false
    var isSpeaking: Boolean = false
    var speechText: String? = null
    var speechPosition: Int = 0
    @JvmField var pdfGenerator: PdfExporter? = null
    val chunkSize: Int = 2000
    /**
     * The default name joins a localized prefix with the current time in milliseconds, so defaults
     * from repeated saves differ; the save listener receives the same ref, the binding, the dialog
     * and this activity.
     */
    fun showRenameDialog() {
        // held in a shared reference so the save listener can read and update the name
        val fileName = Ref.ObjectRef<String>()
        fileName.element = "${getString(R.string.default_file_name)} ${System.currentTimeMillis()}"
        val dialog = AlertDialog.Builder(this).create()

        val dialogBinding = ContentBinding.inflate(layoutInflater)
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setView(dialogBinding.rootView)
        // Back press and outside taps cannot close it, which leaves dismissal to code holding the
        // dialog, as the save and cancel listeners do.
        dialog.setCancelable(false)
        // The dialog is shown first, so the field is already in a displayed window when focus and
        // the soft keyboard are requested below.
        dialog.show()
        dialogBinding.edittextfileName.setText(fileName.element)
        val editLayout = dialogBinding.editfilenamelayout
        dialogBinding.edittextfileName.onFocusChangeListener = FocusBackgroundListener(editLayout, 0)
        editLayout.requestFocus()
        AppState.showKeyboard(dialogBinding.edittextfileName)
        dialogBinding.edittextfileName.addTextChangedListener(HintVisibilityTextWatcher(dialogBinding, 0))
        // The three choice rows share one listener class and are told apart by the index 0, 1 or
        // 2.
        dialogBinding.firstChoiceLayout.setOnClickListener(
            BindingClickListener(
                dialogBinding, 0
            )
        )
        dialogBinding.secondChoiceLayout.setOnClickListener(
            BindingClickListener(
                dialogBinding, 1
            )
        )
        dialogBinding.saveLayout.setOnClickListener(
            ResultDialogClickListener(
                fileName, dialogBinding, this@ScanResultActivity, dialog, 0
            )
        )
        dialogBinding.thirdChoiceLayout.setOnClickListener(
            BindingClickListener(
                dialogBinding, 2
            )
        )
        dialogBinding.cancelLayout.setOnClickListener(DialogDismissClickListener(dialog, 5))
    }

    /**
     * Gives helper classes access to the lateinit binding; a call before onCreate assigns it
     * throws UninitializedPropertyAccessException.
     */
    fun getBinding(): TabLayoutBinding {
        return binding
    }

    /**
     * Registered in a property initializer during construction, because AndroidX requires
     * launchers to be registered before the activity reaches STARTED.
     */
    val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            StoragePermissionCallback(this)
        )

    /**
     * Each newline is split together with any whitespace around it, so runs of blank lines
     * collapse into one break, and the pieces are then trimmed and empty ones dropped; "  a \n\n b
     * " gives [a, b], while "" or whitespace alone gives an empty list.
     */
    fun splitLines(input: String): List<String> {
        return input.split(Regex("\\s*\\n\\s*"))
            .map { it.trim() }
            .filter { it.isNotEmpty() }
    }

    /**
     * The drawable follows isSpeaking, so callers must set that flag before calling this.
     */
    fun updateSpeakIcon() {
        if (isSpeaking) {
            binding.speakIcon.setImageResource(R.drawable.star_dark)
        } else {
            binding.speakIcon.setImageResource(R.drawable.ic_unfav_star2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.tab_layout, null, false)
        // Throws with the resource name of the first required view that is not found; the checks
        // run in order, so only the first missing view is reported.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val AddFolder = view.findViewById<ConstraintLayout>(R.id.AddFolder) ?: missingView(R.id.AddFolder)
        // Some views are only checked for presence by numeric ID and are not kept in the binding.
        if (view.findViewById<ImageView>(2131362010) == null) missingView(2131362010)
        val AddToFolder = view.findViewById<ConstraintLayout>(R.id.AddToFolder) ?: missingView(R.id.AddToFolder)
        if (view.findViewById<TextView>(2131362012) == null) missingView(2131362012)
        if (view.findViewById<ImageView>(2131362116) == null) missingView(2131362116)
        val FavButton = view.findViewById<ConstraintLayout>(R.id.FavButton) ?: missingView(R.id.FavButton)
        if (view.findViewById<TextView>(2131362124) == null) missingView(2131362124)
        val NativeAdSaveScreen = view.findViewById<TemplateView>(R.id.NativeAdSaveScreen)
            ?: missingView(R.id.NativeAdSaveScreen)
        if (view.findViewById<TextView>(2131362252) == null) missingView(2131362252)
        val NativeAdPage = view.findViewById<ConstraintLayout>(R.id.NativeAdPage) ?: missingView(R.id.NativeAdPage)
        val StarIcon = view.findViewById<ImageView>(R.id.StarIcon) ?: missingView(R.id.StarIcon)
        val ReportProblem = view.findViewById<ConstraintLayout>(R.id.ReportProblem) ?: missingView(R.id.ReportProblem)
        if (view.findViewById<TextView>(2131362541) == null) missingView(2131362541)
        val SaveButton = view.findViewById<ImageView>(R.id.SaveButton) ?: missingView(R.id.SaveButton)
        val SaveToDownloadPage = view.findViewById<ConstraintLayout>(R.id.SaveToDownloadPage)
            ?: missingView(R.id.SaveToDownloadPage)
        if (view.findViewById<TextView>(2131362563) == null) missingView(2131362563)
        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout) ?: missingView(R.id.tabLayout)
        val scanToolbar = view.findViewById<View>(R.id.scanToolbar) ?: missingView(R.id.scanToolbar)
        val toolbarBinding = IncludedLayout.bind(scanToolbar)
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager) ?: missingView(R.id.viewPager)
        // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
        binding = TabLayoutBinding(
            view as ConstraintLayout,
            AddFolder,
            AddToFolder,
            FavButton,
            NativeAdSaveScreen,
            NativeAdPage,
            StarIcon,
            ReportProblem,
            SaveButton,
            SaveToDownloadPage,
            tabLayout,
            toolbarBinding,
            viewPager
        )
        setContentView(binding.rootView)
        val configuration = resources.configuration
        // Caps the user's font scale at 1.0; with a density of 2.75, scaledDensity becomes 2.75,
        // so sp text renders at the dp size, and scales at or below 1.0 stay unchanged.
        if (configuration.fontScale > 1.0f) {
            configuration.fontScale = 1.0f
            val metrics = resources.displayMetrics
            val wm = getSystemService(WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = configuration.fontScale * metrics.density
            baseContext.resources.updateConfiguration(configuration, metrics)
        }
        pdfGenerator = PdfExporter(this)
        resultScreenFlag = false

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        this.onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 4))

        val unitId = listOf("YOUR_SCAN_RESULT_AD_UNIT_ID")
        if (!AppContextHolder.isPremium()) {
            AdsPreloader(
                this,
                unitId.toTypedArray(),
                AdsCallback(16)
            ).load()
        }

        // for in app rating
        ratingPrefs = getSharedPreferences("showratingbar", MODE_PRIVATE)
        // Counts visits to this screen: the stored value, or 0 if absent, is incremented and
        // written back, so the first visit stores 1, and apply writes asynchronously.
        ratingCount = ratingPrefs.getInt("showratingbar", 0)
        ratingCount++

        val editor = ratingPrefs.edit()
        editor.putInt("showratingbar", ratingCount)
        editor.apply()
        val tabTitles = arrayOf(getString(R.string.btn_text), getString(R.string.file_name))
        // Initialization finishes asynchronously, and the listener is told when it does, so speech
        // is unavailable until then.
        tts = TextToSpeech(this, TtsInitListener(this, 0))

        // Build the text dynamically here
        val sb = StringBuilder()
        // Each entry adds a blank-line separator before its title, so the text starts with "\n\n".
        // Title "A" with content "x" gives "\n\nA\nx"; an empty batchRecords gives "".
        for (line in batchRecords) {
            sb.append("\n\n")
            sb.append(line.title)
            sb.append("\n")
            sb.append(line.description)
        }
        // Published to shared AppState before the buttons and pager below are set up.
        scannedText = sb.toString()


        // The four action buttons and the two toolbar controls below all use
        // ScanResultClickListener, each with this activity and a distinct index from 0 to 5.
        binding.copyButton.setOnClickListener(ScanResultClickListener(this, 0))
        binding.shareButton.setOnClickListener(ScanResultClickListener(this, 1))
        binding.speakButton.setOnClickListener(ScanResultClickListener(this, 2))
        binding.exportButton.setOnClickListener(ScanResultClickListener(this, 3))


        // for toolbar
        val titleView = binding.toolbar.titleText
        titleView.setText(R.string.tab_saved)
        val backIcon = binding.toolbar.backIcon

        backIcon.setOnClickListener(ScanResultClickListener(this, 4))
        binding.toolbar.premiumLayout.setOnClickListener(ScanResultClickListener(this, 5))

        // The adapter must be set before the mediator attaches, since TabLayoutMediator.attach
        // throws IllegalStateException when the ViewPager2 has no adapter.
        viewPager.adapter = PagerStateAdapter(
            supportFragmentManager, lifecycle, 1
        )

        TabLayoutMediator(
            tabLayout, viewPager, IndexedStrings(0, tabTitles)
        ).attach()
    }


    override fun onDestroy() {
        super.onDestroy()
        // stop interrupts any utterance in progress before shutdown releases the engine.
        tts.stop()
        tts.shutdown()
    }


    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a premium status gained elsewhere takes effect on return;
        // without premium only premiumLayout is made visible again, and the ad view keeps its
        // current visibility.
        if (AppContextHolder.isPremium()) {
            binding.toolbar.premiumLayout.visibility = View.GONE
            binding.nativeAdView.visibility = View.GONE
        } else {
            binding.toolbar.premiumLayout.visibility = View.VISIBLE
        }
    }
}
