/*
 * Animation listener that swaps two layouts in a chained sequence for SettingFragment. When the
 * animation starts, the incoming layout is made visible. When it ends, the outgoing layout is
 * removed and, 200 ms later, animateLayouts is called with the next index, so the fragment steps
 * through the layouts array one at a time.
 */
package app.history2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.fragments.SettingFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutSwapListener extends AnimatorListenerAdapter {

    public final ConstraintLayout showLayout;
    public final ConstraintLayout hideLayout;
    public final SettingFragment fragment;
    public final ConstraintLayout[] layouts;
    /**
     * Position of the current step in layouts. The next step always receives this value plus one.
     */
    public final int index;

    public LayoutSwapListener(ConstraintLayout showLayout, ConstraintLayout hideLayout, SettingFragment fragment, ConstraintLayout[] layouts, int index) {

        this.showLayout = showLayout;
        this.hideLayout = hideLayout;
        this.fragment = fragment;
        this.layouts = layouts;
        this.index = index;

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        // GONE rather than INVISIBLE, so the outgoing layout also gives up its space.
        hideLayout.setVisibility(View.GONE);
        // Scheduling the next step instead of calling it directly leaves a 200 ms pause between
        // consecutive swaps.
        new Handler().postDelayed(
                () -> fragment.animateLayouts(layouts, index + 1), 200L
        );
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationStart(animation);

        // Shown at the start so the incoming layout is already visible while it animates.
        showLayout.setVisibility(View.VISIBLE);
    }
}
