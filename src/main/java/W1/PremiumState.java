/*
 * Static forwarders: isPremium asks AdState on every call, but context is read from
 * AdState.context only once, when this class first initialises. A later change to AdState.context
 * is not seen here.
 */
package W1;

import android.content.Context;

import subscription.AdState;

/**
 * HistoryFragment's name for the premium state: each member hands on to subscription.AdState.
 */
public final class PremiumState {
    // The application context AdState holds (App.onCreate sets it before any screen starts).
    public static final Context context = AdState.context;

    public static boolean isPremium() {
        return AdState.isPremium();
    }
}
