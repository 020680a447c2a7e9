/*
 * Pairs an ApiBase listener with an int code, passing the listener to c_2.k before storing it.
 */
package app.lifecycle;

import common.ApiBase;

public final class ListenerHolder {
    public final ApiBase listener;
    public final int requestCode;

    public ListenerHolder(ApiBase apiBase, int i) {
        com.bumptech.glide.c_2.k(apiBase);
        this.listener = apiBase;
        this.requestCode = i;
    }
}
