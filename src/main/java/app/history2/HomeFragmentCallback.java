/*
 * Routes HomeFragment's activity results, permission results and post-ad continuations to the next
 * screen or into shared state. Each instance keeps a fixed id. onActivityResult casts its argument
 * by that id, either to an ActivityResult or to a map from permission name to granted flag.
 * onComplete runs once an interstitial ad is finished. Case 2 links the two by handing the ad
 * manager a new instance with id 7. Gallery and URL branches write AppState.imagePaths, scanSource
 * and scannedText, and denials update the fragment's denial counters and settingsDialogShown.
 */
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
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import ads.AdManager;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ads.InterstitialCallback;
import app.state.AppState;
import subscription.AdState;

/**
 * One class answers every result and ad callback of HomeFragment, and callbackId picks the branch.
 * Ids 7 to 9 act in onComplete; in onActivityResult they fall into the PDF branch.
 */
public final class HomeFragmentCallback implements ActivityResultCallback, InterstitialCallback {
    /**
     * Set once at construction and read by both methods. The same instance therefore behaves
     * differently depending on which of the two is called.
     */
    public final int callbackId;
    public final HomeFragment fragment;

    public HomeFragmentCallback(HomeFragment fragment, int callbackId) {
        this.callbackId = callbackId;
        this.fragment = fragment;
    }


    @Override
    public final void onComplete() {
        int callbackId = this.callbackId;
        HomeFragment fragment = this.fragment;
        switch (callbackId) {
            case 7: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.requireActivity(), MultipleGalleryPickerActivity.class));
                break;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                UrlInputFragment2 urlInputFragment = new UrlInputFragment2();
                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The replace is added to the back stack, so pressing back pops this transaction
                // and brings the home screen back instead of leaving the activity.
                transaction.replace(2131362190, urlInputFragment, null);
                transaction.addToBackStack(null);
                transaction.commit();
                AppState.scanSource = "Image URL";
                // Clearing scannedText keeps text from an earlier scan from carrying over into the
                // new one.
                AppState.scannedText = "";
                break;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.requireActivity(), MultipleGalleryPickerActivity.class));
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                UrlInputFragment urlInputFragment = new UrlInputFragment();
                FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(2131362190, urlInputFragment, null);
                transaction.addToBackStack(null);
                transaction.commit();
                AppState.scanSource = "Website Scan";
                AppState.scannedText = "";
                break;
            }
        }
    }

    @Override
    public final void onActivityResult(Object value) {
        int callbackId = this.callbackId;
        ArrayList<String> paths = null;
        HomeFragment fragment = this.fragment;
        Uri data;

        switch (callbackId) {
            case 0: {

                ActivityResult result = (ActivityResult) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "it");
                // -1 is RESULT_OK, so a cancelled pick does nothing.
                if (result.getResultCode() == -1) {

                    Intent intent = result.getData();
                    if (intent != null) {
                        paths = intent.getStringArrayListExtra("image");
                    }
                    // paths is still null if the result has no intent or no "image" extra.
                    // checkNotNull then throws instead of silently opening an empty preview.
                    Intrinsics.checkNotNull(paths);
                    AppState.imagePaths.clear();
                    for (String path : paths) {
                        Uri uri = Uri.fromFile(new File(path));
                        AppState.imagePaths.add(uri.toString());
                    }

                    fragment.startActivity(new Intent(fragment.requireContext(), BatchPreviewActivity.class));

                }
                break;
            }
            case 1: {

                Map permissions = (Map) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                // Either grant is enough, because older platforms use READ_EXTERNAL_STORAGE and
                // newer ones READ_MEDIA_IMAGES. A key missing from the map yields null, which is
                // not TRUE, so it counts as a denial.
                if (Intrinsics.areEqual(
                        permissions.get("android.permission.READ_EXTERNAL_STORAGE"),
                        Boolean.TRUE
                ) || Intrinsics.areEqual(permissions.get("android.permission.READ_MEDIA_IMAGES"), Boolean.TRUE)) {

                    fragment.startActivity(new Intent(fragment.requireContext(), GalleryPickerActivity.class));
                    AppState.scanSource = "Gallery";
                    AppState.scannedText = "";

                } else {
                    // A denial adds one to storageDenialCount and clears settingsDialogShown instead of
                    // opening the gallery.
                    fragment.storageDenialCount = fragment.storageDenialCount + 1;
                    fragment.settingsDialogShown = false;
                }
                break;
            }
            case 2: {

                Map permissions = (Map) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                if (Intrinsics.areEqual(
                        permissions.get("android.permission.READ_EXTERNAL_STORAGE"),
                        Boolean.TRUE
                ) || Intrinsics.areEqual(permissions.get("android.permission.READ_MEDIA_IMAGES"), Boolean.TRUE)) {

                    Context appContext = AdState.context;
                    // Premium users go straight to the picker. Everyone else sees an interstitial
                    // first, and its id-7 callback opens the same picker, so both routes end on
                    // one screen.
                    if (AdState.isPremium()) {
                        fragment.startActivity(new Intent(fragment.requireContext(), MultipleGalleryPickerActivity.class));
                    } else {
                        AdManager.getInstance().showInterstitialAd(fragment.requireActivity(), new HomeFragmentCallback(fragment, 7));
                    }
                } else {
                    fragment.storageDenialCount = fragment.storageDenialCount + 1;
                    fragment.settingsDialogShown = false;
                }
                break;
            }
            case 3: {

                Map permissions = (Map) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(permissions, "permissions");
                // Below API level 29 the camera branch needs both camera and write-storage grants,
                // while from 29 on the camera grant alone is enough.
                if (Build.VERSION.SDK_INT < 29) {
                    if (Intrinsics.areEqual(
                            permissions.get("android.permission.CAMERA"),
                            Boolean.TRUE
                    ) && Intrinsics.areEqual(
                            permissions.get("android.permission.WRITE_EXTERNAL_STORAGE"),
                            Boolean.TRUE
                    )) {
                        fragment.launchCamera();
                        // This break skips the cameraDenialCount count, so only a denial reaches it.
                        break;
                    }
                } else {
                    Object camera = permissions.get("android.permission.CAMERA");
                    Boolean granted = Boolean.TRUE;
                    if (Intrinsics.areEqual(camera, granted)) {
                        fragment.launchCamera();
                        break;
                    }
                }
                // Reached only when a needed grant is missing. For example, on API 28 a granted
                // camera with a denied write-storage permission still adds one here.
                fragment.cameraDenialCount = fragment.cameraDenialCount + 1;
                break;
            }
            case 4: {

                ActivityResult result = (ActivityResult) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // A result other than OK only logs its code and leaves the user on the home
                // screen.
                if (result.getResultCode() == -1) {
                    fragment.startActivity(new Intent(fragment.requireActivity(), MultipleGalleryPickerActivity.class));
                } else {
                    Log.e("ActivityResult", "Activity result was not OK, result code: " + result.getResultCode());
                }
                break;
            }
            case 5: {

                ActivityResult result = (ActivityResult) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                if (result.getResultCode() == -1) {
                    Intent intent = new Intent(fragment.requireContext(), ImagePreviewActivity.class);
                    // String.valueOf turns an unset imageUri into the text "null" rather than
                    // throwing, so the preview receives that text.
                    intent.putExtra("picture", String.valueOf(fragment.imageUri));
                    fragment.startActivity(intent);
                }
                break;
            }
            default: {

                ActivityResult result = (ActivityResult) value;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // The PDF branch, also taken by ids 7 to 9. An OK result whose intent carries no
                // data uri does nothing.
                if (result.getResultCode() == -1) {

                    Intent resultData = result.getData();
                    if (resultData != null) {
                        data = resultData.getData();
                    } else {
                        data = null;
                    }
                    if (data != null) {

                        try {
                            InputStream inputStream = fragment.requireContext().getContentResolver().openInputStream(data);

                            try {
                                // The reader only probes the file. A password-protected document
                                // throws BadPasswordException and sends the user to
                                // showFileNameDialog instead of extraction.
                                PdfReader pdfReader = new PdfReader(inputStream);

                                // Extraction runs in the fragment's lifecycle scope, so it is
                                // cancelled when the fragment is destroyed. It receives the uri,
                                // not this reader, which is closed right after launching.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PdfExtractionFlow(fragment, data, null));
                                pdfReader.close();
                            } catch (BadPasswordException e) {
                                fragment.showFileNameDialog(data);
                            } finally {
                                // Closed on every path, also when the reader throws, as it does for a locked file.
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                            }

                        } catch (IOException e) {
                            // Covers a failed openInputStream, a reader error and a failed close.
                            // The message is shown as a toast, and String.valueOf shows "null"
                            // when the exception has no message.
                            e.printStackTrace();
                            Toast.makeText(fragment.requireContext(), String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;

                }
                break;
            }
        }

    }
}
