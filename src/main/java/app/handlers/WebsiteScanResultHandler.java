/*
 * Callback for WebsiteScanActivity with two roles. When an interstitial completes, it moves to
 * MainActivity. When a permission request returns, it either shows the rename dialog or records a
 * denial. Both paths act on the activity passed to the constructor.
 */
package app.handlers;

import android.content.Intent;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.MainActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.WebsiteScanActivity;

import java.util.Map;

import ads.InterstitialCallback;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;

public final class WebsiteScanResultHandler implements ActivityResultCallback<Map<String, Boolean>>, InterstitialCallback {
    public final WebsiteScanActivity activity;

    public WebsiteScanResultHandler(WebsiteScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        WebsiteScanActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Intent intent = new Intent(activity, MainActivity.class);

        activity.startActivity(intent);
        // finish drops WebsiteScanActivity from the back stack, so Back from MainActivity does not
        // return to it.
        activity.finish();
    }

    @Override
    public final void onActivityResult(Map result) {
        Map permissionResults = (Map) result;

        WebsiteScanActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(permissionResults, "permissions");

        Object writeGranted = permissionResults.get("android.permission.WRITE_EXTERNAL_STORAGE");
        boolean missingPermission;

        // Granted only when WRITE_EXTERNAL_STORAGE maps to TRUE; an absent key or a null value
        // counts as denied. For example, {WRITE_EXTERNAL_STORAGE=false} takes permissionDenials
        // from 0 to 1.
        if (!Intrinsics.areEqual(writeGranted, Boolean.TRUE) &&
            !Intrinsics.areEqual(permissionResults.get("android.permission.WRITE_EXTERNAL_STORAGE"), Boolean.TRUE)) {
            missingPermission = true;
        } else {
            missingPermission = false;
        }

        // On denial the rename dialog is not shown; permissionDenials is bumped and permissionDialogShown cleared
        // instead.
        if (missingPermission) {
            activity.permissionDenials++;
            activity.permissionDialogShown = false;
        } else {
            activity.showRenameDialog();
        }
    }
}
