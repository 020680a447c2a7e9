/*
 * Hosts the app's main screen, a bottom navigation bar tied to a navigation host, and runs the
 * start-up work from onCreate. onCreate checks the layout, caps the font scale, wires navigation,
 * starts the consent check and ads SDK setup, chooses on first launch between opening
 * SubscriptionActivity and showing the stored interstitial, and asks Play for an immediate update.
 * Back presses first close the history search, then on the home tab open a non-cancelable exit
 * dialog with a native ad, and otherwise get default handling. Ad choices read shared state in
 * AppState and AdState, and premium users skip the native ad and interstitials.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import com.google.android.ump.UserMessagingPlatform
import androidx.navigation.ui.NavigationUI
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import internal.coroutines.AdLoader
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import subscription.AdState
import ads.ConsentErrorLogger
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HomeFragment
import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import consent.ConsentManager
import databinding.HistoryBinding
import app.handlers.DialogDismissClickListener
import app.handlers.ListResultCallback
import app.handlers.MultiActionClickListener
import app.handlers.ResetStateTask
import app.state.AppState
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity() {

    companion object {

        /**
         * Fallback for the "state" preference and the base of its reset threshold, so values above
         * 3 are cleared in onCreate.
         */
        const val DEFAULT_STATE = 0
        /**
         * Request code passed with the immediate update flow so that flow's result can be told
         * apart from other activity results.
         */
        const val UPDATE_REQUEST_CODE = 100

    }


    /**
     * Assigned in onCreate before anything reads it; onBackPressed casts its bottomNav and
     * rootView members, so it must not run before onCreate.
     */
    lateinit var binding: HistoryBinding

    // Handle back press
    override fun onBackPressed() {
        // An open history search takes the back press: the search views are hidden and cleared
        // through HistoryFragment's shared references, null-safely in case they are gone, and the
        // press ends here without navigating.
        if (AppState.isHistorySearchOpen) {
            HistoryFragment.searchLayout?.visibility = View.GONE
            HistoryFragment.fileSearchEditText?.text?.clear()
            HistoryFragment.searchEditText?.text?.clear()
            HistoryFragment.fileSearchLayout?.visibility = View.GONE
            AppState.isHistorySearchOpen = false
        } else {
            // The exit dialog is offered only while the bottom bar is shown and the first child
            // fragment of the nav host is HomeFragment; other screens fall through to
            // super.onBackPressed.
            if ((binding.bottomNav as BottomNavigationView).visibility == View.VISIBLE) {
                val navHostFragment = supportFragmentManager.findFragmentById(R.id.mainHostFragment) as NavHostFragment
                if (navHostFragment.childFragmentManager.fragments.firstOrNull() is HomeFragment) {
                    // Confirmation dialog shown when leaving from the home screen
                    val exitDialog = AlertDialog.Builder(this).create()
                    // Every view the dialog layout must contain is looked up by ID, and a missing
                    // one throws NullPointerException with its resource name, even when the view
                    // is only checked and not kept.
                    val dialogView = layoutInflater.inflate(2131558475, null, false)
                    if (ViewBindings.findChildViewById(dialogView, 2131361883) as FrameLayout? == null) {
                        throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(2131361883))
                    }
                    val back = ViewBindings.findChildViewById(dialogView, 2131361962) as AppCompatButton?
                        ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(2131361962))
                    if (ViewBindings.findChildViewById(dialogView, 2131362003) as ConstraintLayout? == null) {
                        throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(2131362003))
                    }
                    if (ViewBindings.findChildViewById(dialogView, 2131362045) as TextView? == null) {
                        throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(2131362045))
                    }
                    val exitApp = ViewBindings.findChildViewById(dialogView, 2131362112) as AppCompatButton?
                        ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(2131362112))
                    if (ViewBindings.findChildViewById(dialogView, 2131362113) as TextView? == null) {
                        throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(2131362113))
                    }
                    val mediaView = ViewBindings.findChildViewById(dialogView, 2131362151) as TemplateView?
                        ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(2131362151))
                    val adTitle = ViewBindings.findChildViewById(dialogView, 2131362252) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(2131362252))
                    val bannerfrm = ViewBindings.findChildViewById(dialogView, 2131362339) as RelativeLayout?
                        ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(2131362339))

                    // The inflated root is cast to ConstraintLayout, so the dialog layout's root
                    // must be that type or the cast throws.
                    exitDialog.setView(dialogView as ConstraintLayout)

                    exitDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    // With cancel off, back and outside taps do nothing, so the dialog closes only
                    // through the two buttons wired below.
                    exitDialog.setCancelable(false)


                    exitDialog.show()
                    bannerfrm.visibility = View.VISIBLE


                    val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                    // Only a Wi-Fi or cellular transport counts as online; with no active network
                    // getNetworkCapabilities returns null and both checks are false, so the ad
                    // area is hidden.
                    val networkConnected = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true ||
                            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true
                    if (networkConnected) {

                        // A native ad is requested into the title and template views only for
                        // non-premium users; premium or offline users get the template hidden
                        // instead of an empty slot.
                        if (!AdState.isPremium()) {

                            AdLoader.loadNativeAd(
                                this,
                                adTitle,
                                mediaView,
                                mediaView
                            )
                        } else {
                            mediaView.visibility = View.GONE
                        }

                    } else {
                        mediaView.visibility = View.GONE
                    }


                    // Both dialog buttons get listeners built from the handler classes, each given
                    // its own int argument; the back button's listener also holds the dialog so it
                    // can act on it.
                    exitApp.setOnClickListener(MultiActionClickListener(3, this))

                    back.setOnClickListener(
                        DialogDismissClickListener(exitDialog, 4)
                    )
                    // Returning here keeps super.onBackPressed from running while the dialog is
                    // up, so the activity is not closed behind it.
                    return
                }
            }
            // Reached when no search is open and the home-tab dialog case does not apply, leaving
            // the platform to pop the back stack or finish the activity.
            super.onBackPressed()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The root is inflated and checked by hand: a missing bottom bar or host container throws,
        // and the root is used as both the binding root and its layout field.
        val rootView = layoutInflater.inflate(2131558433, null, false)
        val bottomNavView = ViewBindings.findChildViewById(rootView, 2131361938) as BottomNavigationView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(2131361938))
        val hostView = ViewBindings.findChildViewById(rootView, R.id.mainHostFragment) as FragmentContainerView?
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.mainHostFragment))
        val layout = rootView as ConstraintLayout
        binding = HistoryBinding(layout, bottomNavView, hostView, layout, 7)
        setContentView(binding.rootView as ConstraintLayout)
        val configuration = resources.configuration
        // Font scales above 1.0 are clamped, e.g. 1.3 becomes 1.0, and scaledDensity is set to
        // density times 1.0 so sp text draws at dp size and larger system fonts cannot enlarge the
        // layouts.
        if (configuration.fontScale > 1.0) {
            configuration.fontScale = 1.0f
            val metrics = resources.displayMetrics
            val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = configuration.fontScale * metrics.density
            baseContext.resources.updateConfiguration(configuration, metrics)
        }

        (binding.bottomNav as BottomNavigationView).itemIconTintList = null


        // Keep the bottom navigation in sync with the navigation controller
        val mainNavHost = supportFragmentManager.findFragmentById(R.id.mainHostFragment) as NavHostFragment
        NavigationUI.setupWithNavController(binding.bottomNav as BottomNavigationView, mainNavHost.navController)

        // Initialize the UMP consent management logic
        val consentManager = ConsentManager()
        // The manager gets a fresh AtomicBoolean, so the once-only ads SDK start below is guarded
        // per ConsentManager instance.
        consentManager.tag = "TestDebug"
        consentManager.isMobileAdsInitializeCalled = AtomicBoolean(false)
        consentManager.activity = this // Pass the current activity context

        // Configure consent request parameters
        val params = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build()
        // Initialize the consent information object
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentManager.consentInformation = consentInformation

        // Request consent information update
        val consentActivity = consentManager.activity as Activity
        val onUpdateSuccess = ConsentErrorLogger(consentManager)
        val onUpdateFailure = ConsentErrorLogger(consentManager)
        // The same ConsentErrorLogger type, built on this manager, is given as both the success
        // and the failure listener.
        consentInformation.requestConsentInfoUpdate(consentActivity, params, onUpdateSuccess, onUpdateFailure)

        // Initialize the ads SDK once, when ad requests are allowed
        if ((consentManager.consentInformation as ConsentInformation).canRequestAds() &&
            !(consentManager.isMobileAdsInitializeCalled as AtomicBoolean).getAndSet(true)
        ) {
            // canRequestAds is read right after the update request starts, without waiting for its
            // callbacks; getAndSet(true) lets only the first passing check call
            // MobileAds.initialize.
            MobileAds.initialize(consentManager.activity as Activity)
        }


        if (!AdState.isPremium()) {
            // The first-launch work runs only while AppState.isFirstLaunch is true, and the flag
            // is cleared inside, so later onCreate calls skip it.
            if (AppState.isFirstLaunch) {
                val preferences = getSharedPreferences("Apathy", MODE_PRIVATE)
                val savedState = preferences.getInt("state", DEFAULT_STATE)

                // A saved "state" above DEFAULT_STATE + 3 is reset to 0: a stored 4 becomes 0,
                // while 3 is kept.
                if (savedState > DEFAULT_STATE + 3) {
                    val editor = preferences.edit()
                    editor.putInt("state", 0)
                    editor.apply()
                }
                AppState.isFirstLaunch = false
                val flowPrefs = getSharedPreferences("flowofapp", MODE_PRIVATE)
                val appFlow = flowPrefs.getInt("appflow", 1)

                // "appflow" picks the launch action: 1, 3 or 5 store the next value and open
                // SubscriptionActivity, and any other value shows a loaded interstitial and stores
                // 1. From the default 1, launches alternate: 1 opens the subscription screen and
                // stores 2, then 2 shows the ad and stores 1.
                if (appFlow == 1 || appFlow == 3 || appFlow == 5) {
                    val editor = flowPrefs.edit()
                    editor.putInt("appflow", appFlow + 1)
                    editor.apply()
                    startActivity(Intent(this, SubscriptionActivity::class.java))

                } else {
                    // The interstitial is shown only if one is already stored in AppState; the
                    // callback given to it gets argument 1.
                    if (AppState.interstitialAd != null) {
                        AppState.interstitialAd?.show(this)
                        AppState.interstitialAd?.setFullScreenContentCallback(ResetStateTask(1))

                    }
                    // The flow resets to 1 whether or not an ad was shown, so the next first
                    // launch opens the subscription screen again.
                    val editor = flowPrefs.edit()
                    editor.putInt("appflow", 1)
                    editor.apply()
                }
            }
        }


        // Check for an in-app update
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        // Without the Play Store the request fails; the failure is only logged and the app goes on.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(ListResultCallback { info ->
            val appUpdateInfo = info as AppUpdateInfo
            // The flow starts only when an update is available and the immediate type is allowed;
            // a flexible-only update is ignored.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, UPDATE_REQUEST_CODE)
            }
        }).addOnFailureListener { e -> Log.e("PlayCore", "onError: " + e.message) }
    }

    override fun onResume() {
        super.onResume()
        Log.d("kotlinlanguage", "launcher: my")

        if (!AdState.isPremium()) {
            // The flag is cleared before showing, so one request leads to at most one show
            // attempt, and it is still cleared when no interstitial is loaded.
            if (AppState.showAdOnResume) {
                AppState.showAdOnResume = false

                if (AppState.interstitialAd != null) {
                    AppState.interstitialAd?.show(this)
                    // The callback is made with argument 2, unlike the argument 1 used for the
                    // interstitial shown on first launch in onCreate.
                    AppState.interstitialAd?.setFullScreenContentCallback(ResetStateTask(2))
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

    }


}
