/*
 * Runs a paged introduction: a ViewPager showing the layouts in pageLayouts, a row of dots marking
 * the current page, and next and skip buttons. onCreate shows a pending interstitial from AppState
 * if one exists, builds the binding, decides from network and premium status whether to load a
 * native ad, clamps font scale, and then attaches the pager adapter and buttons. updateDots draws
 * the initial dots and is called again from the page change listener, which also keeps currentPage
 * in step with the pager. The next button's listener receives the "showintro" preferences.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.activities

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBindings
import app.history.LayoutPagerAdapter
import internal.coroutines.AdLoader
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.cc.ocr.scanner.image.text.scanner.photo.R
import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView
import app.databinding.ActivityIntroBinding
import app.handlers.ActionClickListener
import app.handlers.DotSizeListener
import app.handlers.ClickActionListener
import app.handlers.ResetStateTask
import subscription.AdState
import app.state.AppState

@Suppress("NAME_SHADOWING")
class IntroActivity : AppCompatActivity() {
    lateinit var binding: ActivityIntroBinding
    private lateinit var dotsLayout: LinearLayout
    /**
     * Hold the animators of the most recently drawn active dot; each updateDots call replaces
     * them.
     */
    private lateinit var widthAnimator: ValueAnimator
    private lateinit var heightAnimator: ValueAnimator


    /**
     * The size of this array sets both the page count and the number of dots. The skip button is
     * given kind 4 of ClickActionListener, which jumps to the last of them.
     */
    @JvmField val pageLayouts = intArrayOf(
        R.layout.intro_page_one,
        R.layout.intro_page_two,
        R.layout.intro_page_three,
        R.layout.intro_page_four
    )

    /**
     * Index of the selected page, kept in step by the page change listener; starts at START_PAGE
     * (0).
     */
    @JvmField var currentPage = START_PAGE

    companion object {
        private const val START_PAGE = 0
    }

    /**
     * Rebuilds the whole dot row for the selected page: with four layouts and page 2, dots 0, 1
     * and 3 get the inactive drawable at the default square size, and dot 2 gets the active
     * drawable with an animated width.
     */
    fun updateDots(page: Int) {
        val pageCount = pageLayouts.size
        val dots = arrayOfNulls<ImageView>(pageCount)

        // Initialize dots
        dotsLayout.removeAllViews()
        // Because removeAllViews runs first, repeated calls never stack dots; the loop adds
        // exactly pageCount new ones.
        for (i in 0 until pageCount) {
            dots[i] = ImageView(this).apply {
                setImageResource(if (i == page) R.drawable.active_dot else R.drawable.inactive_dot)
            }
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply params@{
                val defaultSize = resources.getDimensionPixelSize(R.dimen.dot_default_size)

                if (i == page) {
                    val activeSize = resources.getDimensionPixelSize(R.dimen.dot_width)
                    // The active dot's width grows from dot_default_size to dot_width;
                    // DotSizeListener receives these params, the dot array and the index, and its
                    // last argument separates the width listener (0) from the height one (1).
                    widthAnimator = ValueAnimator.ofInt(defaultSize, activeSize).apply {
                        addUpdateListener(DotSizeListener(this@params, dots, i, 0))
                    }

                    // Height runs from the default size to the same value, so the active dot keeps
                    // its default height while only its width changes.
                    heightAnimator = ValueAnimator.ofInt(defaultSize, defaultSize).apply {
                        addUpdateListener(DotSizeListener(this@params, dots, i, 1))
                    }

                    // Both animators run together for 300 ms at a constant rate, started before
                    // the dot is added to dotsLayout.
                    AnimatorSet().apply {
                        playTogether(widthAnimator, heightAnimator)
                        duration = 300
                        interpolator = LinearInterpolator()
                        start()
                    }
                } else {
                    width = defaultSize
                    height = defaultSize
                }

                // setMargins takes pixels, so the 4-pixel horizontal gap is not scaled by screen
                // density.
                setMargins(4, 0, 4, 0)
            }
            dots[i]?.layoutParams = params
            dotsLayout.addView(dots[i])
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_intro, null, false)
        // Looks up a child of the inflated layout and fails with its resource name when it is missing
        fun findRequiredView(id: Int): View = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The argument order must match ActivityIntroBinding's constructor; a missing view throws
        // here with its resource name.
        val activityIntroBinding = ActivityIntroBinding(
            view as ConstraintLayout,
            findRequiredView(2131361883) as FrameLayout,
            findRequiredView(2131362003) as ConstraintLayout,
            findRequiredView(2131362069) as LinearLayout,
            findRequiredView(2131362151) as TemplateView,
            findRequiredView(2131362252) as TextView,
            findRequiredView(2131362339) as RelativeLayout,
            findRequiredView(2131362358) as TextView,
            findRequiredView(2131362359) as ConstraintLayout,
            findRequiredView(2131362548) as ConstraintLayout,
            findRequiredView(2131362695) as ViewPager
        )
        binding = activityIntroBinding
        val interstitialAd = AppState.interstitialAd
        // A preloaded interstitial in AppState is shown on entry and then given a
        // ResetStateTask(0) full-screen callback.
        if (interstitialAd != null) {
            interstitialAd.show(this@IntroActivity)
            AppState.interstitialAd?.setFullScreenContentCallback(ResetStateTask(0))
        }
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Height is converted to dp only for the log, for example 2400 px / 2.75 ≈ 873 dp; nothing
        // else uses it.
        val screenHeightInDp = displayMetrics.heightPixels / displayMetrics.density
        Log.d("CheckScreenHeight", "getScreenHeight: $screenHeightInDp")
        (binding.adLayout as RelativeLayout).visibility = View.VISIBLE
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
        // The ad container was made visible unconditionally just above; only the native ad view
        // inside it is hidden when there is no Wi-Fi or cellular transport or the user is premium.
        if (networkCapabilities == null || !(
                    networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    )
        ) {
            (binding.nativeAdView as TemplateView).visibility = View.GONE
        } else if (!AdState.isPremium()) {
            // Ads Show
            AdLoader.loadNativeAd(
                this@IntroActivity,
                binding.adLoadingText as TextView,
                binding.nativeAdView as TemplateView,
                binding.nativeAdView as TemplateView
            )
        } else {
            (binding.nativeAdView as TemplateView).visibility = View.GONE
        }
        setContentView(when (binding.bindingType) {
            0 -> binding.rootLayout
            else -> binding.rootLayout
        } as ConstraintLayout)
        val configuration = resources.configuration
        // Same clamp as in the preview screen: only scales above 1.0 are lowered, and
        // scaledDensity is set equal to density.
        if (configuration.fontScale > 1.0) {
            configuration.fontScale = 1.0f
            val metrics = resources.displayMetrics
            val wm = getSystemService(WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = configuration.fontScale * metrics.density
            baseContext.resources.updateConfiguration(configuration, metrics)
        }
        // These preferences are not read here; they are handed to the next button's listener.
        val sharedPreferences = getSharedPreferences("showintro", Context.MODE_PRIVATE)
        val viewPager = binding.viewpager as ViewPager
        // The adapter gets the same array that updateDots counts, so the page count and the dot
        // count always match.
        viewPager.adapter = LayoutPagerAdapter(this@IntroActivity, pageLayouts)
        dotsLayout = binding.dotslayout as LinearLayout

        // The first dots are drawn directly, because the page change listener fires only when a
        // page is selected, not for the initial page.
        updateDots(START_PAGE)

        val onPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The index is stored before redrawing, so currentPage and the dots agree after
                // both swipes and programmatic page moves.
                currentPage = position
                updateDots(position)
            }
        }
        viewPager.addOnPageChangeListener(onPageChangeListener)
        (binding.nextButton as TextView).setOnClickListener(
            ActionClickListener(
                this@IntroActivity,
                viewPager,
                sharedPreferences,
                0
            )
        )
        (binding.skipButton as ConstraintLayout).setOnClickListener(
            ClickActionListener(
                viewPager,
                4,
                this@IntroActivity
            )
        )
    }
}
