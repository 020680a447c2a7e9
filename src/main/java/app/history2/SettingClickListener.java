/*
 * Handles every tap on the settings screen through one class, with the action value fixed per
 * instance choosing what opens. Actions 0 and 4 open the subscription screen, 1 shares a store
 * link built from the package name, 2 shows a rating dialog, 3 opens the privacy page, and any
 * other value opens the feedback screen. Every branch returns right after starting its screen or
 * dialog.
 */
package app.history2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.FeedBackActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.SettingFragment;
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SettingClickListener implements View.OnClickListener {
    public final int action;
    public final SettingFragment fragment;

    public SettingClickListener(SettingFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    public final void onClick(View view) {

        switch (this.action) {
            case 0: {

                SettingFragment settingFragment = this.fragment;
                Intrinsics.checkNotNullParameter(settingFragment, "this$0");
                settingFragment.startActivity(new Intent(settingFragment.requireContext(), SubscriptionActivity.class));
                return;
            }
            case 1: {
                SettingFragment settingFragment = this.fragment;
                Intrinsics.checkNotNullParameter(settingFragment, "this$0");
                Context context = settingFragment.getContext();
                // getContext is null while the fragment is detached. packageName is then null and
                // the shared text ends in "null" instead of failing.
                String packageName = context != null ? context.getPackageName() : null;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra(
                        "android.intent.extra.TEXT",
                        "Check out my app at: https://play.google.com/store/apps/details?id="
                                + packageName);
                // createChooser makes the user pick a target app on every share instead of reusing
                // a default.
                settingFragment.startActivity(Intent.createChooser(intent, "Share via"));
                return;
            }
            case 2: {
                SettingFragment settingFragment = this.fragment;
                Intrinsics.checkNotNullParameter(settingFragment, "this$0");
                Dialog dialog = new RatingDialog(settingFragment.requireActivity());
                Window window = dialog.getWindow();
                if (window != null) {
                    // A color of 0 is fully transparent, so only the dialog's own layout is drawn,
                    // without the default window frame.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                // Not cancelable, so the back button and touches outside the dialog do not close
                // it.
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
            case 3: {
                SettingFragment settingFragment = this.fragment;
                Intrinsics.checkNotNullParameter(settingFragment, "this$0");
                Uri parse = Uri.parse("https://studio.example/privacy-policy/");
                // A VIEW intent on a web uri lets the device's browser open the page.
                // startActivity throws ActivityNotFoundException if no app can handle it.
                settingFragment.startActivity(new Intent("android.intent.action.VIEW", parse));
                return;
            }
            case 4: {
                SettingFragment settingFragment = this.fragment;
                Intrinsics.checkNotNullParameter(settingFragment, "this$0");
                settingFragment.startActivity(new Intent(settingFragment.requireContext(), SubscriptionActivity.class));
                return;
            }
            default: {

                SettingFragment settingFragment = this.fragment;
                Intrinsics.checkNotNullParameter(settingFragment, "this$0");
                settingFragment.startActivity(new Intent(settingFragment.requireContext(), FeedBackActivity.class));
                return;
            }
        }
    }
}
