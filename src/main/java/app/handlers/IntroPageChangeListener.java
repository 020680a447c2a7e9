/*
 * Tracks the intro pager on an IntroActivity. On each page selection it records the page, redraws
 * the dots, and on the last page switches the skip button to a different label and hides the
 * bottom layout. On any other page it restores both. Scroll-state changes are only logged, and
 * scroll offsets are ignored.
 */
package app.handlers;

import android.util.Log;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ActivityIntroBinding;
import com.cc.ocr.scanner.image.text.scanner.photo.R;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.IntroActivity;
import androidx.viewpager.widget.ViewPager;
import kotlin.jvm.internal.Intrinsics;

public final class IntroPageChangeListener implements ViewPager.OnPageChangeListener {

    public final IntroActivity activity;

    public IntroPageChangeListener(IntroActivity introActivity) {
        this.activity = introActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        Log.d("TAG", "onPageScrollStateChanged: Page scrolled");
    }

    @Override
    public final void onPageSelected(int position) {
        IntroActivity introActivity = this.activity;
        introActivity.currentPage = position;
        introActivity.updateDots(position);
        // The last page is pageLayouts.length - 1. With three layouts, only position 2 takes this
        // branch, and positions 0 and 1 take the restore path below.
        if (position == introActivity.pageLayouts.length - 1) {
            ActivityIntroBinding currentBinding = introActivity.binding;
            if (currentBinding != null) {

                ((TextView) currentBinding.skipButton).setText(introActivity.getString(R.string.next_stop));

                ActivityIntroBinding refreshedBinding = introActivity.binding;
                // setVisibility(4) is View.INVISIBLE, so the bottom layout keeps its space in the
                // layout while it is hidden.
                if (refreshedBinding != null) {
                    ((ConstraintLayout) refreshedBinding.bottomLayout).setVisibility(4);
                    return;
                }
                // A null binding means it was never set. This call throws
                // UninitializedPropertyAccessException itself, so the throw after it is never
                // reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ActivityIntroBinding currentBinding = introActivity.binding;
        if (currentBinding != null) {

            ((TextView) currentBinding.skipButton).setText(introActivity.getString(R.string.next_one));

            ActivityIntroBinding refreshedBinding = introActivity.binding;
            // setVisibility(0) is View.VISIBLE, which undoes the hide from the last page when the
            // user swipes back.
            if (refreshedBinding != null) {
                ((ConstraintLayout) refreshedBinding.bottomLayout).setVisibility(0);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
