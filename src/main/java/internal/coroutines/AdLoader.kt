/*
 * Fills a native ad template, reusing the ad held in AppState so that no new request is made when
 * one is already there. Both views are made visible first, so the loading view covers the wait.
 * Each outcome then hides the loading view: a loaded ad fills the template, and a failed load
 * hides the container. The first ad that loads is stored in AppState before it is shown. load is
 * another name for loadNativeAd.
 */
package internal.coroutines

import android.content.Context
import android.view.View
import app.state.AppState
import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/**
 * Shows a native ad in a screen's template: the one already kept in AppState, else a newly loaded
 * one, which AppState then keeps. When no ad loads, the template and the loading view are hidden.
 */
object AdLoader {

    @JvmStatic
    fun loadNativeAd(context: Context, loadingView: View, container: TemplateView, template: TemplateView) {
        container.visibility = View.VISIBLE
        loadingView.visibility = View.VISIBLE
        // A kept ad returns at once without a request, and the container stays visible.
        val kept = AppState.firstNativeAd
        if (kept != null) {
            template.setNativeAd(kept)
            loadingView.visibility = View.GONE
            return
        }
        com.google.android.gms.ads.AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000")
            .forNativeAd { ad ->
                AppState.firstNativeAd = ad
                container.visibility = View.VISIBLE
                loadingView.visibility = View.GONE
                template.setNativeAd(ad)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    container.visibility = View.GONE
                    loadingView.visibility = View.GONE
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    @JvmStatic
    fun load(context: Context, loadingView: View, container: TemplateView, template: TemplateView) =
        loadNativeAd(context, loadingView, container, template)
}
