/*
 * Animates the width (kind 0) or the height (any other kind) of one indicator dot by writing each
 * animated Int into a shared LayoutParams.
 */
package app.handlers

import android.animation.ValueAnimator
import android.widget.ImageView
import android.widget.LinearLayout

class DotSizeListener(
    val params: LinearLayout.LayoutParams,
    val dots: Array<ImageView?>,
    val index: Int,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // Assigning layoutParams again makes the view lay out anew. Null entries in dots
                // are skipped, and the animator must produce Int values.
                params.width = animation.animatedValue as Int
                dots[index]?.let { imageView ->
                    imageView.layoutParams = params
                }
            }

            else -> {
                params.height = animation.animatedValue as Int
                dots[index]?.let { imageView ->
                    imageView.layoutParams = params
                }
            }
        }
    }
}
