package com.cc.ocr.scanner.image.text.scanner.photo.subscription;

import listener.BillingListener;

import settings.AppSettings;

import subscription.AdState;

import android.app.Application;
import android.content.Context;

import com.cc.ocr.scanner.image.text.scanner.photo.ads.AppOpenManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;

public final class App extends Application {

    public static App instance;

    @Override
    public final void onCreate() {
        super.onCreate();

        // Step 1: Initialize AdState
        Context context = getApplicationContext();
        // The context is stored before the billing client is built and connect is called, and both
        // use this same context.
        AdState.context = context;

        // Step 2: Set up the billing client
        BillingListener listener = new BillingListener(19);
        PendingPurchasesParams.Builder settings = PendingPurchasesParams.newBuilder();
        // Pending purchases are enabled only for one-time products. Prepaid plans stay off.
        settings.enableOneTimeProducts();

        // The billing client is assigned before AdState.connect runs, so AdState already holds a
        // client when connecting starts.
        AdState.billingClient = BillingClient.newBuilder(context).setListener(listener).enablePendingPurchases(settings.build()).build();

        // Start the billing connection
        AdState.connect(context);

        // The instance is set before AppOpenManager is constructed with this application.
        instance = this;
        new AppOpenManager(this);

        // Each start of the app is a launch; the weekly and yearly paywalls' Close reads the count.
        AppSettings.countLaunch(context);
    }
}
