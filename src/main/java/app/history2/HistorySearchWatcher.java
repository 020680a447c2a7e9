/*
 * Filters a list as the user types into a search field. onTextChanged reads the query, takes its
 * source list by kind (the shared AppState.historyList of HistoryRecord, or the fragment's
 * historyLiveData of File), and keeps each entry whose lowercased name contains the lowercased
 * query. It then switches the static empty-state views and recycler view on HistoryListFragment or
 * ExportedFilesFragment, and gives a non-empty result to one of the fragment's two adapters. Only
 * kind and fragment are kept between calls, and static views that are still null are skipped.
 */
package app.history2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.history.HistoryAdapter;
import app.history3.HistoryRecord;
import app.state.AppState;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Runs the search on every text change. Kind 0 filters the history list; any other kind filters
 * the exported files.
 */
public final class HistorySearchWatcher implements TextWatcher {
    /**
     * Fixed at construction and read on each text change to pick the branch.
     */
    public final int kind;
    /**
     * Supplies both adapters and, for non-zero kinds, historyLiveData; kind 0 reads its source
     * from AppState rather than from this fragment.
     */
    public final HistoryFragment fragment;

    public HistorySearchWatcher(HistoryFragment historyFragment, int kind) {
        this.kind = kind;
        this.fragment = historyFragment;
    }

    /**
     * Left empty: all filtering is done in onTextChanged.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Each call rebuilds the matches from the full source list, not from the previous result, so
     * deleting characters widens the results again.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int kind = this.kind;
        HistoryFragment historyFragment = this.fragment;
        switch (kind) {
            case 0:
                // String.valueOf turns a null sequence into the text "null", not into an empty
                // query.
                String query = String.valueOf(charSequence);
                // The result is discarded; the call only throws NullPointerException when fragment
                // is null.
                historyFragment.getClass();
                boolean queryEmpty = query.isEmpty();
                // Fallback that both branches below use in place of a null live-data value.
                List list = EmptyList.INSTANCE;
                ArrayList matches = new ArrayList();
                // An empty query copies the whole list. If the list has no value, the result is an
                // empty copy rather than an exception.
                if (queryEmpty) {
                    List list2 = (List) AppState.historyList.getValue();
                    if (list2 != null) {
                        list = list2;
                    }
                    matches.addAll(list);
                } else {
                    // A non-empty query finds nothing, not a NullPointerException, when the history list has no
                    // value.
                    Object value = AppState.historyList.getValue();
                    if (value == null) {
                        value = list;
                    }
                    // The unchecked cast needs every element of the live list to be a
                    // HistoryRecord, or iteration throws ClassCastException.
                    for (HistoryRecord historyRecord : (List<HistoryRecord>) value) {
                        String fileName = historyRecord.fileName;
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                        // Name and query are both lowercased with the same default locale, so case
                        // does not decide a match. For example, "Scan_01" and "SCAN" become
                        // "scan_01" and "scan".
                        String lowerName = fileName.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(locale)");
                        // The query is lowercased again on every pass; each pass gives the same
                        // lowerQuery, since query does not change inside the loop.
                        Locale locale2 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
                        String lowerQuery = query.toLowerCase(locale2);
                        Intrinsics.checkNotNullExpressionValue(lowerQuery, "this as java.lang.String).toLowerCase(locale)");
                        // A plain substring test with ignoreCase false, since both sides are
                        // already lowercased: a match can sit anywhere in the name, so "01" finds
                        // "scan_01".
                        if (StringsKt.contains(lowerName, lowerQuery, false)) {
                            matches.add(historyRecord);
                        }
                    }
                }
                // When nothing matches, the adapter is not updated and keeps its previous items
                // behind the empty state.
                if (matches.isEmpty()) {
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE: the empty image and text
                    // show while the list is hidden.
                    ImageView imageView = HistoryListFragment.emptyImageView;
                    if (imageView != null) {
                        imageView.setVisibility(0);
                    }
                    TextView textView = HistoryListFragment.emptyTextView;
                    if (textView != null) {
                        textView.setVisibility(0);
                    }
                    RecyclerView recyclerView = HistoryListFragment.historyRecyclerView;
                    if (recyclerView != null) {
                        recyclerView.setVisibility(8);
                        return;
                    }
                    return;
                }
                ImageView imageView2 = HistoryListFragment.emptyImageView;
                if (imageView2 != null) {
                    imageView2.setVisibility(8);
                }
                TextView textView2 = HistoryListFragment.emptyTextView;
                if (textView2 != null) {
                    textView2.setVisibility(8);
                }
                RecyclerView recyclerView2 = HistoryListFragment.historyRecyclerView;
                if (recyclerView2 != null) {
                    recyclerView2.setVisibility(0);
                }
                // If the adapter is still null, the list is made visible but keeps whatever items
                // it had before.
                HistoryAdapter historyAdapter = historyFragment.adapter;
                if (historyAdapter != null) {
                    historyAdapter.setItems(matches);
                    return;
                }
                return;
            default:
                // Any kind other than 0 lands here, and it reads its files from the fragment
                // rather than from AppState.
                String query2 = String.valueOf(charSequence);
                historyFragment.getClass();
                ArrayList matches2 = new ArrayList();
                // Stays null unless historyLiveData is set, which makes the checkNotNull below
                // throw.
                ArrayList files = null;
                if (query2.length() == 0) {
                    MutableLiveData filesLiveData = historyFragment.historyLiveData;
                    if (filesLiveData != null) {
                        files = (ArrayList) filesLiveData.getValue();
                    }
                    // Unlike kind 0, even an empty query throws here when filesLiveData or its
                    // value is null.
                    Intrinsics.checkNotNull(files);
                    // Copies each file in order, so an empty query shows the full files list
                    // unchanged.
                    for (File file : (ArrayList<File>) files) {
                        matches2.add(file);
                    }
                } else {
                    MutableLiveData filesLiveData2 = historyFragment.historyLiveData;
                    if (filesLiveData2 != null) {
                        files = (ArrayList) filesLiveData2.getValue();
                    }
                    Intrinsics.checkNotNull(files);
                    for (File file : (ArrayList<File>) files) {
                        // Only the last path segment is matched: for a file at "/docs/scan.pdf"
                        // the name is "scan.pdf", so the query "docs" finds nothing.
                        String name = file.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                        Locale locale3 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale3, "getDefault(...)");
                        String lowerName2 = name.toLowerCase(locale3);
                        Intrinsics.checkNotNullExpressionValue(lowerName2, "this as java.lang.String).toLowerCase(locale)");
                        Locale locale4 = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale4, "getDefault(...)");
                        String lowerQuery2 = query2.toLowerCase(locale4);
                        Intrinsics.checkNotNullExpressionValue(lowerQuery2, "this as java.lang.String).toLowerCase(locale)");
                        if (StringsKt.contains(lowerName2, lowerQuery2, false)) {
                            matches2.add(file);
                        }
                    }
                }
                // Same rule as kind 0: an empty result only swaps visibility and leaves
                // historyAdapter (the files adapter) unchanged.
                if (matches2.isEmpty()) {
                    ImageView imageView3 = ExportedFilesFragment.emptyImage;
                    if (imageView3 != null) {
                        imageView3.setVisibility(0);
                    }
                    TextView textView3 = ExportedFilesFragment.emptyText;
                    if (textView3 != null) {
                        textView3.setVisibility(0);
                    }
                    RecyclerView recyclerView3 = ExportedFilesFragment.recyclerView;
                    if (recyclerView3 != null) {
                        recyclerView3.setVisibility(8);
                        return;
                    }
                    return;
                }
                // With at least one match, the empty-state views go to GONE and the list to
                // VISIBLE, the reverse of the branch above.
                ImageView imageView4 = ExportedFilesFragment.emptyImage;
                if (imageView4 != null) {
                    imageView4.setVisibility(8);
                }
                TextView textView4 = ExportedFilesFragment.emptyText;
                if (textView4 != null) {
                    textView4.setVisibility(8);
                }
                RecyclerView recyclerView4 = ExportedFilesFragment.recyclerView;
                if (recyclerView4 != null) {
                    recyclerView4.setVisibility(0);
                }
                // Matches go to the files adapter, whereas kind 0 feeds the history-rows adapter.
                HistoryAdapter historyAdapter2 = historyFragment.historyAdapter;
                if (historyAdapter2 != null) {
                    historyAdapter2.setItems(matches2);
                    return;
                }
                return;
        }
    }
}
