package app.history;

import android.content.Context;

import F0.a_2;

import f6.Z_2;

/**
 * Pager over layout resource IDs. The array is stored as passed, not copied.
 */
public final class LayoutPagerAdapter extends a_2 {
    public final int[] layouts;
    public final Context context;

    public LayoutPagerAdapter(Context context2, int[] iArr) {
        Z_2.f(iArr, "layouts");
        Z_2.f(context2, "context");
        this.layouts = iArr;
        this.context = context2;
    }
}
