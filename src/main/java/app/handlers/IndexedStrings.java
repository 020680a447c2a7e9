package app.handlers;

import K3.k_2;

/**
 * Holds an index and a string array. The array reference is stored as passed.
 */
public final class IndexedStrings implements k_2 {

    public final int index;
    public final String[] strings;

    public IndexedStrings(int i, String[] strArr) {
        this.index = i;
        this.strings = strArr;
    }
}
