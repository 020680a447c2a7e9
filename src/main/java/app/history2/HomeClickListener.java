/*
 * Click handler for HomeFragment's buttons, with mode picking the action: 0 opens the subscription
 * screen, 1 the camera, 2 the single-image gallery, 3 the image URL flow, 4 the website scan, 5
 * the batch gallery, 6 the PDF picker, and any other value dismisses the password dialog. Camera
 * and gallery paths first check runtime permissions. They then request them through the fragment's
 * launchers, show a settings dialog once denials reach two, or go ahead. Several branches write
 * static AppState fields that later screens read, and most log an analytics event.
 */
package app.history2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;

import ads.AdManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import app.state.AppState;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.GalleryPickerActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MultipleGalleryPickerActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HomeFragment;
import com.cc.ocr.scanner.image.text.scanner.photo.subscription.SubscriptionActivity;
import internal.coroutines.AnalyticsLogger;
import kotlin.jvm.internal.Intrinsics;
import subscription.AdState;

public final class HomeClickListener implements View.OnClickListener {
    public final int mode;

    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                homeFragment.startActivity(new Intent(homeFragment.requireContext(), (Class<?>) SubscriptionActivity.class));
                break;
            case 1:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // Marks the scan as coming from the device; it is set before the permission
                // outcome is known, so it holds even if the request is denied.
                AppState.isLocalSource = true;
                int cameraPermission = ContextCompat.checkSelfPermission(homeFragment.requireContext(), "android.permission.CAMERA");
                int storagePermission = ContextCompat.checkSelfPermission(homeFragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
                // 0 is PackageManager.PERMISSION_GRANTED, so this branch runs when either
                // permission is missing.
                if (cameraPermission != 0 || storagePermission != 0) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    ActivityResultLauncher<String[]> activityResultLauncher = homeFragment.cameraPermissionLauncher;
                    // Below API 29 the storage write permission is requested together with the
                    // camera; from 29 on only the camera is requested.
                    if (sdkInt < 29) {
                        // After two recorded denials the system prompt is skipped for the settings
                        // dialog; e.g. cameraDenialCount 2 on API 28 goes straight to settings.
                        if (homeFragment.cameraDenialCount < 2) {
                            activityResultLauncher.launch(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"});
                        } else {
                            homeFragment.showPermissionSettingsDialog();
                        }
                    } else if (homeFragment.cameraDenialCount < 2 || cameraPermission == 0) {
                        activityResultLauncher.launch(new String[]{"android.permission.CAMERA"});
                    } else {
                        homeFragment.showPermissionSettingsDialog();
                    }
                } else {
                    // Both permissions granted, so the camera opens directly with no request.
                    homeFragment.launchCamera();
                }
                // These run whether or not the camera opened, so the source becomes Camera and the
                // previous text is cleared even when only a permission request was made.
                AppState.scanSource = "Camera";
                AppState.scannedText = "";
                AnalyticsLogger.logEvent(homeFragment.requireActivity(), "h_camera_btn");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                AppState.isLocalSource = true;
                if (ContextCompat.checkSelfPermission(homeFragment.requireContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    // settingsDialogShown lets the system request through once the settings dialog
                    // has been shown; e.g. storageDenialCount 3 with the flag false shows settings
                    // and sets it, and the next click requests the permission again.
                    if (homeFragment.storageDenialCount < 2 || homeFragment.settingsDialogShown) {
                        int sdkInt2 = Build.VERSION.SDK_INT;
                        ActivityResultLauncher<String[]> activityResultLauncher2 = homeFragment.galleryPermissionLauncher;
                        // From API 33 image reading is requested as READ_MEDIA_IMAGES instead of
                        // READ_EXTERNAL_STORAGE.
                        if (sdkInt2 < 33) {
                            Log.d("mysecond", " if 3");
                            activityResultLauncher2.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                        } else {
                            activityResultLauncher2.launch(new String[]{"android.permission.READ_MEDIA_IMAGES"});
                        }
                    } else {
                        homeFragment.showPermissionSettingsDialog();
                        homeFragment.settingsDialogShown = true;
                    }
                } else {
                    homeFragment.startActivity(new Intent(homeFragment.requireContext(), (Class<?>) GalleryPickerActivity.class));
                    // Unlike the camera path, source and text are reset only when the picker
                    // actually opens.
                    AppState.scanSource = "Gallery";
                    AppState.scannedText = "";
                }
                AnalyticsLogger.logEvent(homeFragment.requireActivity(), "h_gallery_btn");
                break;
            case 3:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                AppState.isLocalSource = false;
                AnalyticsLogger.logEvent(homeFragment.requireActivity(), "h_imgurl0_btn");
                // The follow-up step is handed to the ad manager as a HomeFragmentCallback tagged
                // 8 instead of being run here.
                AdManager.getInstance().showInterstitialAd(homeFragment.requireActivity(), new HomeFragmentCallback(homeFragment, 8));
                break;
            case 4:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                AppState.isLocalSource = false;
                AnalyticsLogger.logEvent(homeFragment.requireActivity(), "h_webscan_btn");
                // Same pattern as the image URL button, with callback tag 10.
                AdManager.getInstance().showInterstitialAd(homeFragment.requireActivity(), new HomeFragmentCallback(homeFragment, 10));
                break;
            case 5:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                AnalyticsLogger.logEvent(homeFragment.requireActivity(), "h_batchscan_btn");
                if (ContextCompat.checkSelfPermission(homeFragment.requireContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                    // Same denial and settings-dialog rule as the gallery button, but the result
                    // goes to batchPermissionLauncher.
                    if (homeFragment.storageDenialCount < 2 || homeFragment.settingsDialogShown) {
                        int sdkInt3 = Build.VERSION.SDK_INT;
                        ActivityResultLauncher<String[]> activityResultLauncher3 = homeFragment.batchPermissionLauncher;
                        if (sdkInt3 < 33) {
                            activityResultLauncher3.launch(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
                        } else {
                            activityResultLauncher3.launch(new String[]{"android.permission.READ_MEDIA_IMAGES"});
                        }
                    } else {
                        homeFragment.showPermissionSettingsDialog();
                        homeFragment.settingsDialogShown = true;
                    }
                } else {
                    Context context = AdState.context;
                    // When AdState reports ready, the multi-image picker starts directly;
                    // otherwise the interstitial flow is entered with callback tag 9.
                    if (AdState.isAdReady()) {
                        homeFragment.startActivity(new Intent(homeFragment.requireContext(), (Class<?>) MultipleGalleryPickerActivity.class));
                    } else {
                        AdManager.getInstance().showInterstitialAd(homeFragment.requireActivity(), new HomeFragmentCallback(homeFragment, 9));
                    }
                }
                break;
            case 6:
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                AnalyticsLogger.logEvent(homeFragment.requireActivity(), "h_pdfscan_btn");
                // Set before the picker returns, so the source stays "PDF Scan" even if the user
                // cancels.
                AppState.scanSource = "PDF Scan";
                // OPEN_DOCUMENT with the openable category limits the picker to PDFs that can be
                // opened as streams; the choice comes back through pdfPickerLauncher.
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("application/pdf");
                homeFragment.pdfPickerLauncher.launch(intent);
                break;
            default:
                // Any mode other than 0 to 6 ends here; the password dialog must already exist or
                // an uninitialized-property exception is thrown.
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Dialog passwordDialog = homeFragment.passwordDialog;
                if (passwordDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("passwordDialog");
                    throw null;
                }
                passwordDialog.dismiss();
                break;
        }
    }
}
