/*
 * Shows a splash layout, releases native ads left in shared state and then picks the next screen.
 * On first run, when no "showintro" flag is saved, a task is posted after 300 ms. Otherwise a user
 * who is connected and not premium gets an interstitial load with a 12-second fallback timer, and
 * anyone else goes straight to the main screen. The navigated flag is shared by both navigation
 * methods, so only the first call to either one starts an activity.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.util.PostedTask
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import bindings.LayoutBinding
import app.handlers.IndexHolder
import app.handlers.SplashLoadCallback
import app.handlers.SplashTimerTask
import app.handlers.SplashWaitCoroutine
import com.airbnb.lottie.LottieAnimationView
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.Timer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import subscription.AdState as AppContextHolder
import app.state.AppState.thirdNativeAd
import app.state.AppState.firstNativeAd
import app.state.AppState.loadingScreen
import app.state.AppState.secondNativeAd

class SplashActivity : AppCompatActivity() {
    @JvmField var delayTimer: Timer? = null

    @JvmField var adShown = false


    companion object {
        const val DEFAULT_MODE: Int = 0
    }

    @JvmField var navigated = false

    /**
     * Setting navigated before starting the activity makes this and openIntroActivity one-shot
     * together: later calls from either method return at once.
     */
    fun openMainActivity() {
        if (navigated) return
        navigated = true

        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // finish removes the splash, so pressing back on the next screen does not return to it.
        finish()
    }

    fun openIntroActivity() {
        if (navigated) return
        navigated = true

        val intent = Intent(this, IntroActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    @JvmField var binding: LayoutBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.content, null, false)
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val LAVdotAnimation = view.findViewById<LottieAnimationView>(R.id.LAVdotAnimation)
            ?: missingView(R.id.LAVdotAnimation)
        val LoadingText = view.findViewById<TextView>(R.id.LoadingText) ?: missingView(R.id.LoadingText)
        val Uv_contacttSplash = view.findViewById<TextView>(R.id.Uv_contacttSplash)
            ?: missingView(R.id.Uv_contacttSplash)
        val rootLayout = view as ConstraintLayout
        val splashImage = view.findViewById<ImageView>(R.id.splashImage) ?: missingView(R.id.splashImage)
        binding = LayoutBinding(
            rootLayout,
            LAVdotAnimation,
            LoadingText,
            Uv_contacttSplash,
            rootLayout,
            splashImage,
            2
        )
        setContentView(binding!!.root)
        val configuration = resources.configuration
        // Same font-scale cap as on the result screen; scales at or below 1.0 stay unchanged.
        if (configuration.fontScale > 1.0f) {
            configuration.fontScale = 1.0f
            val metrics = resources.displayMetrics
            val wm = getSystemService(WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = configuration.fontScale * metrics.density
            baseContext.resources.updateConfiguration(configuration, metrics)
        }
        // Runs on the main thread inside lifecycleScope, so it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(Dispatchers.Main, block = SplashWaitCoroutine(this, null))

        // release native ads left over from a previous session
        firstNativeAd?.destroy()
        firstNativeAd = null
        secondNativeAd?.destroy()
        secondNativeAd = null
        thirdNativeAd?.destroy()
        thirdNativeAd = null
        loadingScreen = true

        val showIntro: SharedPreferences = getSharedPreferences("showintro", MODE_PRIVATE)
        // Defaults to false, so a fresh install with no saved value takes the first branch; the
        // delayed task also receives these preferences.
        val savedState = showIntro.getBoolean("showintro", false)
        if (!savedState) {
            Handler(Looper.getMainLooper()).postDelayed(PostedTask(this, 8, showIntro), 300L)
        } else {
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)

            // Only Wi-Fi or cellular transports count as connected; with no active network the
            // capabilities are null and the result is false, and other transports such as Ethernet
            // also give false.
            val isConnected = capabilities?.run {
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } ?: false

            if (isConnected && !AppContextHolder.isPremium()) {
                delayTimer = Timer()
                // The fallback task runs on the Timer's background thread after 12000 ms unless
                // onDestroy cancels it first, while the interstitial loads with its own callback.
                delayTimer?.schedule(SplashTimerTask(this, 1), 12000)
                MobileAds.initialize(this, IndexHolder(0))
                InterstitialAd.load(
                    this,
                    "YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID",
                    AdRequest.Builder().build(),
                    SplashLoadCallback(this, 1)
                )
            } else {
                // Offline or premium users skip the ad and go straight to the main screen.
                lifecycleScope.launch { openMainActivity() }
            }
        }
        lifecycleScope.launch(Dispatchers.Main, block = SplashWaitCoroutine(this, null))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any pending fallback so it cannot fire after the activity is gone; the timer is
        // null when the ad branch was not taken.
        delayTimer?.cancel()
    }
}
