/*
 * Reacts to star changes on a RatingDialog's rating bar by rewriting its label, icon, message and
 * title. Ratings of one to three whole stars only change those views. Four or five stars also open
 * the app's store listing and close the dialog. Any other value, such as a half star, gets a
 * fallback look.
 */
package app.history2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final RatingDialog dialog;

    public RatingChangeListener(RatingDialog ratingDialog) {
        this.dialog = ratingDialog;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RatingDialog ratingDialog = this.dialog;
        // fromUser is never checked, so a rating set from code takes the same path as a user's
        // tap.
        Intrinsics.checkNotNullParameter(ratingDialog, "this$0");
        Intrinsics.checkNotNullParameter(ratingBar, "ratingBar");
        // The bar is read again instead of using the rating argument. String.valueOf on a float
        // gives forms such as "3.0", which the cases match.
        String ratingText = String.valueOf(ratingBar.getRating());
        // The switch uses the string's hashCode and then confirms with equals, falling through to
        // the fallback on a mismatch. Example: "1.0" hashes to 49*961 + 46*31 + 48 = 48563.
        switch (ratingText.hashCode()) {
            case 48563:
                if (ratingText.equals("1.0")) {
                    // One and two stars share the label, message and title strings and differ only
                    // in icon. Three stars swap in the message string that the fallback also uses.
                    ratingDialog.labelView.setText(ratingDialog.activity.getResources().getString(2132017454));
                    ratingDialog.iconView.setImageResource(2131230999);
                    ratingDialog.messageView.setText(ratingDialog.activity.getResources().getString(2132017519));
                    ratingDialog.titleView.setText(ratingDialog.activity.getResources().getString(2132017441));
                    return;
                }
                break;
            case 49524:
                if (ratingText.equals("2.0")) {
                    ratingDialog.labelView.setText(ratingDialog.activity.getResources().getString(2132017454));
                    ratingDialog.iconView.setImageResource(2131231000);
                    ratingDialog.messageView.setText(ratingDialog.activity.getResources().getString(2132017519));
                    ratingDialog.titleView.setText(ratingDialog.activity.getResources().getString(2132017441));
                    return;
                }
                break;
            case 50485:
                if (ratingText.equals("3.0")) {
                    ratingDialog.labelView.setText(ratingDialog.activity.getResources().getString(2132017454));
                    ratingDialog.iconView.setImageResource(2131231001);
                    ratingDialog.messageView.setText(ratingDialog.activity.getResources().getString(2132017429));
                    ratingDialog.titleView.setText(ratingDialog.activity.getResources().getString(2132017441));
                    return;
                }
                break;
            case 51446:
                if (ratingText.equals("4.0")) {
                    // Four and five stars use literal label and message texts instead of string
                    // resources.
                    ratingDialog.labelView.setText("Rate on Google play");
                    ratingDialog.iconView.setImageResource(2131231002);
                    ratingDialog.messageView.setText("Much appreciated");
                    ratingDialog.titleView.setText(ratingDialog.activity.getResources().getString(2132017441));
                    String packageName = ratingDialog.getContext().getPackageName();
                    try {
                        // The market URI is tried first. If no app handles it, the web listing
                        // opens instead, and a failure of that second launch is not caught.
                        ratingDialog.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException unused) {
                        ratingDialog.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                    // Dismissal follows the launch attempt, so it is skipped if the web fallback
                    // throws.
                    ratingDialog.dismiss();
                    return;
                }
                break;
            case 52407:
                if (ratingText.equals("5.0")) {
                    ratingDialog.labelView.setText("Rate on Google play");
                    ratingDialog.iconView.setImageResource(2131231003);
                    ratingDialog.messageView.setText("Much appreciated");
                    ratingDialog.titleView.setText(ratingDialog.activity.getResources().getString(2132017441));
                    String packageName2 = ratingDialog.getContext().getPackageName();
                    try {
                        ratingDialog.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName2)));
                    } catch (ActivityNotFoundException unused2) {
                        ratingDialog.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName2)));
                    }
                    ratingDialog.dismiss();
                    return;
                }
                break;
            default:
                break;
        }
        // Any other rating value
        ratingDialog.labelView.setText(ratingDialog.activity.getResources().getString(2132017454));
        ratingDialog.iconView.setImageResource(2131230998);
        ratingDialog.messageView.setText(ratingDialog.activity.getResources().getString(2132017429));
        ratingDialog.titleView.setText(ratingDialog.activity.getResources().getString(2132017441));
    }
}
