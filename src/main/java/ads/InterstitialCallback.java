/*
 * One signal with no arguments: the implementer continues its own flow inside onComplete.
 */
package ads;

/**
 * Told once the interstitial flow is over: shown and closed, failed, or skipped.
 */
public interface InterstitialCallback {
    void onComplete();
}
