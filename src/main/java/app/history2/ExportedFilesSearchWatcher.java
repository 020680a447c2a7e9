/*
 * Text watcher for the exported-files search box. Each edit passes the full box text to
 * ExportedFilesFragment.filterFiles for the owning fragment; the before and after callbacks do
 * nothing.
 */
package app.history2;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the fragment's file list as the search text changes.
 */
public final class ExportedFilesSearchWatcher implements TextWatcher {

    public final int kind;
    public final ExportedFilesFragment fragment;

    public ExportedFilesSearchWatcher(ExportedFilesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // No-op
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // No-op
    }

    /**
     * Refilters on every edit with the whole current text, not only the changed range. kind plays
     * no part in this.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // String.valueOf turns a null sequence into the text "null", which is then filtered like
        // any other text.
        ExportedFilesFragment.filterFiles(fragment, String.valueOf(charSequence));
    }
}
