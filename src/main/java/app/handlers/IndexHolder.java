package app.handlers;

import app.listeners.IndexListener;

/**
 * Holds one index for an IndexListener. The value never changes after construction.
 */
public final class IndexHolder implements IndexListener {
    public final int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
