/*
 * Supplies the fragments of a two-page ViewPager2 screen. pageType, fixed at construction, picks
 * which pair of fragments is used, and the position picks one of that pair. createFragment builds
 * a new instance on each call, and FragmentStateAdapter keeps and restores them.
 */
package app.history;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.Fragment;

import app.history2.ExportedFilesFragment;
import app.history2.HistoryListFragment;
import app.history2.ImageListFragment;
import app.history2.RecentScansFragment;
import kotlin.jvm.internal.Intrinsics;


public final class PagerStateAdapter extends FragmentStateAdapter {
    public final int pageType;

    public PagerStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int pageType) {
        super(fragmentManager, lifecycle);
        this.pageType = pageType;
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    }

    @Override
    public final int getItemCount() {
        // Every pageType gives two pages, matching createFragment, which only tells position 0
        // apart from the others.
        switch (this.pageType) {
            case 0:
            case 1:
                return 2;
            default:
                return 2;
        }
    }

    /**
     * pageType 0 is the history screen (saved scans, then exported files), any other the result
     * screen (text, then images).
     */
    @Override
    public final Fragment createFragment(int position) {
        switch (this.pageType) {
            case 0:
                return position == 0 ? new HistoryListFragment() : new ExportedFilesFragment();
            default:
                // Any position other than 0 gets the second fragment of the pair.
                return position == 0 ? new RecentScansFragment() : new ImageListFragment();
        }
    }
}
