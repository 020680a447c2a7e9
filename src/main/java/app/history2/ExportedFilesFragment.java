/*
 * Lists the entries of a fixed subfolder of the public Documents directory in a RecyclerView, with
 * a search filter, a delete-all action and an empty state, and sets up the toolbar controls that
 * HistoryFragment exposes as static views. onCreateView builds the views, stores them in this
 * class's static fields and creates files, a LiveData whose single ArrayList is then refilled in
 * place by loadFiles and emptied in place by clearFiles. In-place edits do not notify LiveData
 * observers, so both methods push the list into adapter themselves and call notifyDataSetChanged.
 * loadFiles runs on creation, on every onStart and from onFilesChanged, while filterFiles narrows
 * what adapter shows and leaves files as it is.
 */
package app.history2;

import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import app.callbacks.DeleteCallback;
import app.databinding.ExportedFilesBinding;
import app.history.HistoryAdapter;
import app.observer.ObserverWrapper;
import kotlin.text.StringsKt;
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class ExportedFilesFragment extends Fragment implements DeleteCallback {
    /**
     * Shared across instances: onCreateView stores the current view's list and empty-state views
     * here. filterFiles, loadFiles and clearFiles null-check them before changing visibility, so
     * before any view exists those calls change no visibility.
     */
    public static RecyclerView recyclerView;
    public static ImageView emptyImage;
    public static TextView emptyText;
    public ExportedFilesBinding binding;
    public HistoryAdapter adapter;
    /**
     * Holds one ArrayList of File, set once in onCreateView. Later code reads it with getValue and
     * edits that same list, so every such read expects a non-null value, and checkNotNull throws
     * NullPointerException otherwise.
     */
    public MutableLiveData files;
    /** The search watcher onStart adds to the shared search field; onStop takes it off again. */
    public ExportedFilesSearchWatcher searchWatcher;

    public ExportedFilesFragment() {
    }

    /**
     * Builds a fresh list from files. An empty query keeps every entry; any other query keeps each
     * entry whose name, lowercased with the default locale, contains the lowercased query. For
     * example, the query "Rep" keeps "monthly_report.pdf" because "rep" occurs in
     * "monthly_report.pdf".
     */
    public static final void filterFiles(ExportedFilesFragment fragment, String query) {
        // Dereferences fragment, so a null argument fails here with NullPointerException.
        fragment.getClass();
        ArrayList<File> filteredList = new ArrayList<>();
        if (query.length() == 0) {
            LiveData liveData = fragment.files;
            ArrayList value = liveData != null ? (ArrayList) liveData.getValue() : null;
            // Throws NullPointerException when files or its value is null, as happens before
            // onCreateView has run.
            Intrinsics.checkNotNull(value);
            for (File file : (ArrayList<File>) value) {
                filteredList.add(file);
            }
        } else {
            LiveData liveData = fragment.files;
            ArrayList value = liveData != null ? (ArrayList) liveData.getValue() : null;
            Intrinsics.checkNotNull(value);
            for (File file : (ArrayList<File>) value) {

                String fileName = file.getName();
                Intrinsics.checkNotNullExpressionValue(fileName, "getName(...)");
                Locale defaultLocale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(defaultLocale, "getDefault(...)");
                String lowercaseFileName = fileName.toLowerCase(defaultLocale);
                Intrinsics.checkNotNullExpressionValue(lowercaseFileName, "this as java.lang.String).toLowerCase(locale)");

                Locale defaultLocale2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(defaultLocale2, "getDefault(...)");
                String lowercaseQuery = query.toLowerCase(defaultLocale2);
                Intrinsics.checkNotNullExpressionValue(lowercaseQuery, "this as java.lang.String).toLowerCase(locale)");

                // Both sides are already lowercased, so this is a case-insensitive substring test.
                // A query that matches nothing leaves filteredList empty.
                if (StringsKt.contains(lowercaseFileName, lowercaseQuery, false)) {
                    filteredList.add(file);
                }
            }
        }

        // With no match, the empty image and text are shown and the list is hidden. The method
        // returns before touching the adapter, so the adapter keeps its previous items while
        // hidden.
        if (filteredList.isEmpty()) {
            ImageView imageView = emptyImage;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            View view2 = emptyText;
            if (view2 != null) {
                view2.setVisibility(View.VISIBLE);
            }
            View view3 = recyclerView;
            if (view3 != null) {
                view3.setVisibility(View.GONE);
                return;
            }
            return;
        }

        // At least one match, so the list view comes back before the adapter receives the new
        // items.
        ImageView imageView2 = emptyImage;
        if (imageView2 != null) {
            imageView2.setVisibility(View.GONE);
        }
        View view5 = emptyText;
        if (view5 != null) {
            view5.setVisibility(View.GONE);
        }
        View view6 = recyclerView;
        if (view6 != null) {
            view6.setVisibility(View.VISIBLE);
        }

        // When adapter is null, only visibility changes and the filtered list is dropped.
        HistoryAdapter historyAdapter = fragment.adapter;
        if (historyAdapter != null) {
            // Pass the filtered list to the adapter
            historyAdapter.setItems(filteredList);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates without attaching to viewGroup; the fragment manager attaches the returned
        // root.
        View rootView = layoutInflater.inflate(2131558481, viewGroup, false);
        // missingId is set to each id just before its lookup. If a lookup fails, the exception
        // below names the first view that was not found.
        int missingId = 2131362122;
        RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362122);
        if (historyList != null) {
            missingId = 2131362363;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, 2131362363);
            if (image != null) {
                missingId = 2131362364;
                TextView text = (TextView) ViewBindings.findChildViewById(rootView, 2131362364);
                if (text != null) {
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    // All three child views were found, so the binding and the static fields now
                    // refer to the same view objects.
                    this.binding = new ExportedFilesBinding(layout, historyList, image, text);
                    recyclerView = historyList;
                    emptyImage = image;
                    emptyText = text;

                    // files starts with an empty ArrayList. setValue is called only this once;
                    // later reloads change this same list in place.
                    this.files = new MutableLiveData();
                    List<File> list = new ArrayList();
                    MutableLiveData mutableLiveData = this.files;
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(list);
                    }

                    RecyclerView filesView = recyclerView;
                    if (filesView != null) {
                        // A RecyclerView lays out no rows until it has a layout manager;
                        // LinearLayoutManager gives a vertical list.
                        filesView.setLayoutManager(new LinearLayoutManager(getContext()));
                    }
                    LiveData liveData = this.files;
                    if (liveData != null) {
                        // The observer is bound to the view lifecycle. It receives the list set
                        // above once the view is active, but later in-place reloads do not trigger
                        // it again.
                        liveData.observe(getViewLifecycleOwner(), new ObserverWrapper(1, new ExportedFilesListUpdater(this, 0)));
                    }

                    // Fills files from disk right away; onStart reloads it again.
                    loadFiles();


                    // These listeners go on HistoryFragment's static views. onStart replaces them,
                    // because setOnFocusChangeListener and setOnClickListener keep only the last
                    // listener. The text watcher added below stays alongside later ones, because
                    // addTextChangedListener appends.
                    View view = HistoryFragment.fileSearchEditText;
                    if (view != null) {
                        view.setOnFocusChangeListener(new FocusHighlightListener(1));
                    }

                    view = HistoryFragment.fileSearchBarLayout;
                    if (view != null) {
                        view.setOnClickListener(new HistoryVisibilityListener(0));
                    }


                    EditText editText = HistoryFragment.fileSearchEditText;
                    if (editText != null) {
                        editText.addTextChangedListener(new ExportedFilesSearchWatcher(this, 0));
                    }

                    view = HistoryFragment.deleteFilesButton;
                    if (view != null) {
                        view.setOnClickListener(new HistoryActionListener(this, 2));
                    }

                    ExportedFilesBinding binding3 = this.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ConstraintLayout root = (ConstraintLayout) binding3.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        // Reached when any of the three lookups returns null. getResourceName turns missingId into
        // the resource's name for the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so files that changed while the fragment was stopped appear when
        // it returns.
        loadFiles();



        LiveData liveData = this.files;
        if (liveData != null) {
            // A new ExportedFilesListUpdater with type 1 is registered on each start, in addition
            // to the type 0 one from onCreateView. Both are bound to the view lifecycle owner.
            liveData.observe(getViewLifecycleOwner(), new ObserverWrapper(1, new ExportedFilesListUpdater(this, 1)));
        }


        View view = HistoryFragment.fileSearchEditText;
        if (view != null) {
            // These calls replace the focus and click listeners set in onCreateView. From the
            // first start on, the type 0 focus listener and these HistoryActionListener variants
            // are the ones in effect.
            view.setOnFocusChangeListener(new FocusHighlightListener(0));
        }

        view = HistoryFragment.fileSearchBarLayout;
        if (view != null) {
            view.setOnClickListener(new HistoryActionListener(this, 0));
        }

        EditText editText = HistoryFragment.fileSearchEditText;
        if (editText != null) {
            // Stored so onStop can remove this exact instance. Because a fresh one is made per
            // start, only one onStart watcher is on the field at a time.
            searchWatcher = new ExportedFilesSearchWatcher(this, 1);
            editText.addTextChangedListener(searchWatcher);
        }

        view = HistoryFragment.deleteFilesButton;
        if (view != null) {
            view.setOnClickListener(new HistoryActionListener(this,  1));
        }



    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the watcher from onStart is taken off here; the one added in onCreateView stays on
        // the field.
        EditText editText = HistoryFragment.fileSearchEditText;
        if (editText != null) {
            editText.removeTextChangedListener(searchWatcher);
        }
    }

    /**
     * Deletes each file in files from storage, empties the list in place, and puts both this
     * fragment and HistoryFragment's toolbar into the empty state.
     */
    public final void clearFiles() {
        ArrayList list;
        ArrayList list2;

        LiveData liveData = this.files;
        if (liveData != null) {
             list = (ArrayList) liveData.getValue();
        }
        else {
            list = null;
        }

        // Throws NullPointerException if files has no list, before any file is deleted.
        Intrinsics.checkNotNull(list);
        for (File file : (ArrayList<File>) list) {

            // The boolean from delete is ignored, and the list is emptied below regardless.
            file.delete();
        }
        LiveData liveData2 = this.files;
        if (liveData2 != null) {
            list2 = (ArrayList) liveData2.getValue();
        }
        else {
            list2 = null;
        }

        Intrinsics.checkNotNull(list2);
        // Clearing in place keeps the LiveData's list object, so observers are not notified and
        // the adapter is updated by hand below.
        list2.clear();
        HistoryAdapter historyAdapter = this.adapter;
        if (historyAdapter != null) {
            // The adapter may hold a filtered copy, so it is given the emptied list itself.
            historyAdapter.items = list2;
            historyAdapter.notifyDataSetChanged();
        }

        // The list view is left visible here; with zero items it draws nothing next to the empty
        // image and text.
        ImageView imageView = emptyImage;
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
        View view3 = emptyText;
        if (view3 != null) {
            view3.setVisibility(View.VISIBLE);
        }


        // With no files left, HistoryFragment's delete, clear and search buttons and both search
        // layouts are hidden.
        View view = HistoryFragment.deleteFilesButton;
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        View view2 = HistoryFragment.clearHistoryButton;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }

        view = HistoryFragment.searchFilesButton;
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        view2 = HistoryFragment.searchHistoryButton;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }

        view = HistoryFragment.searchLayout;
        if (view != null) {
            view.setVisibility(View.GONE);
        }


        view2 = HistoryFragment.fileSearchLayout;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }



    }

    /**
     * Reads the folder listing, sorts it, copies it into files in place, hands that same list to
     * adapter, then sets either the empty state or the list state on both this fragment and
     * HistoryFragment.
     */
    public final void loadFiles() {
        ArrayList list;
        ArrayList list2;
        ArrayList list22;
        ArrayList list23;
        // The path is fixed, so every call scans the same folder.
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS+"/Image to Text/");
        // If nothing exists at that path, or it is a plain file, the method only logs an error and
        // leaves the list and views unchanged.
        if (directory.exists() && directory.isDirectory()) {
            // listFiles returns every entry, subfolders included, and returns null on an I/O
            // error, which also leaves everything unchanged.
            File[] files = directory.listFiles();
            if (files != null) {
                // Sort the exported files before they are shown
                FileTimeComparator fileListSorter = FileTimeComparator.newestFirst;
                // The order comes entirely from FileTimeComparator. The sorted array is what fills
                // the list and the adapter.
                ArraysKt.sortWith(files, new FunctionComparator(fileListSorter, 0));
                LiveData liveData = this.files;
                if (liveData != null) {
                    list = (ArrayList) liveData.getValue();
                }
                else {
                    list = null;
                }
                Intrinsics.checkNotNull(list);
                ArrayList<File> fileList = list;
                // Cleared and refilled in place, so an adapter that already holds this list sees
                // the new contents after notify.
                fileList.clear();
                LiveData liveData2 = this.files;
                if (liveData2 != null) {
                    list22 = (ArrayList) liveData2.getValue();
                }
                else {
                    list22 = null;
                }
                Intrinsics.checkNotNull(list22);
                ArrayList<File> fileList2 = list22;
                List asList = Arrays.asList(files);
                Intrinsics.checkNotNullExpressionValue(asList, "asList(this)");
                fileList2.addAll(asList);
                HistoryAdapter historyAdapter = this.adapter;
                if (historyAdapter != null) {
                    LiveData liveData3 = this.files;
                    if (liveData3 != null) {
                        list23 = (ArrayList) liveData3.getValue();
                    }
                    else {
                        list23 = null;
                    }

                    Intrinsics.checkNotNull(list23);
                    ArrayList<File> fileList3 = list23;
                    // The adapter gets the LiveData's own list rather than a copy, which replaces
                    // any filtered list set by filterFiles.
                    historyAdapter.items = fileList3;
                    historyAdapter.notifyDataSetChanged();
                }
                LiveData liveData4 = this.files;
                if (liveData4 != null) {
                    list2 = (ArrayList) liveData4.getValue();
                }
                else {
                    list2 = null;
                }
                Intrinsics.checkNotNull(list2);
                // An empty folder shows this fragment's empty state and hides every
                // HistoryFragment panel, including fileSearchIcon.
                if (list2.isEmpty()) {
                    View recyclerView1 = recyclerView;
                    if (recyclerView1 != null) {
                        recyclerView1.setVisibility(View.GONE);
                    }
                    ImageView emptyImageView = emptyImage;
                    if (emptyImageView != null) {
                        emptyImageView.setVisibility(View.VISIBLE);
                    }
                    View emptyTextView = emptyText;
                    if (emptyTextView != null) {
                        emptyTextView.setVisibility(View.VISIBLE);
                    }


                    View view = HistoryFragment.clearHistoryButton;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }

                    view = HistoryFragment.searchFilesButton;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }

                    view = HistoryFragment.searchHistoryButton;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }

                    view = HistoryFragment.searchLayout;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }



                    view = HistoryFragment.fileSearchIcon;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }

                    view = HistoryFragment.fileSearchLayout;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
                else {
                    // Non-empty: show the list and the files search button, and hide the
                    // history-only controls.
                    View recyclerView2 = recyclerView;
                    if (recyclerView2 != null) {
                        recyclerView2.setVisibility(View.VISIBLE);
                    }
                    ImageView imageView = emptyImage;
                    if (imageView != null) {
                        imageView.setVisibility(View.GONE);
                    }
                    View view6 = emptyText;
                    if (view6 != null) {
                        view6.setVisibility(View.GONE);
                    }

                    View view = HistoryFragment.clearHistoryButton;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }

                    view = HistoryFragment.searchFilesButton;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }

                    view = HistoryFragment.searchFilesButton;
                    if (view != null) {
                        // Set again on each non-empty load; setOnClickListener replaces any
                        // previous listener.
                        view.setOnClickListener(new HistoryVisibilityListener(1));
                    }

                    view = HistoryFragment.searchHistoryButton;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }

                    view = HistoryFragment.searchLayout;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }

                    // Clearing the text fires the field's TextWatchers, including those this
                    // fragment added, and no old query stays in the field after a reload.
                    EditText editText2 = HistoryFragment.fileSearchEditText;
                    if (editText2 != null) {
                        Editable filterText = editText2.getText();
                        if (filterText != null) {
                            filterText.clear();
                        }
                    }
                }
            }
        }
        else {
            // Only logs; files, adapter and views keep their previous state.
            Log.e("ExportedFilesFragment", "Directory does not exist or is not accessible");
        }
    }

    @Override
    public final void onFilesChanged() {
        loadFiles();
    }

}
