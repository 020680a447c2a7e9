package app.history;

import androidx.fragment.app.T_2;
import androidx.lifecycle.x_2;
import androidx.viewpager2.adapter.d_2;

import f6.Z_2;

/**
 * Fragment-backed pager whose page count can depend on pageType.
 */
public final class PagerStateAdapter extends d_2 {
    public final int pageType;

    public PagerStateAdapter(T_2 fragmentManager, x_2 lifecycle, int pageType2) {
        super(fragmentManager, lifecycle);
        this.pageType = pageType2;
        Z_2.f(lifecycle, "lifecycle");
    }

    /**
     * Every pageType currently yields two pages.
     */
    @Override
    public final int a() {
        switch (this.pageType) {
            case 0:
            case 1:
                return 2;
            default:
                return 2;
        }
    }
}
