package app.history2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.BatchPreviewActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.GalleryPickerActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ImagePreviewActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.MultipleGalleryPickerActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HomeFragment;
import com.itextpdf.text.exceptions.BadPasswordException;
import com.itextpdf.text.pdf.PdfReader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import ads.AdManager;
import ads.InterstitialCallback;
import app.state.AppState;
import subscription.AdState;

/**
 * One class answers every result and ad callback of HomeFragment, and callbackId picks the branch.
 * Ids 7 to 9 act in onAdClosed; in g they fall into the PDF branch.
 */
public final class HomeFragmentCallback implements d.b_2, InterstitialCallback {
    public final int callbackId;
    public final HomeFragment fragment;

    public HomeFragmentCallback(HomeFragment fragment, int index) {
        this.callbackId = index;
        this.fragment = fragment;
    }


    @Override
    public final void onAdClosed() {
        // Any id other than 7, 8 or 9, including 0 to 6, opens the website scan here.
        int callbackId = this.callbackId;
        androidx.fragment.app.A_2 fragment = this.fragment;
        switch (callbackId) {
            case 7: {
                int state = HomeFragment.STATE_NONE;
                f6.Z_2.f(fragment, "this$0");
                fragment.Y(new Intent(fragment.S(), MultipleGalleryPickerActivity.class));
                break;
            }
            case 8: {
                int state = HomeFragment.STATE_NONE;
                f6.Z_2.f(fragment, "this$0");
                UrlInputFragment2 urlInputFragment = new UrlInputFragment2();
                androidx.fragment.app.T_2 fragmentManager = fragment.S().x.m();
                f6.Z_2.e(fragmentManager, "getSupportFragmentManager(...)");
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                // The new input fragment goes into container 2131362190.
                transaction.j(2131362190, urlInputFragment, null);
                transaction.c(null);
                transaction.e(false);
                // The source label is set and old text cleared so the next scan does not show an
                // earlier result.
                AppState.scanSource = "Image URL";
                AppState.recognizedText = "";
                break;
            }
            case 9: {
                int state = HomeFragment.STATE_NONE;
                f6.Z_2.f(fragment, "this$0");
                fragment.Y(new Intent(fragment.S(), MultipleGalleryPickerActivity.class));
                break;
            }
            default: {
                int state = HomeFragment.STATE_NONE;
                f6.Z_2.f(fragment, "this$0");
                UrlInputFragment urlInputFragment = new UrlInputFragment();
                androidx.fragment.app.T_2 fragmentManager = fragment.S().x.m();
                f6.Z_2.e(fragmentManager, "getSupportFragmentManager(...)");
                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                transaction.j(2131362190, urlInputFragment, null);
                transaction.c(null);
                transaction.e(false);
                AppState.scanSource = "Website Scan";
                AppState.recognizedText = "";
                break;
            }
        }
    }

    @Override
    public final void g(Object value) {
        int callbackId = this.callbackId;
        ArrayList<String> stringArrayListExtra = null;
        HomeFragment fragment = this.fragment;
        Uri data;

        switch (callbackId) {
            case 0: {

                d.a_2 result = (d.a_2) value;
                int state = HomeFragment.STATE_NONE;
                f6.Z_2.f(fragment, "this$0");
                f6.Z_2.f(result, "it");
                // -1 is Activity.RESULT_OK; any other code, such as a cancel, does nothing.
                if (result.a == -1) {

                    Intent intent = result.b;
                    if (intent != null) {
                        stringArrayListExtra = intent.getStringArrayListExtra("image");
                    }
                    f6.Z_2.c(stringArrayListExtra);
                    // Cleared first so a new pick replaces the earlier batch instead of adding to
                    // it.
                    AppState.batchImageUris.clear();
                    for (String path : stringArrayListExtra) {
                        Uri fromFile = Uri.fromFile(new File(path));
                        AppState.batchImageUris.add(fromFile.toString());
                    }

                    fragment.Y(new Intent(fragment.T(), BatchPreviewActivity.class));

                }
                break;
            }
            case 1: {

                Map permissions = (Map) value;
                int state = HomeFragment.STATE_NONE;
                f6.Z_2.f(fragment, "this$0");
                f6.Z_2.f(permissions, "permissions");
                // Either permission is enough: READ_MEDIA_IMAGES applies from Android 13 and
                // READ_EXTERNAL_STORAGE before it. Comparing with Boolean.TRUE treats a missing
                // key as denied.
                if (f6.Z_2.a(
                        permissions.get("android.permission.READ_EXTERNAL_STORAGE"),
                        Boolean.TRUE
                ) || f6.Z_2.a(permissions.get("android.permission.READ_MEDIA_IMAGES"), Boolean.TRUE)) {

                    fragment.Y(new Intent(fragment.T(), GalleryPickerActivity.class));
                    AppState.scanSource = "Gallery";
                    AppState.recognizedText = "";

                } else {
                    // A denial adds one to resultCode and clears isPermissionGranted instead of
                    // opening the gallery.
                    fragment.resultCode = fragment.resultCode + 1;
                    fragment.isPermissionGranted = false;
                }
                break;
            }
            case 2: {

                Map permissions = (Map) value;
                int state = HomeFragment.STATE_NONE;
                f6.Z_2.f(fragment, "this$0");
                f6.Z_2.f(permissions, "permissions");
                if (f6.Z_2.a(
                        permissions.get("android.permission.READ_EXTERNAL_STORAGE"),
                        Boolean.TRUE
                ) || f6.Z_2.a(permissions.get("android.permission.READ_MEDIA_IMAGES"), Boolean.TRUE)) {

                    Context appContext = AdState.context;
                    if (AdState.isPremium()) {
                        fragment.Y(new Intent(fragment.T(), MultipleGalleryPickerActivity.class));
                    } else {
                        // Non-premium users see an interstitial first, and id 7 opens the picker
                        // once it closes.
                        AdManager.getInstance().showInterstitialAd(fragment.S(), new HomeFragmentCallback(fragment, 7));
                    }
                } else {
                    fragment.resultCode = fragment.resultCode + 1;
                    fragment.isPermissionGranted = false;
                }
                break;
            }
            case 3: {

                Map permissions = (Map) value;
                int state = HomeFragment.STATE_NONE;
                f6.Z_2.f(fragment, "this$0");
                f6.Z_2.f(permissions, "permissions");
                // Below API 29, CAMERA and WRITE_EXTERNAL_STORAGE must both be granted; from 29
                // on, CAMERA alone is checked.
                if (Build.VERSION.SDK_INT < 29) {
                    if (f6.Z_2.a(
                            permissions.get("android.permission.CAMERA"),
                            Boolean.TRUE
                    ) && f6.Z_2.a(
                            permissions.get("android.permission.WRITE_EXTERNAL_STORAGE"),
                            Boolean.TRUE
                    )) {
                        fragment.launchCamera();
                        // This break skips the pendingRequest count, so only a denial reaches it.
                        break;
                    }
                } else {
                    Object camera = permissions.get("android.permission.CAMERA");
                    Boolean granted = Boolean.TRUE;
                    if (f6.Z_2.a(camera, granted)) {
                        fragment.launchCamera();
                        break;
                    }
                }
                fragment.pendingRequest = fragment.pendingRequest + 1;
                break;
            }
            case 4: {

                d.a_2 result = (d.a_2) value;
                int state = HomeFragment.STATE_NONE;
                f6.Z_2.f(fragment, "this$0");
                f6.Z_2.f(result, "result");
                if (result.a == -1) {
                    fragment.Y(new Intent(fragment.S(), MultipleGalleryPickerActivity.class));
                } else {
                    // A cancelled or failed picker is only logged.
                    Log.e("ActivityResult", "Activity result was not OK, result code: " + result.a);
                }
                break;
            }
            case 5: {

                d.a_2 result = (d.a_2) value;
                int state = HomeFragment.STATE_NONE;
                f6.Z_2.f(fragment, "this$0");
                f6.Z_2.f(result, "result");
                if (result.a == -1) {
                    Intent intent = new Intent(fragment.T(), ImagePreviewActivity.class);
                    // imageUri is sent as a string under the key "picture".
                    intent.putExtra("picture", String.valueOf(fragment.imageUri));
                    fragment.Y(intent);
                } else {
                    androidx.activity.k_2 retry = new androidx.activity.k_2(13, fragment);
                    // On any code other than OK, k_2 with 13 is posted after 500 ms instead of
                    // opening the preview.
                    fragment.handler.postDelayed(retry, 500L);
                }
                break;
            }
            default: {

                d.a_2 result = (d.a_2) value;
                int state = HomeFragment.STATE_NONE;
                f6.Z_2.f(fragment, "this$0");
                f6.Z_2.f(result, "result");
                if (result.a == -1) {

                    Intent resultData = result.b;
                    if (resultData != null) {
                        data = resultData.getData();
                    } else {
                        data = null;
                    }
                    // Without a returned URI nothing happens.
                    if (data != null) {

                        try {
                            InputStream openInputStream = fragment.T().getContentResolver().openInputStream(data);

                            try {
                                // The reader is built only to test whether the PDF opens without a
                                // password. PdfExtractionFlow is given the URI itself.
                                PdfReader pdfReader = new PdfReader(openInputStream);

                                L5.x_2.m(a3.u_2.f(fragment), null, new PdfExtractionFlow(fragment, data, null), 3);
                                pdfReader.close();
                                if (openInputStream != null) {
                                    openInputStream.close();
                                }
                            } catch (BadPasswordException e) {
                                // A password-protected file goes to showFileNameDialog instead of
                                // extraction.
                                fragment.showFileNameDialog(data);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            // Read failures are shown as a short toast with the exception message.
                            Toast.makeText(fragment.T(), String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;

                }
                break;
            }
        }

    }
}
