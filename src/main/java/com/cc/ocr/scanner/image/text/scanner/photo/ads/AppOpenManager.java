/*
 * Shows an app-open ad whenever the whole process comes back to the foreground. The constructor
 * registers the object for per-activity callbacks, which keep currentActivity pointing at the last
 * started or resumed activity. It also registers for process lifecycle events, which drive
 * onStart. onStart either shows the cached ad over that activity or, if no usable ad is held,
 * requests a new one through loadAd, whose load callback is handed this instance.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.ads;

import subscription.AdState;
import ads.AdManager;
import ads.AppOpenLoadCallback;
import ads.FullScreenCallback;
import app.state.AppState;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.IntroActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.SplashActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.App;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import com.google.android.gms.ads.AdRequest;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * When true, onStart treats the ad as unusable and may start a new load instead of showing.
     */
    public static boolean isShowingAd = false;
    public final App application;
    public AppOpenAd appOpenAd = null;
    public Activity currentActivity;
    public boolean isStarted = false;
    /**
     * Epoch milliseconds, compared with new Date().getTime(); 14400000 ms is four hours, so an ad
     * loaded at time T stays usable until T+14400000.
     */
    public long loadTime = 0;

    public AppOpenManager(App application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    // A loaded ad is reused for up to four hours before a new one is requested.
    public final void loadAd() {
        if (this.appOpenAd == null || new Date().getTime() - this.loadTime >= 14400000) {
            AppOpenAd.load(this.application, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(), new AppOpenLoadCallback(this));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        synchronized (this) {
            if (!this.isStarted) {
                this.isStarted = true;
            }
        }
        // The ad is unusable if one is already showing, none is cached, or it is four hours old;
        // in that case a new load starts, unless AdState reports an ad showing.
        if (isShowingAd || this.appOpenAd == null || new Date().getTime() - this.loadTime >= 14400000) {
            Log.d("AppOpenManager", "Can not show ad.");
            if (!AdState.isShowing()) {
                loadAd();
                return;
            }
            return;
        }
        Log.d("AppOpenManager", "Will show ad.");
        // The callback is attached before the screen checks below, so it is set even when the ad
        // is then held back.
        this.appOpenAd.setFullScreenContentCallback(new FullScreenCallback(0, this));
        // The ad is held back on splash or intro screens, matched both by class and by toString
        // text, or while another ad or a busy app state is flagged. currentActivity must be
        // non-null here.
        if (AdState.isShowing() || this.currentActivity.toString().contains("SplashActivity") || AppState.isBusy || this.currentActivity.toString().contains("IntroActivity") || AdManager.isShowing || (this.currentActivity instanceof IntroActivity) || (this.currentActivity instanceof SplashActivity)) {
            Log.d("'OpenBil'", "StoppingOpenAd");
        } else {
            this.appOpenAd.show(this.currentActivity);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, not only the current one, and stays null until
        // another activity starts or resumes.
        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Set on both start and resume, so the ad appears over whichever activity last came to the
        // front.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
