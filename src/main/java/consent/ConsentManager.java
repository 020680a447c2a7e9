/*
 * A plain mutable holder with no behaviour. Every field is null until assigned, and the
 * AtomicBoolean lets a once-only initialisation flag be checked and set atomically across threads.
 */
package consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * What the consent request needs: the log tag, the activity it runs for, its ConsentInformation and
 * whether the ads SDK has been initialised after it.
 */
public final class ConsentManager {
    public String tag;
    public AtomicBoolean isMobileAdsInitializeCalled;
    public Activity activity;
    public ConsentInformation consentInformation;
}
