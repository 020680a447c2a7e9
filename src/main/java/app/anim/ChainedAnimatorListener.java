/*
 * A listener attached to one animator, holding the view to hide and the animator to start next;
 * chaining several of these runs layouts in sequence.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Runs one animation after another: when the current layout's animation ends, the layout is hidden
 * and the next animation starts.
 */
public final class ChainedAnimatorListener extends AnimatorListenerAdapter {
    public final View current;
    public final Animator next;

    public ChainedAnimatorListener(View current, Animator next) {
        this.current = current;
        this.next = next;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE rather than INVISIBLE, so the finished layout stops taking space before the next
        // animation starts.
        current.setVisibility(View.GONE);
        next.start();
    }
}
