package app.history2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;

import app.observer.ObserverWrapper;
import app.state.AppState;

/**
 * Page callback; kinds 0 and 1 observe the history list on page 0 and the exported list
 * on any other page when a page is selected.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public Object fragment;
    public final int kind;
    public final Object target;

    /**
     * Kind 2: fragment stays null and target is a layout manager, so onPageSelected ignores this kind.
     */
    public PageChangeListener(LinearLayoutManager target) {
        this.kind = 2;
        this.target = target;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        int kind = this.kind;
        Object pager = this.target;
        switch (kind) {
            case 0:
                // currentTab comes from the pager, but the list choice uses the selected position
                // position. Position 0 means the history list; any other index means the exported list.
                int currentItem = ((ViewPager2) pager).getCurrentItem();
                AppState.currentTab = currentItem;
                if (position == 0) {
                    // A new ObserverWrapper is passed on every selection. Variants 0 and 1 also
                    // clear the search fields when their list is non-empty.
                    AppState.historyList.observe(((HistoryFragment) this.fragment).getViewLifecycleOwner(), new ObserverWrapper(2, HistoryVisibilityUpdater.emptyStateFirst));
                    return;
                } else {
                    ((HistoryFragment) this.fragment).historyLiveData.observe(((HistoryFragment) this.fragment).getViewLifecycleOwner(), new ObserverWrapper(2, HistoryVisibilityUpdater.emptyStateSecond));
                    return;
                }
            case 1:
                int currentItem2 = ((ViewPager2) pager).getCurrentItem();
                AppState.currentTab = currentItem2;
                if (position == 0) {
                    // Kind 1 passes variants 2 and 3, which set the same visibilities but leave
                    // the search fields untouched.
                    AppState.historyList.observe(((HistoryFragment) this.fragment).getViewLifecycleOwner(), new ObserverWrapper(2, HistoryVisibilityUpdater.emptyStateThird));
                    return;
                } else {
                    ((HistoryFragment) this.fragment).historyLiveData.observe(((HistoryFragment) this.fragment).getViewLifecycleOwner(), new ObserverWrapper(2, HistoryVisibilityUpdater.emptyStateFourth));
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    /**
     * For kinds 0 and 1, onPageSelected casts target to ViewPager2 and fragment to HistoryFragment, so both
     * must have those types.
     */
    public PageChangeListener(ViewPager2 viewPager2, HistoryFragment historyFragment, int kind) {
        this.kind = kind;
        this.target = viewPager2;
        this.fragment = historyFragment;
    }
}
