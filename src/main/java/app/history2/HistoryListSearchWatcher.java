/*
 * Text watcher for the history search box. On each edit it passes the owner and the whole current
 * text to HistoryListFragment.filterList; the before and after callbacks are empty.
 */
package app.history2;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Both kinds behave the same: every change hands the full current text to the owner's filter.
 */
public final class HistoryListSearchWatcher implements TextWatcher {
    public final int kind;
    public final HistoryListFragment owner;

    public HistoryListSearchWatcher(HistoryListFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Runs once per edit with the full text, so typing "abc" filters three times, with "a", then
     * "ab", then "abc".
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                // String.valueOf turns a null sequence into the text "null", not an empty string.
                HistoryListFragment.filterList(this.owner, String.valueOf(charSequence));
                return;
            default:
                HistoryListFragment.filterList(this.owner, String.valueOf(charSequence));
                return;
        }
    }
}
