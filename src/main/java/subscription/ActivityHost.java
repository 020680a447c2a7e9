/*
 * Wraps a SubscriptionActivity so the view model can reach the screen's views and finish it.
 */
package subscription;

import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity;

public final class ActivityHost {
    public final SubscriptionActivity activity;

    public ActivityHost(SubscriptionActivity activity) {
        this.activity = activity;
    }
}
