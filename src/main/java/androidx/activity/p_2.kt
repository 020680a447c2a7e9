package androidx.activity

import app.handlers.IndexHolder
import app.handlers.SplashLoadCallback
import app.handlers.SplashTimerTask
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.util.Log
import androidx.fragment.app.n0_2
import androidx.profileinstaller.ProfileInstallerInitializer
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MultipleGalleryPickerActivity
import com.cc.ocr.scanner.image.text.scanner.photo.activities.SplashActivity
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.ads.UA
import com.google.android.gms.internal.measurement.k0_2
import r2.K0_2
import subscription.AdState
import subscription.TrialOffer
import java.util.Date
import java.util.Random
import java.util.Timer
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/**
 * Runnable that runs one of several small tasks, selected by [type], on [first] and [second].
 */
class p_2(val first: Any?, val type: Int, val second: Any?) : Runnable {
    /**
     * Each type expects fixed runtime types in first and second; a mismatch throws
     * ClassCastException. Types with no branch, such as 4, 13 and 18, take the last branch.
     */
    override fun run() {
        when (type) {
            0 -> {
                val queueOwner: C.j_2 = first as q_2
                val dispatcher = second as E_2
                queueOwner.a.a(h_2(dispatcher, 0, queueOwner))
            }
            1 -> {
                val cleaner =  first as g.r_2
                val block = second as Runnable
                try {
                    block.run()
                } finally {
                    cleaner.a()
                }
            }
            2 -> {
                val cVar = first  as E.o_2
                val font = second  as Typeface
                cVar.onFontRetrieved(font)
            }
            3 -> {
                val child: g.E_2 = first  as androidx.fragment.app.i_2
                val operation = second as n0_2
                child.b()
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
            }
            5 -> {
                val message = first as String
                val e = second  as d0.e_2
                Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in $message",
                    e
                )
                // Rethrown after logging so the violation propagates out of run() as PENALTY_DEATH
                // requires.
                throw e
            }
            6 ->  {
                val receiver = first  as ProfileInstallerInitializer
                val context = second  as Context
                val handler: Handler
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = r0.g_2.a(Looper.getMainLooper())
                } else {
                    handler = Handler(Looper.getMainLooper())
                }
                // Math.max(1000, 1) is always 1000, so nextInt yields 0..999 and the delay falls
                // in 5000..5999 ms.
                val msDelay = 5000 + Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(g.o_2(context, 1), msDelay.toLong())
            }
            7 -> {
                val handler = first as Handler
                val galleryActivity = second as MultipleGalleryPickerActivity
                handler.post(k_2(11, galleryActivity))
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
                        splashActivity.delayTimer = Timer()
                        splashActivity.delayTimer!!.schedule(SplashTimerTask(splashActivity, 0), 12000L)
                        K0_2.e().f(splashActivity, IndexHolder(1))
                        val adRequest = k2.e_2(5)
                        w2.a_2.a(
                            splashActivity,
                            "ca-app-pub-0000000000000000/0000000000",
                            k2.f_2(adRequest),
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
            10 -> {
                val jobService = first  as JobInfoSchedulerService
                val params = second  as JobParameters
                jobService.jobFinished(params, /* wantsReschedule= */ false)
            }
            11 -> {
                val me = first  as s4.q_2
                val container = second  as f5.c_2
                // Only the s4.q_2.d sentinel in me.b allows providing; any other value means
                // provide already ran.
                if(me.b === s4.q_2.d) {
                    var d: f5.a_2? = null
                    synchronized(me) {
                        d = me.a
                        me.a = null
                        me.b = container
                    }
                    // The callback runs outside the lock; me.a must have been non-null or d!!
                    // throws.
                    d!!.b(container)
                }else throw IllegalStateException("provide() can be called only once.")
            }
            12 -> {
                val me = first  as s4.p_2
                val container = second  as f5.c_2
                synchronized(me) {
                    val a = me.b
                    // While me.b is null, containers are queued in me.a; once it is set, each is
                    // resolved with get() and added directly.
                    if (a == null) {
                        me.a.add(container)
                    } else {
                        val componentType = container.get()
                        a.add(componentType)
                    }
                }
            }
            14 -> {
                val me = first  as t4.a_2
                val runnable = second  as Runnable
                // Applies to the calling thread before runnable runs; a null me.d leaves the
                // StrictMode policy unchanged.
                android.os.Process.setThreadPriority(me.c)
                me.d?.let {StrictMode.setThreadPolicy(it)}
                runnable.run()
            }
            15 -> {
                val callable = first  as Callable<*>
                val d = second  as u4.d_2

                try {
                    // Exceptions from call() go to j and the result to i; an Exception thrown by i
                    // also reaches j, while Errors are not caught.
                    val obj = callable.call()
                    (d.b as t4.g_2).i(obj)
                } catch (e: Exception) {
                    (d.b as t4.g_2).j(e)
                }
            }
            16 -> {
                val me = first  as D4.c_2
                val countDownLatch = second  as CountDownLatch
                try {
                    val priority = X1.d_2.HIGHEST
                    val it = me.h
                    if (it is a2.r_2) {
                        val b = it.a.c(priority)
                        val taskName = a2.t_2.a().d;
                        taskName.a(b, 1)
                    } else {
                        val lOGGING_TAG = x5.a_2.k("ForcedSender")
                        if (Log.isLoggable(lOGGING_TAG, Log.WARN)) {
                            Log.w(lOGGING_TAG, "Expected instance of `TransportImpl`, got `$it`.")
                        }
                    }
                } catch (e: Exception) {
                    // ignored, the latch is released below
                }
                countDownLatch.countDown()
            }
            17 -> {
                val me = first  as a5.a_2
                val activeExperiment = second  as Q4.q_2
                try {
                    UA.M(
                        "Updating active experiment: " + activeExperiment.toString()
                    )
                    val expProto = m4.b_2(
                        activeExperiment.s(),
                        activeExperiment.x(),
                        activeExperiment.v(),
                        Date(activeExperiment.t()),
                        activeExperiment.w(),
                        activeExperiment.u()
                    )
                    val mClient = me.a
                    mClient.a(expProto);
                } catch (abtException: m4.a_2) {
                    Log.e(
                        "FIAM.Headless",
                        "Unable to set experiment as active with ABT, missing analytics?\n" + abtException.message
                    )
                }
            }

            20 -> {
                val receiver = first  as k0_2
                val editor = second as Intent
                receiver.a(editor)
            }
            else -> {
                val me = first  as l5.n_2
                val resultVerifier = second  as k3.i_2
                try {
                    // An Exception from me.a() or from b itself is passed to resultVerifier.a.
                    resultVerifier.b(me.a())
                } catch (e: Exception) {
                    resultVerifier.a(e)
                }
            }
        }
    }
}
