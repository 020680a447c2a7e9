/*
 * Shows a freshly loaded exported-files list. It is called as a one-argument Kotlin function;
 * invoke casts the value to ArrayList and passes it to updateList. updateList builds a
 * HistoryAdapter over the list, stores it in fragment.adapter and attaches it to the static
 * recycler view. It then switches the static buttons, search layouts and empty placeholders shared
 * with HistoryFragment. An empty list shows the placeholders and hides every action button; a
 * non-empty list shows the delete and file-search buttons and sets the search button's listener.
 */
package app.history2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.history.HistoryAdapter;

/**
 * Rebuilds the list adapter and toggles the empty and content views.
 */
public final class ExportedFilesListUpdater extends Lambda implements Function1 {

    /**
     * Kind 0 never touches the recycler view's visibility. Every other kind shows the recycler
     * view only when the list is non-empty.
     */
    public final int kind;
    /**
     * Supplies the context for each new adapter and holds it in its adapter field.
     */
    public final ExportedFilesFragment fragment;

    /**
     * super(1) gives the Kotlin Lambda base an arity of one, matching invoke(Object).
     */
    public ExportedFilesListUpdater(ExportedFilesFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Each call builds a new adapter for the fragment, replacing the previous one. The views are
     * static fields that may be null; a null view is skipped and the others still update.
     * Visibility 0 is VISIBLE and 8 is GONE.
     */
    public void updateList(ArrayList list) {
        // Both branches build and attach the adapter the same way; they differ only in which views
        // they switch and which listener kind they set.
        if (kind == 0) {
            // A null list throws here, before the adapter is replaced or any view changes.
            Intrinsics.checkNotNull(list);
            // requireContext() throws when the fragment is not attached, which also stops the call
            // before the adapter changes.
            Context context = fragment.requireContext();
            // Each call replaces fragment.adapter, so later readers of that field get the adapter
            // for the latest list.
            fragment.adapter = new HistoryAdapter(list, context, fragment);

            // If the static recycler view is null, the adapter is still kept on the fragment but
            // is not shown anywhere.
            RecyclerView rv = ExportedFilesFragment.recyclerView;
            if (rv != null) rv.setAdapter(fragment.adapter);

            // Empty list: only the exported-files empty image and text end up visible, and every
            // history layout set here is hidden.
            if (list.isEmpty()) {
                View em = HistoryFragment.deleteFilesButton;
                if (em != null) em.setVisibility(8);
                View imm = HistoryFragment.clearHistoryButton;
                if (imm != null) imm.setVisibility(8);
                View emm = HistoryFragment.searchFilesButton;
                if (emm != null) emm.setVisibility(8);
                View im3 = HistoryFragment.searchHistoryButton;
                if (im3 != null) im3.setVisibility(8);
                ImageView iv = ExportedFilesFragment.emptyImage;
                if (iv != null) iv.setVisibility(0);
                View etv = ExportedFilesFragment.emptyText;
                if (etv != null) etv.setVisibility(0);
                View fl = HistoryFragment.searchLayout;
                if (fl != null) fl.setVisibility(8);
                View hv = HistoryFragment.fileSearchLayout;
                if (hv != null) hv.setVisibility(8);
            } else {
                // Non-empty list in kind 0: fileSearchLayout is not set here, so it keeps
                // whatever visibility it had before.
                View em2 = HistoryFragment.deleteFilesButton;
                if (em2 != null) em2.setVisibility(0);
                View imm2 = HistoryFragment.clearHistoryButton;
                // clearHistoryButton is hidden for empty and non-empty lists alike, so an
                // exported-files update never shows the history clear action.
                if (imm2 != null) imm2.setVisibility(8);
                View emm2 = HistoryFragment.searchFilesButton;
                if (emm2 != null) emm2.setVisibility(0);
                // Each call sets a new listener, replacing any earlier one on searchFilesButton.
                if (emm2 != null) emm2.setOnClickListener(new HistoryVisibilityListener(2));
                View im4 = HistoryFragment.searchHistoryButton;
                // Example: a list of three files leaves deleteFilesButton and searchFilesButton
                // visible, and hides searchHistoryButton, both placeholders and searchLayout.
                if (im4 != null) im4.setVisibility(8);
                ImageView iv2 = ExportedFilesFragment.emptyImage;
                if (iv2 != null) iv2.setVisibility(8);
                View etv2 = ExportedFilesFragment.emptyText;
                if (etv2 != null) etv2.setVisibility(8);
                View fl2 = HistoryFragment.searchLayout;
                if (fl2 != null) fl2.setVisibility(8);
            }
        } else {
            // Same null check, context and adapter build as kind 0.
            Intrinsics.checkNotNull(list);
            Context context2 = fragment.requireContext();
            fragment.adapter = new HistoryAdapter(list, context2, fragment);

            RecyclerView rv2 = ExportedFilesFragment.recyclerView;
            if (rv2 != null) rv2.setAdapter(fragment.adapter);

            // Empty list in the other kinds: fileSearchLayout is not set here and keeps its
            // previous visibility.
            if (list.isEmpty()) {
                ImageView iv3 = ExportedFilesFragment.emptyImage;
                if (iv3 != null) iv3.setVisibility(0);
                View etv3 = ExportedFilesFragment.emptyText;
                if (etv3 != null) etv3.setVisibility(0);
                View rv3 = ExportedFilesFragment.recyclerView;
                // The adapter stays attached while the recycler view is hidden, so a later
                // non-empty call only needs to make it visible again.
                if (rv3 != null) rv3.setVisibility(8);
                View em3 = HistoryFragment.deleteFilesButton;
                if (em3 != null) em3.setVisibility(8);
                ImageView iv4 = ExportedFilesFragment.emptyImage;
                if (iv4 != null) iv4.setVisibility(0);
                View etv4 = ExportedFilesFragment.emptyText;
                if (etv4 != null) etv4.setVisibility(0);
                View imm3 = HistoryFragment.clearHistoryButton;
                if (imm3 != null) imm3.setVisibility(8);
                View emm3 = HistoryFragment.searchFilesButton;
                if (emm3 != null) emm3.setVisibility(8);
                View im5 = HistoryFragment.searchHistoryButton;
                if (im5 != null) im5.setVisibility(8);
                View fl3 = HistoryFragment.searchLayout;
                if (fl3 != null) fl3.setVisibility(8);
            } else {
                ImageView iv5 = ExportedFilesFragment.emptyImage;
                if (iv5 != null) iv5.setVisibility(8);
                View etv5 = ExportedFilesFragment.emptyText;
                if (etv5 != null) etv5.setVisibility(8);
                View rv4 = ExportedFilesFragment.recyclerView;
                // This brings back a recycler view that an earlier empty-list call hid.
                if (rv4 != null) rv4.setVisibility(0);
                View em4 = HistoryFragment.deleteFilesButton;
                if (em4 != null) em4.setVisibility(0);
                View imm4 = HistoryFragment.clearHistoryButton;
                if (imm4 != null) imm4.setVisibility(8);
                View emm4 = HistoryFragment.searchFilesButton;
                if (emm4 != null) emm4.setVisibility(0);
                // Uses listener 3 here, where kind 0 uses listener 2. Either one replaces the
                // listener set by an earlier call.
                if (emm4 != null) emm4.setOnClickListener(new HistoryVisibilityListener(3));
                View im6 = HistoryFragment.searchHistoryButton;
                if (im6 != null) im6.setVisibility(8);
                // fragment.adapter is the adapter built above, so the check passes; items is set
                // to list and notifyDataSetChanged redraws every row.
                HistoryAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.items = list;
                    adapter.notifyDataSetChanged();
                }
                View fl4 = HistoryFragment.searchLayout;
                if (fl4 != null) fl4.setVisibility(8);
                // Unlike kind 0's non-empty branch, this one also hides fileSearchLayout.
                View hv4 = HistoryFragment.fileSearchLayout;
                if (hv4 != null) hv4.setVisibility(8);
            }
        }
    }

    @Override
    public Object invoke(Object obj) {
        // Every kind reaches updateList, and kind only picks the branch inside it. A non-null
        // value that is not an ArrayList throws ClassCastException here.
        switch (kind) {
            default: {
                updateList((ArrayList) obj);
                return Unit.INSTANCE;
            }
        }
    }
}
