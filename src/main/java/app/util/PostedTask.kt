/*
 * Picks one of four unrelated jobs by an integer type and casts its two untyped arguments to what
 * that job needs. The jobs deliver a font to a callback, rethrow a strict-mode violation, start
 * the splash screen's ad load, or fill in the subscription prices. As a Runnable, it does its work
 * on whatever thread runs it. The splash and price jobs touch activity state and views.
 */
package app.util

import app.handlers.IndexHolder
import app.handlers.SplashLoadCallback
import app.handlers.SplashTimerTask
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.cc.ocr.scanner.image.text.scanner.photo.activities.SplashActivity
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.MobileAds
import subscription.AdState
import subscription.TrialOffer
import java.util.Timer

/**
 * Runnable that runs one of several small tasks, selected by [type], on [first] and [second].
 */
class PostedTask(val first: Any?, val type: Int, val second: Any?) : Runnable {
    /**
     * Each type expects fixed runtime types in first and second; a mismatch throws
     * ClassCastException. Types with no branch, such as 4, 13 and 18, take the last branch.
     */
    override fun run() {
        // A type other than 2, 5, 8 or 9 matches no branch here, so run() returns without doing
        // anything.
        when (type) {
            2 -> {
                // Casts the font callback and the Typeface, then delivers the font on the thread
                // running this task.
                val cVar = first as androidx.core.content.res.ResourcesCompat.FontCallback
                val font = second  as Typeface
                cVar.onFontRetrieved(font)
            }
            5 -> {
                val message = first as String
                val e = second as androidx.fragment.app.strictmode.Violation
                Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in $message",
                    e
                )
                // Rethrown after logging so the violation propagates out of run() as PENALTY_DEATH
                // requires.
                throw e
            }
            // Loads an ad when online and not subscribed, otherwise continues right away
            8 -> {
                val splashActivity = first  as SplashActivity
                val editor = second  as SharedPreferences
                val cm =
                    splashActivity.getSystemService(
                        Context.CONNECTIVITY_SERVICE
                    ) as ConnectivityManager
                val network = cm.activeNetwork
                val capabilities = cm.getNetworkCapabilities(network)
                // Only Wi-Fi or cellular counts as online; no active network, null capabilities or
                // other transports skip straight to the intro.
                if (capabilities != null && (capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_CELLULAR))) {
                    if (!AdState.isPremium()) {
                        editor.edit().apply()
                        // The timer is stored on the activity. Timer.schedule takes milliseconds,
                        // so SplashTimerTask runs once, 12 seconds after this point, on the
                        // timer's own background thread.
                        splashActivity.delayTimer = Timer()
                        splashActivity.delayTimer!!.schedule(SplashTimerTask(splashActivity, 0), 12000L)
                        // Initialisation and the interstitial load start together. IndexHolder(1)
                        // receives the initialisation result and
                        // SplashLoadCallback(splashActivity, 0) receives the load result.
                        MobileAds.initialize(splashActivity, IndexHolder(1))
                        val adRequest = AdRequest.Builder()
                        InterstitialAd.load(
                            splashActivity,
                            "ca-app-pub-0000000000000000/0000000000",
                            adRequest.build(),
                            SplashLoadCallback(splashActivity, 0)
                        )
                        // Returning here skips openIntroActivity; the offline and premium paths
                        // reach it directly.
                        return
                    }
                }
                splashActivity.openIntroActivity()
            }
            // show the subscription prices
            9 -> {
                // Entries are read by position and each is cast to TrialOffer, so an entry of
                // another type throws ClassCastException. Example: with a list of two offers,
                // entry 0 sets the monthly and trial texts and entry 1 sets the weekly text, while
                // the yearly text stays as it was.
                val skuList = first  as ArrayList<*>
                val activity = second as SubscriptionActivity
                // Entries map by index: 0 to monthly plus trial text, 1 to weekly, 2 to yearly.
                // Missing entries leave their text unchanged and extras are ignored.
                if (skuList.size > 0) {
                    val sku = skuList[0] as TrialOffer
                    activity.subscriptionMonthlyPlanBottomText.text = sku.getRecurringPrice()
                    activity.trialPriceTv.text = sku.describeOffer()
                }
                if (1 < skuList.size) {
                    val sku = skuList[1] as TrialOffer
                    activity.subscriptionWeeklyPlanBottomText.text = sku.getRecurringPrice()
                }
                if (2 < skuList.size) {
                    val sku = skuList[2] as TrialOffer
                    activity.subscriptionYearlyPlanBottomText.text = sku.getRecurringPrice()
                }
                // Clicked even for an empty list, after all prices are set.
                activity.subscriptionMonthlyLayout.performClick()
            }
        }
    }
}
