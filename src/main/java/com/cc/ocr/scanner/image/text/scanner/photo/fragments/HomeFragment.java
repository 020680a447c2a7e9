/*
 * Builds the home screen of a text scanner and wires its tiles, toolbar entry and dialogs.
 * onCreateView inflates the layout, checks that each required child view exists, and packs the
 * kept ones into a HomeBinding; the rest of the class reaches them through getBinding, so nothing
 * that uses the binding may run before that call. Taps on the camera, gallery, history, translate,
 * batch and PDF tiles and on toolbar entry e go to HomeClickListener objects built with this
 * fragment and an index. Activity and permission results arrive in HomeFragmentCallback objects
 * registered in the constructor. Ads load only while AdState.isAdsRemoved() is false: onCreateView
 * starts a preloader and a small native ad, and onViewCreated and onResume show or hide toolbar
 * entry e to match. onResume also shows a rating dialog once a shared-preferences counter reaches
 * 1, then raises the counter.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.fragments;

import androidx.viewbinding.ViewBindings;
import app.databinding.DialogBinding;
import databinding.HomeBinding;
import app.handlers.ActionClickListener;
import app.handlers.ClickActionListener;
import app.handlers.DialogDismissClickListener;
import app.handlers.MultiActionClickListener;
import app.history2.HomeClickListener;
import app.history2.HomeFragmentCallback;
import app.history2.RatingDialog;
import app.history2.WebsiteScanLambda;

import adloading.AdsPreloader;

import ads.NativeAdBinder;


import subscription.AdState;

import app.state.AppState;

import internal.coroutines.NetworkChecker;


import androidx.fragment.app.Fragment;

import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView;
import layouts.NineViewBinding;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;


import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class HomeFragment extends Fragment {
    public static final int STATE_NONE = 0;
    public static final int NO_FLAGS = 0;
    public AlertDialog ratingDialog;

    public boolean settingsDialogShown;
    public int storageDenialCount;

    /**
     * Built in onCreateView with a transparent, untitled window that cannot be cancelled; this
     * class prepares it but never calls show on it.
     */
    public Dialog addDialog;
    public int cameraDenialCount;

    /**
     * launchCamera sets this to a new, empty MediaStore row and passes it to the camera app as
     * EXTRA_OUTPUT. It is null until the first launch, and each later launch replaces it with a
     * fresh row.
     */
    public Uri imageUri;

    /**
     * Null until onCreateView reaches the end of its lookup chain; getBinding returns it without a
     * check.
     */
    public HomeBinding binding;

    /**
     * This handler is bound to the main looper, so anything posted runs on the UI thread. onDestroy clears
     * everything still queued.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the dialog built by showFileNameDialog; each call replaces the reference with a new
     * dialog.
     */
    public AlertDialog passwordDialog;
    public Dialog processingDialog;

    /**
     * StartActivityForResult launcher whose result goes to HomeFragmentCallback index 6.
     */
    public final ActivityResultLauncher<Intent> pdfPickerLauncher;

    /**
     * Permission-request launcher whose result map goes to HomeFragmentCallback index 3.
     */
    public final ActivityResultLauncher<String[]> cameraPermissionLauncher;


    /**
     * Permission-request launcher whose result map goes to HomeFragmentCallback index 2.
     */
    public final ActivityResultLauncher<String[]> batchPermissionLauncher;

    /**
     * Permission-request launcher whose result map goes to HomeFragmentCallback index 1.
     */
    public final ActivityResultLauncher<String[]> galleryPermissionLauncher;

    /**
     * StartActivityForResult launcher that launchCamera starts; its result goes to
     * HomeFragmentCallback index 5.
     */
    public final ActivityResultLauncher<Intent> cameraLauncher;

    /**
     * The constructor registers seven launchers with registerForActivityResult, each carrying a HomeFragmentCallback with
     * its own index from 0 to 6. The index decides which result handling applies, so an index must
     * stay paired with its contract and must not be reused.
     */
    public HomeFragment() {
        // Registration happens in the constructor because registerForActivityResult must run
        // before the fragment is created; registering later throws IllegalStateException.
        ActivityResultContracts.StartActivityForResult launchProContract = new ActivityResultContracts.StartActivityForResult();
        // The launcher returned for index 0 is not kept in a field.
        registerForActivityResult(launchProContract, new HomeFragmentCallback(this, 0));
        ActivityResultContracts.RequestMultiplePermissions pickContract = new ActivityResultContracts.RequestMultiplePermissions();
        this.galleryPermissionLauncher = registerForActivityResult(pickContract, new HomeFragmentCallback(this, 1));
        ActivityResultContracts.RequestMultiplePermissions pickContract2 = new ActivityResultContracts.RequestMultiplePermissions();
        this.batchPermissionLauncher = registerForActivityResult(pickContract2, new HomeFragmentCallback(this, 2));
        ActivityResultContracts.RequestMultiplePermissions cropContract = new ActivityResultContracts.RequestMultiplePermissions();
        this.cameraPermissionLauncher = registerForActivityResult(cropContract, new HomeFragmentCallback(this, 3));
        ActivityResultContracts.StartActivityForResult permissionContract = new ActivityResultContracts.StartActivityForResult();
        // The launcher returned for index 4 is not kept in a field either.
        registerForActivityResult(permissionContract, new HomeFragmentCallback(this, 4));
        ActivityResultContracts.StartActivityForResult cameraContract = new ActivityResultContracts.StartActivityForResult();
        this.cameraLauncher = registerForActivityResult(cameraContract, new HomeFragmentCallback(this, 5));
        ActivityResultContracts.StartActivityForResult permissionLauncherContract = new ActivityResultContracts.StartActivityForResult();
        this.pdfPickerLauncher = registerForActivityResult(permissionLauncherContract, new HomeFragmentCallback(this, 6));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Works as a hand-written view binding. Each required child is looked up in turn, and the
     * whole body nests so that only a full set of non-null views reaches the HomeBinding
     * constructor. After that it starts ad preloading, prepares addDialog, loads the small native
     * ad and attaches the tile listeners, in that order, because loadNativeAd and the listeners
     * read the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself; a view
        // that already has a parent would make that step fail.
        View rootView = inflater.inflate(2131558483, viewGroup, false);
        // i always holds the ID of the lookup being checked, so that when one comes back null, the
        // exception at the end names that exact view.
        int i = 2131361922;
        // Some views are checked only for presence and not kept. The layout must still contain
        // them, or onCreateView throws.
        if (((ImageView) ViewBindings.findChildViewById(rootView, 2131361922)) != null) {
            i = 2131361923;
            if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361923)) != null) {
                i = 2131361925;
                if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361925)) != null) {
                    i = 2131361927;
                    ConstraintLayout batchButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361927);
                    if (batchButton != null) {
                        i = 2131361956;
                        if (((TextView) ViewBindings.findChildViewById(rootView, 2131361956)) != null) {
                            i = 2131361957;
                            if (((ImageView) ViewBindings.findChildViewById(rootView, 2131361957)) != null) {
                                i = 2131361958;
                                if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361958)) != null) {
                                    i = 2131361959;
                                    ConstraintLayout cameraButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361959);
                                    if (cameraButton != null) {
                                        i = 2131362151;
                                        TemplateView adPlaceholder = (TemplateView) ViewBindings.findChildViewById(rootView, 2131362151);
                                        if (adPlaceholder != null) {
                                            i = 2131362152;
                                            TemplateView adPlaceholderSmall = (TemplateView) ViewBindings.findChildViewById(rootView, 2131362152);
                                            if (adPlaceholderSmall != null) {
                                                i = 2131362161;
                                                if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362161)) != null) {
                                                    i = 2131362162;
                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362162)) != null) {
                                                        i = 2131362163;
                                                        ConstraintLayout galleryButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362163);
                                                        if (galleryButton != null) {
                                                            // The inflated root itself must be a
                                                            // ConstraintLayout, or this cast throws
                                                            // ClassCastException.
                                                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                            i = 2131362217;
                                                            ConstraintLayout historyButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362217);
                                                            if (historyButton != null) {
                                                                i = 2131362248;
                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362248)) != null) {
                                                                    i = 2131362251;
                                                                    if (((TextView) ViewBindings.findChildViewById(rootView, 2131362251)) != null) {
                                                                        i = 2131362252;
                                                                        TextView loadingTextSmall = (TextView) ViewBindings.findChildViewById(rootView, 2131362252);
                                                                        if (loadingTextSmall != null) {
                                                                            i = 2131362339;
                                                                            RelativeLayout nativeAdContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362339);
                                                                            if (nativeAdContainer != null) {
                                                                                i = 2131362340;
                                                                                RelativeLayout nativeAdContainerSmall = (RelativeLayout) ViewBindings.findChildViewById(rootView, 2131362340);
                                                                                if (nativeAdContainerSmall != null) {
                                                                                    i = 2131362408;
                                                                                    if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362408)) != null) {
                                                                                        i = 2131362411;
                                                                                        ConstraintLayout pdfButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362411);
                                                                                        if (pdfButton != null) {
                                                                                            i = 2131362412;
                                                                                            if (((TextView) ViewBindings.findChildViewById(rootView, 2131362412)) != null) {
                                                                                                i = 2131362645;
                                                                                                View toolbarView = ViewBindings.findChildViewById(rootView, 2131362645);
                                                                                                if (toolbarView != null) {
                                                                                                    NineViewBinding toolbar = NineViewBinding.a(toolbarView);
                                                                                                    i = 2131362680;
                                                                                                    if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362680)) != null) {
                                                                                                        i = 2131362699;
                                                                                                        if (((ImageView) ViewBindings.findChildViewById(rootView, 2131362699)) != null) {
                                                                                                            i = 2131362700;
                                                                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362700)) != null) {
                                                                                                                i = 2131362702;
                                                                                                                ConstraintLayout translateButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362702);
                                                                                                                if (translateButton != null) {
                                                                                                                    // Reached only after every lookup above returned a
                                                                                                                    // view; the views that were only checked for
                                                                                                                    // presence are not passed in.
                                                                                                                    this.binding = new HomeBinding(rootLayout, batchButton, cameraButton, adPlaceholder, adPlaceholderSmall, galleryButton, historyButton, loadingTextSmall, nativeAdContainer, nativeAdContainerSmall, pdfButton, toolbar, translateButton);
                                                                                                                    // The preloader gets a one-element array of ad unit
                                                                                                                    // IDs and an empty completion callback, so nothing
                                                                                                                    // here waits on or reacts to its result.
                                                                                                                    String[] adUnitId = {"YOUR_AD_UNIT_ID"};
                                                                                                                    Context context = AdState.context;
                                                                                                                    // With ads removed, no preloading starts at all.
                                                                                                                    if (!AdState.isAdsRemoved()) {
                                                                                                                        new AdsPreloader(requireActivity(), adUnitId, () -> { }).load();
                                                                                                                    }

                                                                                                                    // requireActivity is safe here because onCreateView
                                                                                                                    // runs only while the fragment is attached.
                                                                                                                    Dialog dialog = new Dialog(requireActivity());
                                                                                                                    this.addDialog = dialog;
                                                                                                                    Window window = dialog.getWindow();
                                                                                                                    if (window != null) {
                                                                                                                        // The transparent window background leaves only the
                                                                                                                        // content layout's own background visible.
                                                                                                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                                                                    }
                                                                                                                    // The window feature has to be requested before
                                                                                                                    // setContentView; asking for it after content is set
                                                                                                                    // makes Dialog throw.
                                                                                                                    this.addDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                                                                    this.addDialog.setContentView(2131558504);
                                                                                                                    // Not cancelable, so back presses and outside
                                                                                                                    // touches do not close it; code must dismiss it.
                                                                                                                    this.addDialog.setCancelable(false);
                                                                                                                    DisplayMetrics displayMetrics = new DisplayMetrics();
                                                                                                                    requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                                                                                                    // Converts pixels to dp: for example 2400 px at
                                                                                                                    // density 3.0 gives 800 dp, so the comparison below
                                                                                                                    // yields 1.
                                                                                                                    float screenHeightDp = displayMetrics.heightPixels / displayMetrics.density;
                                                                                                                    // Screen height in dp compared with 770; the result is not used
                                                                                                                    int heightComparison = screenHeightDp < 770.0f ? -1 : screenHeightDp == 770.0f ? 0 : 1;
                                                                                                                    // Called only after binding is assigned, because
                                                                                                                    // loadNativeAd reads the ad views through
                                                                                                                    // getBinding.
                                                                                                                    loadNativeAd();
                                                                                                                    // The HomeClickListener index picks the action: 1 to
                                                                                                                    // 6 here, 0 for the toolbar entry in onViewCreated, and 7 in the
                                                                                                                    // file name dialog.
                                                                                                                    getBinding().cameraButton.setOnClickListener(new HomeClickListener(this, 1));
                                                                                                                    getBinding().galleryButton.setOnClickListener(new HomeClickListener(this, 2));
                                                                                                                    getBinding().historyButton.setOnClickListener(new HomeClickListener(this, 3));
                                                                                                                    getBinding().translateButton.setOnClickListener(new HomeClickListener(this, 4));
                                                                                                                    getBinding().batchButton.setOnClickListener(new HomeClickListener(this, 5));
                                                                                                                    getBinding().pdfButton.setOnClickListener(new HomeClickListener(this, 6));
                                                                                                                    ConstraintLayout root = getBinding().root;
                                                                                                                    return root;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns i into its full
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The preferences file and the key inside it share the name "showratingbar". The stored
        // int is a counter, read as 0 when the key is absent.
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("showratingbar", Context.MODE_PRIVATE);
        AppState.ratingPrefs = sharedPreferences;
        // The preferences and the counter are cached in AppState on every resume, whether or not
        // the dialog is shown.
        int storedCount = AppState.ratingPrefs.getInt("showratingbar", 0);
        AppState.ratingCount = storedCount;
        // The rating dialog is shown only while the counter is at 1
        if (storedCount == 1) {
            SharedPreferences ratingPrefs = requireActivity().getSharedPreferences("showratingbar", Context.MODE_PRIVATE);
            AppState.ratingPrefs = ratingPrefs;
            AppState.ratingCount = AppState.ratingPrefs.getInt("showratingbar", 0);
            // The counter is raised before the dialog is shown, so it moves from 1 to 2 and later
            // resumes skip the dialog unless the value becomes 1 again. apply writes to disk in
            // the background, but the in-memory value is updated at once.
            AppState.ratingCount = AppState.ratingCount + 1;
            SharedPreferences.Editor editor = AppState.ratingPrefs.edit();
            editor.putInt("showratingbar", AppState.ratingCount);
            editor.apply();

            Dialog dialog = new RatingDialog(requireActivity());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // With cancelling turned off, the dialog can only close through its own controls.
            dialog.setCancelable(false);
            dialog.show();
        }
        Context context = AdState.context;
        // With ads removed, this hides toolbar entry e and both ad placeholders. Otherwise it only
        // shows entry e again and leaves the placeholders as loadNativeAd set them.
        if (AdState.isAdsRemoved()) {
            ((ConstraintLayout) getBinding().toolbar.e).setVisibility(View.GONE);
            getBinding().adPlaceholder.setVisibility(View.GONE);
            getBinding().adPlaceholderSmall.setVisibility(View.GONE);
        } else {
            ((ConstraintLayout) getBinding().toolbar.e).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up the toolbar: the title, three items hidden, and entry e wired to HomeClickListener
     * index 0. Entry e is hidden again right away if ads are removed. onResume repeats that check, so
     * later changes are reflected when it runs.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) getBinding().toolbar.i).setText(2132017294);
        ((ConstraintLayout) getBinding().toolbar.h).setVisibility(View.GONE);
        ((ConstraintLayout) getBinding().toolbar.g).setVisibility(View.GONE);
        ((ConstraintLayout) getBinding().toolbar.b).setVisibility(View.GONE);
        ((ConstraintLayout) getBinding().toolbar.e).setVisibility(View.VISIBLE);

        ((ConstraintLayout) getBinding().toolbar.e).setOnClickListener(new HomeClickListener(this, 0));

        Context context = AdState.context;
        if (AdState.isAdsRemoved()) {
            ((ConstraintLayout) getBinding().toolbar.e).setVisibility(View.GONE);
        } else {
            ((ConstraintLayout) getBinding().toolbar.e).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates an empty MediaStore image row and gets its URI, so the camera app writes the
     * full-size photo there. The capture result comes back through HomeFragmentCallback index 5.
     * launch returns at once, so AppState.cameraOpened is true before any result arrives.
     */
    public final void launchCamera() {
        ContentValues values = new ContentValues();
        // ContentResolver.insert may return null, and that null would then be passed as the output
        // extra.
        this.imageUri = requireContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, this.imageUri);
        this.cameraLauncher.launch(intent);
        AppState.cameraOpened = true;
    }

    /**
     * Must not be called before onCreateView has assigned binding, because the returned value
     * would still be null.
     */
    public final HomeBinding getBinding() {
        return this.binding;
    }

    /**
     * Only the small ad slot is used: its container is shown and the large one is hidden. The
     * small placeholder is filled from the cached AppState.secondNativeAd when one exists;
     * otherwise a new ad is requested. Without a network connection, or with ads removed, the
     * small placeholder is hidden.
     */
    public final void loadNativeAd() {
        getBinding().nativeAdContainerSmall.setVisibility(View.VISIBLE);
        getBinding().nativeAdContainer.setVisibility(View.GONE);

        if (NetworkChecker.isNetworkAvailable(requireContext())) {
            Context context = AdState.context;
            if (!AdState.isAdsRemoved()) {
                Context adContext = requireContext();
                TextView loadingText = getBinding().loadingTextSmall;
                TemplateView adPlaceholder = getBinding().adPlaceholderSmall;
                // adPlaceholder and nativeAdView both point to the same view, adPlaceholderSmall.
                TemplateView nativeAdView = getBinding().adPlaceholderSmall;

                // The network and ad state are checked again here; if either changed since the
                // outer check, the else branch hides the placeholder.
                if (NetworkChecker.isNetworkAvailable(adContext) && !AdState.isAdsRemoved()) {
                    adPlaceholder.setVisibility(View.VISIBLE);
                    loadingText.setVisibility(View.VISIBLE);
                    Log.d("DevNativeTest", "showNativeNew: loading native");
                    if (AppState.secondNativeAd == null) {
                        Log.d("DevNativeTest", "showNativeNew: native is requested");

                        // Builds a native ad loader and requests an ad
                        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(adContext, "YOUR_NATIVE_AD_UNIT_ID");

                        // The binder receives the views the loaded ad should fill; the request
                        // itself runs in the background.
                        NativeAdBinder binder = new NativeAdBinder(adPlaceholder, loadingText, nativeAdView, 2);

                        adLoaderBuilder.forNativeAd(binder);

                        AdLoader adLoader = adLoaderBuilder.build();

                        AdRequest request = new AdRequest.Builder().build();
                        adLoader.loadAd(request);
                        // Returning here leaves the loading text visible while the request is
                        // pending; the later steps in this method do not run on this path.
                        return;
                    }
                    Log.d("DevNativeTest", "showNativeNew: native is not null");
                    // A cached ad is shown directly and no new request is made.
                    nativeAdView.setNativeAd(AppState.secondNativeAd);
                } else {
                    adPlaceholder.setVisibility(View.GONE);
                }
                // Reached after a cached ad is shown or the placeholder is hidden; in both cases
                // the loading text is no longer needed.
                loadingText.setVisibility(View.GONE);
                return;
            }
        }
        // Reached without a network connection or with ads removed. Only the placeholder is hidden
        // here; the loading text keeps its current visibility.
        getBinding().adPlaceholderSmall.setVisibility(View.GONE);
    }

    /**
     * Builds the dialog from its layout with the same lookup chain as onCreateView, shows it, and
     * then fills in the display name of imageUri. The three listeners all receive the binding or
     * this fragment, so they can act on the dialog and on the URI.
     */
    public final void showFileNameDialog(Uri imageUri) {
        this.passwordDialog = new AlertDialog.Builder(requireContext()).create();
        // Inflated with no parent, so layout params from the XML root are not applied; setView
        // below supplies the view to the dialog.
        View dialogView = this.passwordDialog.getLayoutInflater().inflate(2131558594, (ViewGroup) null, false);
        int i = 2131361963;
        AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(dialogView, 2131361963);
        if (cancelButton != null) {
            i = 2131361984;
            ConstraintLayout clearButton = (ConstraintLayout) ViewBindings.findChildViewById(dialogView, 2131361984);
            if (clearButton != null) {
                i = 2131361989;
                ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(dialogView, 2131361989);
                if (clearIcon != null) {
                    i = 2131362103;
                    EditText passwordField = (EditText) ViewBindings.findChildViewById(dialogView, 2131362103);
                    if (passwordField != null) {
                        i = 2131362104;
                        ConstraintLayout passwordFrame = (ConstraintLayout) ViewBindings.findChildViewById(dialogView, 2131362104);
                        if (passwordFrame != null) {
                            i = 2131362137;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(dialogView, 2131362137);
                            if (titleText != null) {
                                i = 2131362139;
                                TextView fileNameText = (TextView) ViewBindings.findChildViewById(dialogView, 2131362139);
                                if (fileNameText != null) {
                                    i = 2131362676;
                                    AppCompatButton openButton = (AppCompatButton) ViewBindings.findChildViewById(dialogView, 2131362676);
                                    if (openButton != null) {
                                        NineViewBinding dialogBinding = new NineViewBinding((ConstraintLayout) dialogView, cancelButton, clearButton, clearIcon, passwordField, passwordFrame, titleText, fileNameText, openButton);
                                        Window window = this.passwordDialog.getWindow();
                                        if (window != null) {
                                            window.setBackgroundDrawableResource(android.R.color.transparent);
                                        }
                                        // setView has to come before show, because the dialog
                                        // installs its content when it is first shown.
                                        this.passwordDialog.setView((ConstraintLayout) dialogBinding.a);
                                        this.passwordDialog.setCancelable(false);
                                        this.passwordDialog.show();
                                        TextView fileNameView = (TextView) dialogBinding.h;
                                        String displayName = "Unknown";
                                        // try-with-resources closes the cursor even if reading
                                        // fails. A null projection asks for all columns. If the
                                        // query returns no cursor, no DISPLAY_NAME column (index
                                        // -1) or no rows, "Unknown" stays; for a MediaStore photo,
                                        // the first row's name, such as IMG_001.jpg, replaces it.
                                        try (Cursor cursor = requireContext().getContentResolver().query(imageUri, (String[]) null, (String) null, (String[]) null, (String) null)) {
                                            if (cursor != null) {
                                                int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                                                if (columnIndex != -1 && cursor.moveToFirst()) {
                                                    displayName = cursor.getString(columnIndex);
                                                }
                                            }
                                        }
                                        fileNameView.setText(displayName);
                                        ((AppCompatButton) dialogBinding.i).setOnClickListener(new ActionClickListener(dialogBinding, this, imageUri, 3));
                                        ((AppCompatButton) dialogBinding.b).setOnClickListener(new HomeClickListener(this, 7));
                                        ((ConstraintLayout) dialogBinding.c).setOnClickListener(new MultiActionClickListener(5, dialogBinding));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a dialog view lookup returned null; i names the view that is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(i)));
    }

    /**
     * Shows a two-button dialog that cannot be cancelled. Both button listeners receive the dialog
     * itself, so leaving it depends on them.
     */
    public final void showPermissionSettingsDialog() {
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).create();
        DialogBinding dialogBinding = DialogBinding.inflate(getLayoutInflater());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setView(dialogBinding.root);
        dialog.setCancelable(false);
        dialog.show();
        dialogBinding.cancelButton.setOnClickListener(new DialogDismissClickListener(dialog, 12));
        dialogBinding.confirmButton.setOnClickListener(new ClickActionListener(this, 11, dialog));
    }

    /**
     * Opens the website scan screen on the text taken from a PDF (WebsiteScanLambda).
     */
    public final void websiteReScan(String text) {
        // lifecycleScope belongs to the fragment, not its view, so the job lives until onDestroy
        // and is cancelled then. EmptyCoroutineContext keeps the scope's main-thread dispatcher,
        // and DEFAULT start schedules the block right away.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WebsiteScanLambda(this, text, null));
    }
}
