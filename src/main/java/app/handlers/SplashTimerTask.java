/*
 * Timer task for the splash delay. If no interstitial has loaded by the time it runs, kind 0 opens
 * the intro screen and other kinds open the main screen. In every case it then cancels the
 * activity's delayTimer, which stops any further runs. It runs on the Timer's own thread, not the
 * UI thread, so the navigation methods it calls are invoked from that thread.
 */
package app.handlers;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.SplashActivity;

import java.util.Timer;
import java.util.TimerTask;

import app.state.AppState;
import kotlin.jvm.internal.Intrinsics;

public final class SplashTimerTask extends TimerTask {
    // Selects which of the merged timer tasks runs
    public final int kind;
    public final SplashActivity activity;

    public SplashTimerTask(SplashActivity splashActivity, int kind) {
        this.kind = kind;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // adShown being true means SplashLoadCallback has stored the ad and taken over
                // navigation, so only the timer is cancelled.
                if (!this.activity.adShown) {
                    // The loaded interstitial is dropped on this path before navigating.
                    AppState.interstitialAd = null;
                    this.activity.openIntroActivity();
                }
                Timer timer = this.activity.delayTimer;
                // delayTimer must be assigned before this task runs; checkNotNull throws
                // otherwise, and the timer is then left uncancelled.
                Intrinsics.checkNotNull(timer);
                timer.cancel();
                return;
            default:
                if (!this.activity.adShown) {
                    AppState.interstitialAd = null;
                    this.activity.openMainActivity();
                }
                Timer timer2 = this.activity.delayTimer;
                Intrinsics.checkNotNull(timer2);
                timer2.cancel();
                return;
        }
    }
}
