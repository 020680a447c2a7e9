/*
 * Holds process-wide mutable state in a Kotlin object, so every screen and task reads and writes
 * the same fields with no synchronisation and no persistence. Values last only while the process
 * lives. A value set by one screen is read back by whichever runs next, and nothing is reset
 * unless code assigns it. Several properties are second names delegated to another field, so
 * writing either name changes both.
 */
package app.state

import android.content.Context
import android.content.SharedPreferences
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import app.history3.BatchRecord
import app.history3.HistoryRecord
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

/**
 * App-wide state shared by the screens, the scan tasks and the history lists for the running process.
 */
object AppState {
    // The interstitial loaded on the splash screen, shown later by the main and intro screens.
    @JvmField var interstitialAd: InterstitialAd? = null

    // Native ads kept by NativeAdBinder types 1, 2 and 3 (history, home and settings screens).
    @JvmField var firstNativeAd: NativeAd? = null
    @JvmField var secondNativeAd: NativeAd? = null
    @JvmField var thirdNativeAd: NativeAd? = null

    // The "showratingbar" preferences and the visit counter stored in them.
    lateinit var ratingPrefs: SharedPreferences
    @JvmField var ratingCount = 0

    /**
     * Returns ratingPrefs; like any read of the lateinit field, calling it before ratingPrefs is
     * assigned throws UninitializedPropertyAccessException.
     */
    fun sharedPrefs() = ratingPrefs

    @JvmField var isFirstLaunch = true
    // Set while a history search panel is open; back closes it first.
    @JvmField var emptyStateShown = false
    /**
     * Delegates to emptyStateShown through a property reference, so both names read and write one
     * Boolean.
     */
    var isHistorySearchOpen by this::emptyStateShown
    @JvmField var isBusy = false
    @JvmField var isLocalSource = false
    @JvmField var cameraOpened = false
    // Set when the paywall opens; Main's next resume then shows the loaded interstitial once.
    @JvmField var shouldTrackPause = false
    /**
     * Another name for shouldTrackPause; setting either sets the other.
     */
    var showAdOnResume by this::shouldTrackPause
    @JvmField var backPressed = false
    @JvmField var permanentState = false
    @JvmField var resultScreenFlag = false
    @JvmField var loadingScreen = false

    // Where the current scan comes from: "Camera", "Gallery", "Image URL", "Website Scan" or "PDF Scan".
    @JvmField var scanSource: String? = null
    var scanType by this::scanSource

    // URI string of the image being scanned.
    @JvmField var imageUrl: String? = null
    var newImageUri by this::imageUrl

    // Row id of the current HistoryRecord; its BatchRecords carry it as batchId.
    @JvmField var batchId = 0

    // URI strings of the images of the current scan, and their BatchRecords with the text found.
    @JvmField val imagePaths = ArrayList<String>()
    /**
     * Both lists are val, so the list objects never change; their contents change only in place,
     * and a reference kept elsewhere sees every change.
     */
    @JvmField val batchRecords = ArrayList<BatchRecord>()

    // The text of the result screen, and the text of a web page or PDF on the website-scan screen.
    @JvmField var scannedText: String? = null
    @JvmField var extractedText: String? = null

    @JvmField var defaultTitle: String? = null

    // The page shown in the history pager: 0 scans, 1 exported files.
    @JvmField var currentTab = 0

    /**
     * Has no value until something sets or posts one, so an observer registered early receives
     * nothing until the first list arrives.
     */
    @JvmField val historyList = MutableLiveData<List<HistoryRecord>>()

    @JvmStatic
    fun showKeyboard(editText: EditText) {
        editText.requestFocus()
        (editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}
