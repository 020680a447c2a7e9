/*
 * One click listener class serves three buttons of the batch preview screen, chosen by kind. Kind
 * 0 opens the subscription screen. Kind 1 closes any open multi-gallery picker, logs an analytics
 * event and passes a BatchPreviewListener of kind 1 to the interstitial ad step. Any other kind
 * sends the activity's current image to the crop screen. Each branch reads the activity's state at
 * click time, so imageUri must be set before that button is pressed.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.BatchPreviewActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MultipleGalleryPickerActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

import ads.AdManager;
import internal.coroutines.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;

public final class BatchPreviewClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs
    public final int kind;
    public final BatchPreviewActivity activity;

    public BatchPreviewClickListener(BatchPreviewActivity batchPreviewActivity, int kind) {
        this.kind = kind;
        this.activity = batchPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BatchPreviewActivity batchPreviewActivity = this.activity;
                Intrinsics.checkNotNullParameter(batchPreviewActivity, "this$0");
                batchPreviewActivity.startActivity(new Intent(batchPreviewActivity, SubscriptionActivity.class));
                return;
            case 1:
                BatchPreviewActivity batchPreviewActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(batchPreviewActivity2, "this$0");
                // The static picker reference may be null; finish runs only when it is set,
                // closing that picker before the scan proceeds.
                Activity pickerActivity = MultipleGalleryPickerActivity.instance;
                if (pickerActivity != null) {
                    pickerActivity.finish();
                }
                AnalyticsLogger.logEvent(batchPreviewActivity2, "batch_preview_scan_btn");
                // AdManager receives BatchPreviewListener kind 1 as the continuation for the ad
                // step; what happens next is defined by that listener.
                AdManager.getInstance().showInterstitialAd(batchPreviewActivity2, new BatchPreviewListener(batchPreviewActivity2, 1));
                return;
            // Covers every kind other than 0 and 1, for example 2.
            default:
                BatchPreviewActivity batchPreviewActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(batchPreviewActivity3, "this$0");
                if (batchPreviewActivity3.imageUri != null) {
                    try {
                        Log.d("imageclickongalery", "Uri: " + batchPreviewActivity3.imageUri);
                        // imageUri is turned into a string and parsed back into a Uri for the crop
                        // options. The crop result returns to the activity under request code 203,
                        // so its result handler must check that same code.
                        batchPreviewActivity3.startActivityForResult(new CropImageContract().createIntent(batchPreviewActivity3, new CropImageContractOptions(Uri.parse(String.valueOf(batchPreviewActivity3.imageUri)), new CropImageOptions())), 203);
                        return;
                    } catch (Exception e) {
                        // Any failure while building or launching the crop intent becomes a short
                        // toast with the exception message instead of a crash.
                        Toast.makeText(batchPreviewActivity3, "Error processing image: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // With no image selected, a resource message is shown and nothing is launched.
                    Toast.makeText(batchPreviewActivity3, batchPreviewActivity3.getResources().getString(2132017416), Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
