/*
 * Routes a back press to a different action depending on kind, first casting the stored activity
 * to the class that kind expects. The activity is held as Object, so pairing a kind with the wrong
 * screen compiles but throws ClassCastException on the first back press.
 */
package backpress;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

import app.handlers.WebsiteScanResultHandler;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.WebsiteScanActivity;

import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionYearlyActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscrptionWeeklyActivity;

/**
 * The screens' back handling. Kinds 12 and 13 (yearly and weekly offer screens) close through
 * handleClose(); kind 5 (website scan) closes through WebsiteScanResultHandler, back to MainActivity;
 * every other kind (3 image preview, 4 scan result, 6 premium) finishes the screen.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object activity;

    public BackPressCallback(int kind, Object activity, boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Takes its arguments in the opposite order to the main constructor and always starts enabled.
     */
    public BackPressCallback(Object activity, int kind) {
        this(kind, activity, true);
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.kind) {
            case 12:
                ((SubscriptionYearlyActivity) this.activity).handleClose();
                return;
            case 13:
                ((SubscrptionWeeklyActivity) this.activity).handleClose();
                return;
            case 5:
                // A new handler is built on every press, so none is kept between presses.
                new WebsiteScanResultHandler((WebsiteScanActivity) this.activity).onComplete();
                return;
            default:
                ((Activity) this.activity).finish();
        }
    }
}
