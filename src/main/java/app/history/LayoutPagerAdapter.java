/*
 * Feeds a ViewPager one page per layout resource ID in the given array. A page is inflated when
 * the pager asks for it and removed when the pager destroys it. The inflated View is itself the
 * page key, so isViewFromObject only compares identity.
 */
package app.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import kotlin.jvm.internal.Intrinsics;


public final class LayoutPagerAdapter extends PagerAdapter {
    public final int[] layouts;
    public final Context context;

    public LayoutPagerAdapter(Context context, int[] layouts) {
        Intrinsics.checkNotNullParameter(layouts, "layouts");
        Intrinsics.checkNotNullParameter(context, "context");
        this.layouts = layouts;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return this.layouts.length;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Each page is the layout at its position, inflated into the pager.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is attached by the explicit addView on the next
        // line.
        View page = LayoutInflater.from(this.context).inflate(this.layouts[position], container, false);
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The key returned by instantiateItem is the View, so this cast always holds.
        container.removeView((View) object);
    }
}
