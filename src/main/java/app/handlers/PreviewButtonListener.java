/*
 * Handles clicks on the image preview screen, with the action code fixed at construction choosing
 * the behaviour. Action 0 finishes the gallery picker if one is recorded, clears the shared batch
 * records and scanned text, logs an event, and shows an interstitial ad whose follow-up is a
 * PreviewClickListener with action 1. Action 1 logs an event, opens the crop screen for the
 * activity's image path and launches a PreviewCropTask on the IO dispatcher. Any other code opens
 * the subscription screen.
 */
package app.handlers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ads.AdManager;


import com.cc.ocr.scanner.image.text.scanner.photo.activities.GalleryPickerActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;


import internal.coroutines.AnalyticsLogger;

import app.state.AppState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PreviewButtonListener implements View.OnClickListener {
   /**
    * 0, 1, and any other value select the three branches in onClick.
    */
   public final int action;
   public final ImagePreviewActivity activity;

    public PreviewButtonListener(ImagePreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0: {
                // Close the picker and reset the previous scan before the ad is shown
                Activity picker = GalleryPickerActivity.instance;
                if (picker != null) {
                    picker.finish();
                }
                // The shared state is cleared before the ad is shown, so the follow-up listener
                // starts from an empty batch and empty text.
                AppState.batchRecords.clear();
                AppState.scannedText = "";
                AnalyticsLogger.logEvent(activity, "preview_scan_btn");
                AdManager.getInstance().showInterstitialAd(activity, new PreviewClickListener(activity, 1));
                break;
            }
            case 1: {
                AnalyticsLogger.logEvent(activity, "preview_crop_btn");
                // A crop screen opens only when scanSource is exactly Camera or Gallery; both
                // branches build the same intent, and any other source skips cropping.
                if ("Camera".equals(AppState.scanSource)) {
                    String uri = activity.imagePath;
                    // The image path is parsed to a Uri only when it is non-null; the crop result
                    // returns to the activity under request code 203.
                    activity.startActivityForResult(new CropImageContract().createIntent(activity, new CropImageContractOptions(uri != null ? Uri.parse(uri) : null, new CropImageOptions())), 203);
                }
                if ("Gallery".equals(AppState.scanSource)) {
                    String uri = activity.imagePath;
                    activity.startActivityForResult(new CropImageContract().createIntent(activity, new CropImageContractOptions(uri != null ? Uri.parse(uri) : null, new CropImageOptions())), 203);
                }
                // The task is launched right away, without waiting for the crop result, and it
                // runs even when no crop screen was opened.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreviewCropTask(activity, null));
                break;
            }
            // Any action other than 0 and 1 comes here.
            default:
                activity.startActivity(new Intent(activity, SubscriptionActivity.class));
                break;
        }
    }

}
