/*
 * Shows scan history and exported files on a two-page ViewPager2 with tabs, and reacts to actions
 * on their items. onCreateView binds the layout and creates the LiveData list that holds the
 * exported files, along with the adapter over that list. It also opens the Room database, starts a
 * background history reload and scans the documents folder once. onViewCreated then loads a native
 * ad unless the user is premium or offline, publishes toolbar and search views into static fields,
 * wires the listeners and attaches the pager. filesLoad refills the shared file list and sets
 * visibility on ExportedFilesFragment's static list views and on the toolbar buttons. onResume
 * resets search text and button state, and the HistoryActions and DeleteCallback methods rescan
 * files, launch IO coroutines or show the rename dialog.
 */
package com.cc.ocr.scanner.image.text.scanner.photo.fragments;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayoutMediator;


import app.handlers.IndexedStrings;


import app.history.ClearTextClickListener;
import app.history.FocusBackgroundListener;
import app.history.HistoryAdapter;
import app.history.PagerStateAdapter;
import app.history.RenameCallback;
import app.history.RenameConfirmListener;

import app.databinding.FragmentHistoryBinding;

import app.history2.DeleteHistoryFragmentCoroutine;
import app.history2.ExportedFilesFragment;
import app.history2.FileTimeComparator;
import app.history2.FocusEditTextRunnable;
import app.history2.FocusHighlightListener;
import app.history2.FunctionComparator;
import app.history2.HistoryClickListener;
import app.history2.HistoryDialogClickListener;
import app.history2.HistoryFragmentListUpdater;
import app.history2.HistoryVisibilityListener;
import app.history2.LoadHistoryCoroutine2;
import app.history2.PageChangeListener;
import app.history2.ReloadHistoryListJob;
import app.history2.HistorySearchWatcher;

import app.callbacks.DeleteCallback;

import app.state.AppState;

import app.history3.HistoryActions;

import W1.PremiumState;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import internal.coroutines.NetworkChecker;

import com.cc.ocr.scanner.image.text.scanner.photo.R;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ScanResultActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView;
import com.cc.ocr.scanner.image.text.scanner.photo.roomdatabase.HistoryDatabase;
import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.ads.AdLoader;
import layouts.NineViewBinding;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.observer.ObserverWrapper;


import android.os.Bundle;
import androidx.lifecycle.Lifecycle;
import androidx.room.Room;

import androidx.room.RoomDatabase;



/**
 * Hosts two pager tabs, history and exported files. Toolbar and search views are stored in static
 * fields so other classes can reach them. Those fields hold whichever instance assigned them last,
 * and they stay null until onViewCreated has run once.
 */
public final class HistoryFragment extends Fragment implements HistoryActions, DeleteCallback {
    /**
     * Registered with HistorySearchWatcher index 0 and FocusHighlightListener index 2 in
     * onViewCreated, and emptied on every resume.
     */
    public static EditText searchEditText;
    public static ConstraintLayout deleteFilesButton;
    public static ConstraintLayout searchBarLayout;
    public static ConstraintLayout fileSearchBarLayout;
    public static ImageView fileSearchIcon;
    public static ConstraintLayout fileSearchLayout;
    /**
     * Watched by HistorySearchWatcher index 1, and emptied by filesLoad whenever the folder holds
     * at least one file.
     */
    public static EditText fileSearchEditText;
    public static ImageView searchIcon;
    /**
     * Holds the toolbar's c view, which gets HistoryClickListener index 1. filesLoad hides it
     * whether or not files were found, and onResume hides it when the current page's list is
     * empty.
     */
    public static ConstraintLayout clearHistoryButton;
    /**
     * Holds the binding's fileNoResultLayout view, which filesLoad hides on both the empty and the
     * non-empty path.
     */
    public static ConstraintLayout searchLayout;
    /**
     * Holds the toolbar's g view; filesLoad shows it and gives it a HistoryVisibilityListener only
     * when files exist.
     */
    public static ConstraintLayout searchFilesButton;
    public static ConstraintLayout searchHistoryButton;
    /**
     * Always holds an ArrayList once onCreateView has run. filesLoad clears and refills that same list in
     * place rather than replacing it.
     */
    public MutableLiveData historyLiveData;
    /**
     * Built in onCreateView over the same ArrayList that historyLiveData holds, and attached to
     * ExportedFilesFragment.recyclerView only if that static view already exists at the time.
     */
    public HistoryAdapter historyAdapter;
    public FragmentHistoryBinding binding;
    /**
     * Within this code it is only read, in onResume, where it is notified if non-null.
     */
    public HistoryAdapter adapter;
    /**
     * Rebuilt on each onCreateView, so every new view gets a fresh database handle.
     */
    public HistoryDatabase database;
    /**
     * Holds the page callback from the latest onResume so the next resume can remove it. The
     * callback registered in onViewCreated is a local and is not removed in this code.
     */
    public PageChangeListener resumePageListener;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Throws a NullPointerException when the inflater is null, before any inflation work is
        // done.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the fragment framework adds the returned root to the container
        // itself.
        View root = inflater.inflate(2131558482, container, false);
        // id is updated before each lookup so that, if a lookup fails, it names the view that was
        // not found. For example, if the tabLayout view is absent, id still holds R.id.tabLayout
        // and the exception at the end names that resource.
        int id = R.id.Adframelayout;
        FrameLayout adFrameLayout = (FrameLayout) ViewBindings.findChildViewById(root, R.id.Adframelayout);
        if (adFrameLayout != null) {
            id = R.id.adPlaceholder;
            ConstraintLayout adPlaceholder = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.adPlaceholder);
            if (adPlaceholder != null) {
                id = R.id.back;
                ImageView back = (ImageView) ViewBindings.findChildViewById(root, R.id.back);
                if (back != null) {
                    id = R.id.clHeader;
                    ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.clHeader);
                    if (clHeader != null) {
                        id = R.id.clRoot;
                        ConstraintLayout clRoot = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.clRoot);
                        if (clRoot != null) {
                            id = R.id.clearTxt;
                            ImageView clearTxt = (ImageView) ViewBindings.findChildViewById(root, R.id.clearTxt);
                            if (clearTxt != null) {
                                id = R.id.constraintBottomView;
                                ConstraintLayout constraintBottomView = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.constraintBottomView);
                                if (constraintBottomView != null) {
                                    id = R.id.editText;
                                    EditText editText = (EditText) ViewBindings.findChildViewById(root, R.id.editText);
                                    if (editText != null) {
                                        id = R.id.flAdplaceholder;
                                        TemplateView flAdplaceholder = (TemplateView) ViewBindings.findChildViewById(root, R.id.flAdplaceholder);
                                        if (flAdplaceholder != null) {
                                            id = R.id.loadingtextsmall;
                                            TextView loadingtextsmall = (TextView) ViewBindings.findChildViewById(root, R.id.loadingtextsmall);
                                            if (loadingtextsmall != null) {
                                                id = R.id.rlContainer;
                                                RelativeLayout rlContainer = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.rlContainer);
                                                if (rlContainer != null) {
                                                    id = R.id.rootLayout;
                                                    ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.rootLayout);
                                                    if (rootLayout != null) {
                                                        id = R.id.searchByformatEditTxt;
                                                        EditText searchByformatEditTxt = (EditText) ViewBindings.findChildViewById(root, R.id.searchByformatEditTxt);
                                                        if (searchByformatEditTxt != null) {
                                                            id = R.id.tabLayout;
                                                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, R.id.tabLayout);
                                                            if (tabLayout != null) {
                                                                id = R.id.toolbar;
                                                                View toolbarView = ViewBindings.findChildViewById(root, R.id.toolbar);
                                                                if (toolbarView != null) {
                                                                    // The toolbar is an included layout, so its children
                                                                    // are bound by NineViewBinding.a instead of by
                                                                    // lookups in this method.
                                                                    NineViewBinding toolbar = NineViewBinding.a(toolbarView);
                                                                    id = R.id.viewPager;
                                                                    ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(root, R.id.viewPager);
                                                                    if (viewPager != null) {
                                                                        // Casting the inflated root assumes the layout's top
                                                                        // view is a ConstraintLayout; any other root type
                                                                        // throws a ClassCastException here.
                                                                        ConstraintLayout rootView = (ConstraintLayout) root;
                                                                        binding = new FragmentHistoryBinding(rootView, adFrameLayout, adPlaceholder, back,
                                                                                clHeader, clRoot, clearTxt, constraintBottomView, editText,
                                                                                flAdplaceholder, loadingtextsmall, rlContainer, rootLayout,
                                                                                searchByformatEditTxt, tabLayout, toolbar, viewPager);
                                                                        (historyLiveData = new MutableLiveData()).setValue(new ArrayList<>());
                                                                        // The value is read straight back after setValue,
                                                                        // which on the main thread stores it at once. items
                                                                        // is therefore the same list object that the
                                                                        // LiveData holds, not a copy, and the new ArrayList
                                                                        // fallback is not used on this path.
                                                                        LiveData data = historyLiveData;
                                                                        ArrayList list;
                                                                        if (data != null) {
                                                                            list = (ArrayList) data.getValue();
                                                                        } else {
                                                                            list = null;
                                                                        }
                                                                        ArrayList items = list == null
                                                                                ? new ArrayList<>() : list;
                                                                        Context context = requireContext();
                                                                        // The adapter shares the LiveData's list, so
                                                                        // filesLoad's in-place clear and addAll change what
                                                                        // it shows. This fragment is passed as the
                                                                        // DeleteCallback the adapter reports to.
                                                                        historyAdapter = new HistoryAdapter(items, context, (DeleteCallback) this);
                                                                        // ExportedFilesFragment.recyclerView is a static
                                                                        // field. It is null if that page has not built its
                                                                        // view yet, in which case neither the layout manager
                                                                        // nor the adapter is set from here.
                                                                        RecyclerView recyclerView = ExportedFilesFragment.recyclerView;
                                                                        if (recyclerView != null) {
                                                                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                                                        }
                                                                        RecyclerView recyclerView2 = ExportedFilesFragment.recyclerView;
                                                                        if (recyclerView2 != null) {
                                                                            recyclerView2.setAdapter(historyAdapter);
                                                                        }
                                                                        // Both observers are registered with the owner
                                                                        // returned by getViewLifecycleOwner(). Each update goes through
                                                                        // HistoryFragmentListUpdater, and the second argument picks
                                                                        // which list it handles.
                                                                        LiveData historyList = AppState.historyList;
                                                                        LifecycleOwner owner = getViewLifecycleOwner();
                                                                        // Index 0 makes this updater handle
                                                                        // AppState.historyList. The one built below with
                                                                        // index 1 handles historyLiveData.
                                                                        HistoryFragmentListUpdater historyUpdater = new HistoryFragmentListUpdater(this, 0);
                                                                        historyList.observe(owner, new ObserverWrapper(2, historyUpdater));
                                                                        RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(requireContext(), HistoryDatabase.class,
                                                                                "My History");
                                                                        // With destructive migration, Room drops and
                                                                        // recreates the tables when it finds no migration
                                                                        // path for a schema version change, so the stored
                                                                        // history is lost in that case instead of the build
                                                                        // failing.
                                                                        databaseBuilder.fallbackToDestructiveMigration();
                                                                        // Lets DAO calls run on the main thread without Room
                                                                        // throwing IllegalStateException.
                                                                        databaseBuilder.allowMainThreadQueries();
                                                                        // The field is set before the reload job is
                                                                        // launched, so the job sees this instance if it
                                                                        // reads the database through the fragment.
                                                                        database = (HistoryDatabase) databaseBuilder.build();
                                                                        // launch returns at once on a new IO-dispatcher
                                                                        // scope that is not tied to the view lifecycle, so
                                                                        // the view is returned while the reload is still
                                                                        // running.
                                                                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                                                                                CoroutineStart.DEFAULT, new ReloadHistoryListJob(this, null));
                                                                        LiveData files = historyLiveData;
                                                                        // historyLiveData was assigned a few lines above, so
                                                                        // this check passes on this path and the file
                                                                        // observer is always registered.
                                                                        if (files != null) {
                                                                            LifecycleOwner filesOwner = getViewLifecycleOwner();
                                                                            HistoryFragmentListUpdater filesUpdater = new HistoryFragmentListUpdater(this, 1);
                                                                            files.observe(filesOwner, new ObserverWrapper(2, filesUpdater));
                                                                        }
                                                                        // On the very first creation, onViewCreated has not yet assigned
                                                                        // the static toolbar views. Their null checks in
                                                                        // filesLoad then skip the toolbar changes until a
                                                                        // later call.
                                                                        filesLoad();
                                                                        FragmentHistoryBinding currentBinding = binding;
                                                                        // Throws if binding is null. It was assigned above
                                                                        // in this method, so on this path the check passes.
                                                                        Intrinsics.checkNotNull(currentBinding);
                                                                        ConstraintLayout result = (ConstraintLayout) currentBinding.root;
                                                                        Intrinsics.checkNotNullExpressionValue(result, "getRoot(...)");
                                                                        return result;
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
        // Reached only when a lookup returned null. getResourceName turns the id into a readable
        // name, for example a package-qualified "id/viewPager" entry when the pager is missing.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onResume() {
        // The superclass call comes first, as Fragment lifecycle overrides require.
        super.onResume();
        // Redraws both adapters in case files or items changed while the fragment was paused.
        HistoryAdapter filesAdapter = historyAdapter;
        if (filesAdapter != null) {
            filesAdapter.notifyDataSetChanged();
        }
        HistoryAdapter otherAdapter = this.adapter;
        if (otherAdapter != null) {
            otherAdapter.notifyDataSetChanged();
        }
        Log.d("HistoryDebug", "onResume: history on resume");
        // Both search fields are static and stay null until onViewCreated has run, so each is checked before
        // use.
        TextView search = searchEditText;
        // setText triggers the field's TextWatchers, so HistorySearchWatcher receives the empty
        // query and can reset its filter.
        if (search != null) {
            search.setText("");
        }
        // Clearing this field fires HistorySearchWatcher index 1 in the same way.
        TextView search2 = fileSearchEditText;
        if (search2 != null) {
            search2.setText("");
        }
        FragmentHistoryBinding binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        ((TextView) ((NineViewBinding) binding1.toolbar).i).setText(getResources().getString(2132017289));
        FragmentHistoryBinding binding2 = binding;
        Intrinsics.checkNotNull(binding2);
        // Throws if binding is null, which it is before onCreateView has run.
        ViewPager2 pager = (ViewPager2) binding2.viewPager;
        Intrinsics.checkNotNullExpressionValue(pager, "viewPager");
        View lastView;
        // Page 0 is checked against AppState.historyList and any other page against
        // historyLiveData, which holds the exported files.
        if (pager.getCurrentItem() == 0) {
            // Before the first load has set AppState.historyList, the groups are left as they
            // are; its observer sets them when the list arrives.
            Object value = AppState.historyList.getValue();
            // This only hides buttons. For example, if the history list has two entries, nothing
            // here changes visibility and the buttons keep whatever state was last set elsewhere.
            if (value != null && ((List) value).isEmpty()) {
                View menuView = clearHistoryButton;
                if (menuView != null) {
                    menuView.setVisibility(View.GONE);
                }
                View actionView = deleteFilesButton;
                if (actionView != null) {
                    actionView.setVisibility(View.GONE);
                }
                View extraView = searchHistoryButton;
                if (extraView != null) {
                    extraView.setVisibility(View.GONE);
                }
                lastView = searchFilesButton;
                if (lastView != null) {
                    lastView.setVisibility(View.GONE);
                }
            }
        } else {
            // Throws if called before onCreateView has created historyLiveData.
            LiveData data = historyLiveData;
            Intrinsics.checkNotNull(data);
            Object value = data.getValue();
            Intrinsics.checkNotNull(value);
            // If the file list is empty, the same four toolbar views are hidden; a non-empty list
            // leaves them unchanged.
            if (((ArrayList) value).isEmpty()) {
                View actionView = deleteFilesButton;
                if (actionView != null) {
                    actionView.setVisibility(View.GONE);
                }
                View menuView = clearHistoryButton;
                if (menuView != null) {
                    menuView.setVisibility(View.GONE);
                }
                View extraView = searchHistoryButton;
                if (extraView != null) {
                    extraView.setVisibility(View.GONE);
                }
                lastView = searchFilesButton;
                if (lastView != null) {
                    lastView.setVisibility(View.GONE);
                }
            }
        }
        // The callback of an earlier resume is dropped, so one runs per page change.
        pager.unregisterOnPageChangeCallback(resumePageListener);
        // This callback uses index 0, unlike the index 1 callback from onViewCreated, so after a
        // resume both are registered on the pager.
        PageChangeListener listener = new PageChangeListener(pager, this, 0);
        pager.registerOnPageChangeCallback(listener);
        resumePageListener = listener;
        Context appContext = PremiumState.context;
        // Premium users lose the toolbar's e view and the native ad view. For everyone else, only
        // the e view is shown here, and the ad view keeps the visibility onViewCreated gave it.
        if (PremiumState.isPremium()) {
            FragmentHistoryBinding binding3 = binding;
            Intrinsics.checkNotNull(binding3);
            ((ConstraintLayout) ((NineViewBinding) binding3.toolbar).e).setVisibility(View.GONE);
            FragmentHistoryBinding binding4 = binding;
            Intrinsics.checkNotNull(binding4);
            ((TemplateView) binding4.flAdplaceholder).setVisibility(View.GONE);
        } else {
            FragmentHistoryBinding binding3 = binding;
            Intrinsics.checkNotNull(binding3);
            ((ConstraintLayout) ((NineViewBinding) binding3.toolbar).e).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The two titles are passed, in this order, to the tab mediator below, which labels the
        // pager's tabs with them.
        String[] tabTitles = {getResources().getString(2132017455), getResources().getString(2132017263)};
        FragmentHistoryBinding binding1 = binding;
        Intrinsics.checkNotNull(binding1);
        ((RelativeLayout) binding1.rlContainer).setVisibility(View.VISIBLE);
        FragmentHistoryBinding binding2;
        // The ad view is hidden when there is no connection, and also in the inner else branch
        // when the user is premium.
        if (NetworkChecker.isConnected(requireContext())) {
            Context appContext = PremiumState.context;
            if (!PremiumState.isPremium()) {
                Context context = requireContext();
                FragmentHistoryBinding binding3 = binding;
                Intrinsics.checkNotNull(binding3);
                TextView loadingTextSmall = (TextView) binding3.loadingtextsmall;
                Intrinsics.checkNotNullExpressionValue(loadingTextSmall, "loadingtextsmall");
                FragmentHistoryBinding binding4 = binding;
                Intrinsics.checkNotNull(binding4);
                TemplateView adPlaceholder = (TemplateView) binding4.flAdplaceholder;
                Intrinsics.checkNotNullExpressionValue(adPlaceholder, "flAdplaceholder");
                FragmentHistoryBinding binding5 = binding;
                Intrinsics.checkNotNull(binding5);
                TemplateView nativeAdView = (TemplateView) binding5.flAdplaceholder;
                Intrinsics.checkNotNullExpressionValue(nativeAdView, "flAdplaceholder");
                // Repeats the connectivity and premium checks just made. Both normally hold, so
                // the else branch runs only if either one changed between the calls.
                if (NetworkChecker.isConnected(context) && !PremiumState.isPremium()) {
                    adPlaceholder.setVisibility(View.VISIBLE);
                    loadingTextSmall.setVisibility(View.VISIBLE);
                    Log.d("NativeAdDebug", "showNativeNew: loading native");
                    // An ad stored in AppState.firstNativeAd is reused; a new request is made only
                    // when none is stored.
                    if (AppState.firstNativeAd == null) {
                        Log.d("NativeAdDebug", "showNativeNew: native is requested");
                        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, "ca-app-pub-0000000000000000/0000000000");
                        // The loaded ad is handed to NativeAdBinder, which also receives the ad
                        // view and the loading text.
                        ads.NativeAdBinder adCallback = new ads.NativeAdBinder(adPlaceholder, loadingTextSmall, nativeAdView, 1);
                        adLoaderBuilder.forNativeAd(adCallback);
                        AdLoader adLoader = adLoaderBuilder.build();
                        AdRequest.Builder requestBuilder = new AdRequest.Builder();
                        // Loading is asynchronous, so the loading text stays visible until the
                        // callback handles the result.
                        adLoader.loadAd(requestBuilder.build());
                    } else {
                        Log.d("NativeAdDebug", "showNativeNew: native is not null");
                        // A cached ad is shown at once, so the loading text is hidden right away.
                        nativeAdView.setNativeAd(AppState.firstNativeAd);
                        loadingTextSmall.setVisibility(View.GONE);
                    }
                } else {
                    adPlaceholder.setVisibility(View.GONE);
                    loadingTextSmall.setVisibility(View.GONE);
                }
            } else {
                binding2 = binding;
                Intrinsics.checkNotNull(binding2);
                ((TemplateView) binding2.flAdplaceholder).setVisibility(View.GONE);
            }
        } else {
            binding2 = binding;
            Intrinsics.checkNotNull(binding2);
            ((TemplateView) binding2.flAdplaceholder).setVisibility(View.GONE);
        }
        // The title is set both here and in onResume, so it is correct on first display and after every
        // resume.
        FragmentHistoryBinding binding3 = binding;
        Intrinsics.checkNotNull(binding3);
        ((TextView) ((NineViewBinding) binding3.toolbar).i).setText(getResources().getString(2132017289));
        FragmentHistoryBinding binding4 = binding;
        Intrinsics.checkNotNull(binding4);
        ((ConstraintLayout) ((NineViewBinding) binding4.toolbar).e).setOnClickListener(new HistoryClickListener(this, 0));
        Context appContext = PremiumState.context;
        if (PremiumState.isPremium()) {
            FragmentHistoryBinding binding5 = binding;
            Intrinsics.checkNotNull(binding5);
            ((ConstraintLayout) ((NineViewBinding) binding5.toolbar).e).setVisibility(View.GONE);
        } else {
            FragmentHistoryBinding binding5 = binding;
            Intrinsics.checkNotNull(binding5);
            ((ConstraintLayout) ((NineViewBinding) binding5.toolbar).e).setVisibility(View.VISIBLE);
        }
        FragmentHistoryBinding binding5 = binding;
        Intrinsics.checkNotNull(binding5);
        // From here on the static fields are overwritten with this view's widgets. Any other class
        // that reads them after this point sees this instance's views.
        searchEditText = (EditText) binding5.searchEditText;
        FragmentHistoryBinding binding6 = binding;
        Intrinsics.checkNotNull(binding6);
        deleteFilesButton = (ConstraintLayout) ((NineViewBinding) binding6.toolbar).b;
        FragmentHistoryBinding binding7 = binding;
        Intrinsics.checkNotNull(binding7);
        clearHistoryButton = (ConstraintLayout) ((NineViewBinding) binding7.toolbar).c;
        FragmentHistoryBinding binding8 = binding;
        Intrinsics.checkNotNull(binding8);
        searchIcon = (ImageView) binding8.searchIcon;
        FragmentHistoryBinding binding9 = binding;
        Intrinsics.checkNotNull(binding9);
        searchBarLayout = (ConstraintLayout) binding9.searchBarLayout;
        FragmentHistoryBinding binding10 = binding;
        Intrinsics.checkNotNull(binding10);
        // searchLayout is filled from the fileNoResultLayout view, not from a layout with a
        // matching name.
        searchLayout = (ConstraintLayout) binding10.fileNoResultLayout;
        FragmentHistoryBinding binding11 = binding;
        Intrinsics.checkNotNull(binding11);
        searchFilesButton = (ConstraintLayout) ((NineViewBinding) binding11.toolbar).g;
        FragmentHistoryBinding binding12 = binding;
        Intrinsics.checkNotNull(binding12);
        searchHistoryButton = (ConstraintLayout) ((NineViewBinding) binding12.toolbar).h;
        FragmentHistoryBinding binding13 = binding;
        Intrinsics.checkNotNull(binding13);
        fileSearchBarLayout = (ConstraintLayout) binding13.fileSearchBarLayout;
        FragmentHistoryBinding binding14 = binding;
        Intrinsics.checkNotNull(binding14);
        fileSearchIcon = (ImageView) binding14.fileSearchIcon;
        FragmentHistoryBinding binding15 = binding;
        Intrinsics.checkNotNull(binding15);
        fileSearchEditText = (EditText) binding15.fileSearchEditText;
        FragmentHistoryBinding binding16 = binding;
        Intrinsics.checkNotNull(binding16);
        fileSearchLayout = (ConstraintLayout) binding16.fileSearchLayout;
        FragmentHistoryBinding binding17 = binding;
        Intrinsics.checkNotNull(binding17);
        Object toolbarItem = ((NineViewBinding) binding17.toolbar).d;
        View searchView = searchEditText;
        if (searchView != null) {
            // The history search field and the file search field get FocusHighlightListener
            // indexes 2 and 3, and HistorySearchWatcher indexes 0 and 1, respectively.
            searchView.setOnFocusChangeListener(new FocusHighlightListener(2));
        }
        TextView searchText = searchEditText;
        if (searchText != null) {
            searchText.addTextChangedListener(new HistorySearchWatcher(this, 0));
        }
        View searchBar = searchBarLayout;
        if (searchBar != null) {
            // The history search bar and the file search bar use HistoryVisibilityListener indexes
            // 4 and 5. filesLoad attaches index 6 to the file search button.
            searchBar.setOnClickListener(new HistoryVisibilityListener(4));
        }
        FragmentHistoryBinding binding18 = binding;
        if (binding18 != null) {
            NineViewBinding toolbar = (NineViewBinding) binding18.toolbar;
            if (toolbar != null) {
                // toolbar.c is the same view stored in clearHistoryButton, so this sets that
                // button's click handler (HistoryClickListener index 1).
                View menuLayout = (ConstraintLayout) toolbar.c;
                if (menuLayout != null) {
                    menuLayout.setOnClickListener(new HistoryClickListener(this, 1));
                }
            }
        }
        View searchView2 = fileSearchEditText;
        if (searchView2 != null) {
            searchView2.setOnFocusChangeListener(new FocusHighlightListener(3));
        }
        View fileSearchBar = fileSearchBarLayout;
        if (fileSearchBar != null) {
            fileSearchBar.setOnClickListener(new HistoryVisibilityListener(5));
        }
        TextView searchText2 = fileSearchEditText;
        if (searchText2 != null) {
            searchText2.addTextChangedListener(new HistorySearchWatcher(this, 1));
        }
        View actionLayout = deleteFilesButton;
        if (actionLayout != null) {
            // deleteFilesButton is the toolbar's b view, with click handler HistoryClickListener
            // index 2.
            actionLayout.setOnClickListener(new HistoryClickListener(this, 2));
        }
        new ArrayList<>();
        FragmentHistoryBinding binding19 = binding;
        Intrinsics.checkNotNull(binding19);
        ViewPager2 pager = (ViewPager2) binding19.viewPager;
        Intrinsics.checkNotNullExpressionValue(pager, "viewPager");
        FragmentHistoryBinding binding20 = binding;
        Intrinsics.checkNotNull(binding20);
        TabLayout tab = (TabLayout) binding20.tabLayout;
        Intrinsics.checkNotNullExpressionValue(tab, "tabLayout");
        // Pages are managed by this fragment's child manager, so they go with this fragment.
        FragmentManager supportFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        // This is the fragment's own lifecycle, not the view's, so the pager adapter follows the
        // fragment as a whole.
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
        // A new adapter is set on each onViewCreated, so a recreated view starts with fresh page
        // fragments.
        pager.setAdapter(new PagerStateAdapter(supportFragmentManager, lifecycle, 0));
        IndexedStrings titles = new IndexedStrings(1, tabTitles);
        // attach links the tab and pager selection and labels each tab from the IndexedStrings
        // built from the two titles.
        new TabLayoutMediator(tab, pager, titles).attach();
        PageChangeListener listener = new PageChangeListener(pager, this, 1);
        // Registered once per view creation and separate from the callback that onResume replaces.
        pager.registerOnPageChangeCallback(listener);
    }

    // Reloads the exported files from the documents folder and updates the list and toolbar.
    public final void filesLoad() {
        // Resolves an "Image to Text" subfolder inside the shared Documents directory by passing
        // the combined relative path to getExternalStoragePublicDirectory.
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS
                + "/Image to Text/");
        // If the folder is missing, or the path points to a file, only an error is logged. The
        // list, the adapter and the toolbar keep their previous state.
        if (directory.exists() && directory.isDirectory()) {
            // listFiles returns null on an I/O error, in which case nothing is changed and nothing
            // is logged.
            File[] files = directory.listFiles();
            if (files != null) {
                FileTimeComparator comparator = FileTimeComparator.INSTANCE;
                // Sorts the array in place with FileTimeComparator wrapped in FunctionComparator,
                // so the list shows the files in that comparator's order.
                ArraysKt.sortWith(files, new FunctionComparator(comparator, 1));
                LiveData data = historyLiveData;
                ArrayList list = null;
                ArrayList currentFiles;
                if (data != null) {
                    currentFiles = (ArrayList) data.getValue();
                } else {
                    currentFiles = null;
                }
                // Throws a NullPointerException if historyLiveData, or its value, is null, for
                // example if filesLoad is called before onCreateView has created it.
                Intrinsics.checkNotNull(currentFiles);
                // The list is cleared and refilled in place, so the adapter and every holder of
                // this list see the new contents. setValue is not called, so historyLiveData
                // observers are not notified by this method.
                currentFiles.clear();
                LiveData data1 = historyLiveData;
                Collection collection;
                if (data1 != null) {
                    collection = (ArrayList) data1.getValue();
                } else {
                    collection = null;
                }
                Intrinsics.checkNotNull(collection);
                List fileList = Arrays.asList(files);
                Intrinsics.checkNotNullExpressionValue(fileList, "asList(this)");
                // Copies the file references into the list. For example, with three files in the
                // folder the list ends up with size 3 and the log line reads
                // "fetchFilesAndPopulateList: 3".
                collection.addAll((Collection) fileList);
                StringBuilder builder = new StringBuilder("fetchFilesAndPopulateList: ");
                LiveData data2 = historyLiveData;
                ArrayList loadedFiles;
                if (data2 != null) {
                    loadedFiles = (ArrayList) data2.getValue();
                } else {
                    loadedFiles = null;
                }
                Intrinsics.checkNotNull(loadedFiles);
                Log.d("SearchDebug", builder.append(loadedFiles.size()).toString());
                HistoryAdapter filesAdapter = historyAdapter;
                if (filesAdapter != null) {
                    LiveData data3 = historyLiveData;
                    ArrayList adapterItems;
                    if (data3 != null) {
                        adapterItems = (ArrayList) data3.getValue();
                    } else {
                        adapterItems = null;
                    }
                    Intrinsics.checkNotNull(adapterItems);
                    // Points the adapter at the same list object before telling it to redraw all
                    // rows.
                    filesAdapter.items = adapterItems;
                    filesAdapter.notifyDataSetChanged();
                }
                LiveData data4 = historyLiveData;
                if (data4 != null) {
                    list = (ArrayList) data4.getValue();
                }
                Intrinsics.checkNotNull(list);
                // The empty state shows ExportedFilesFragment's empty image and text instead of
                // the list, and hides the file search views and every toolbar button this method
                // handles.
                if (list.isEmpty()) {
                    View recyclerView = ExportedFilesFragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.GONE);
                    }
                    ImageView emptyImage = ExportedFilesFragment.emptyImage;
                    if (emptyImage != null) {
                        emptyImage.setVisibility(View.VISIBLE);
                    }
                    View emptyText = ExportedFilesFragment.emptyText;
                    if (emptyText != null) {
                        emptyText.setVisibility(View.VISIBLE);
                    }
                    View menuView = clearHistoryButton;
                    if (menuView != null) {
                        menuView.setVisibility(View.GONE);
                    }
                    View filesView = searchFilesButton;
                    if (filesView != null) {
                        filesView.setVisibility(View.GONE);
                    }
                    View extraView = searchHistoryButton;
                    if (extraView != null) {
                        extraView.setVisibility(View.GONE);
                    }
                    View noResultView = searchLayout;
                    if (noResultView != null) {
                        noResultView.setVisibility(View.GONE);
                    }
                    ImageView searchImage = fileSearchIcon;
                    if (searchImage != null) {
                        searchImage.setVisibility(View.GONE);
                    }
                    View fileSearchView = fileSearchLayout;
                    if (fileSearchView != null) {
                        fileSearchView.setVisibility(View.GONE);
                    }
                } else {
                    // With at least one file, the list is shown and the empty image and text are
                    // hidden.
                    View recyclerView = ExportedFilesFragment.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    ImageView emptyImage = ExportedFilesFragment.emptyImage;
                    if (emptyImage != null) {
                        emptyImage.setVisibility(View.GONE);
                    }
                    View emptyText = ExportedFilesFragment.emptyText;
                    if (emptyText != null) {
                        emptyText.setVisibility(View.GONE);
                    }
                    View menuView = clearHistoryButton;
                    if (menuView != null) {
                        menuView.setVisibility(View.GONE);
                    }
                    View filesView = searchFilesButton;
                    if (filesView != null) {
                        filesView.setVisibility(View.VISIBLE);
                    }
                    View filesClickView = searchFilesButton;
                    if (filesClickView != null) {
                        // setOnClickListener keeps only one listener per view, so calling this on
                        // every reload replaces the previous one instead of stacking them.
                        filesClickView.setOnClickListener(new HistoryVisibilityListener(6));
                    }
                    View extraView = searchHistoryButton;
                    if (extraView != null) {
                        extraView.setVisibility(View.GONE);
                    }
                    View noResultView = searchLayout;
                    if (noResultView != null) {
                        noResultView.setVisibility(View.GONE);
                    }
                    EditText search2 = fileSearchEditText;
                    if (search2 != null) {
                        Editable searchText = search2.getText();
                        if (searchText != null) {
                            // Clearing the Editable fires the field's TextWatchers, so the file
                            // search filter is reset along with the freshly loaded list.
                            searchText.clear();
                        }
                    }
                }
            }
        } else {
            // The tag names the exported files page, even though the log comes from this fragment.
            Log.e("ExportedFilesFragment", "Directory does not exist or is not accessible");
        }
    }

    @Override
    public final void openBatchById(int batchNo) {
        // Debug log marking that an item was opened.
        Log.d("safnnsfsan", "itemClick: clicked");
        // launch returns at once, so the activity below is started without waiting for
        // LoadHistoryCoroutine2 to finish loading the batch with this number.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadHistoryCoroutine2(this, batchNo, null));
        Intent intent = new Intent(getContext(), ScanResultActivity.class);
        Context context = getContext();
        // getContext is null once the fragment is detached. In that case the coroutine has already
        // been launched, but no activity is started.
        if (context != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public final void onFilesChanged() {
        // filesLoad changes views, so this callback must be called on the main thread.
        filesLoad();
    }

    @Override
    public final void showRenameDialog(int position, String fileName) {
        // The label given for a null fileName is "FileName".
        Intrinsics.checkNotNullParameter(fileName, "FileName");
        // The callback carries the adapter position, so the confirm listener can report the rename
        // for that row.
        RenameCallback callback = new RenameCallback(this, position, 1);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext(), 2132082988);
        databinding.RenameDialogBinding bindingDialog = databinding.RenameDialogBinding.inflate(getLayoutInflater());
        ConstraintLayout dialogRoot = (ConstraintLayout) bindingDialog.root;
        alertDialogBuilder.setView(dialogRoot);
        // The dialog is created before the listeners are built, so the rename and cancel listeners
        // receive this dialog instance and can close it.
        AlertDialog dialog = alertDialogBuilder.create();
        ((EditText) bindingDialog.renamefileedittext).setText(fileName);
        EditText renameEditText = (EditText) bindingDialog.renamefileedittext;
        Intrinsics.checkNotNullExpressionValue(renameEditText, "renamefileedittext");
        AppState.showKeyboard(renameEditText);
        ConstraintLayout editLayout = (ConstraintLayout) bindingDialog.editfilenamelayout;
        Intrinsics.checkNotNullExpressionValue(editLayout, "editfilenamelayout");
        ((EditText) bindingDialog.renamefileedittext).setOnFocusChangeListener(new FocusBackgroundListener(editLayout, this, 1));
        editLayout.requestFocus();
        ((AppCompatButton) bindingDialog.renameButton).setOnClickListener(new RenameConfirmListener(bindingDialog, this, fileName, callback, dialog, 1));
        ((ConstraintLayout) bindingDialog.clearButton).setOnClickListener(new ClearTextClickListener(bindingDialog, 1));
        ((AppCompatButton) bindingDialog.cancelButton).setOnClickListener(new HistoryDialogClickListener(this, dialog, 1));
        // Handler() with no argument uses the calling thread's Looper. The focus runnable runs 200
        // ms later, after show below has put the dialog on screen.
        new Handler().postDelayed(new FocusEditTextRunnable(bindingDialog, 0), 200L);
        dialog.show();
    }

    @Override
    public final void deleteHistoryById(int batchNo) {
        // Returns at once; the deletion of the given batch runs in DeleteHistoryFragmentCoroutine
        // on an IO thread, in a scope not tied to the view lifecycle.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteHistoryFragmentCoroutine(this, batchNo, null));
    }
}
