/*
 * Its onComplete has an empty body, so every kind behaves the same.
 */
package callbacks

import ads.InterstitialCallback

/**
 * What the result screens hand the interstitial preloader: nothing more happens once the preload
 * is over.
 */
class AdLoadCallback(val kind: Int) : InterstitialCallback {
    override fun onComplete() {
    }
}
