/*
 * Handles two ScanResultActivity events. For the result of a multi-permission request, a granted
 * WRITE_EXTERNAL_STORAGE opens the rename dialog and any other outcome records a denial. When the
 * interstitial flow completes, the activity is finished.
 */
package app.handlers;

import android.app.Activity;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.ScanResultActivity;

import ads.InterstitialCallback;
import androidx.activity.result.ActivityResultCallback;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class StoragePermissionCallback
        implements ActivityResultCallback<Map<String, Boolean>>, InterstitialCallback {

    public final ScanResultActivity activity;

    public StoragePermissionCallback(ScanResultActivity scanResultActivity) {
        this.activity = scanResultActivity;
    }

    @Override
    public final void onComplete() {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    @Override
    public final void onActivityResult(Map result) {
        // A missing key yields null, which areEqual does not treat as TRUE, so an absent entry is
        // handled the same as a denial.
        Map permissions = (Map) result;
        ScanResultActivity scanResultActivity = this.activity;
        Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        if (Intrinsics.areEqual(
                        permissions.get("android.permission.WRITE_EXTERNAL_STORAGE"),
                        Boolean.TRUE)
                || Intrinsics.areEqual(
                        permissions.get("android.permission.WRITE_EXTERNAL_STORAGE"),
                        Boolean.TRUE)) {
            scanResultActivity.showRenameDialog();
            return;
        }
        // On denial the denial count advances and permissionDialogShown is reset to false.
        scanResultActivity.permissionDenials++;

        scanResultActivity.permissionDialogShown = false;
    }
}
