/*
 * Holds the splash layout's views, each assigned once by the constructor and never changed. It
 * inflates and finds nothing itself, so whoever constructs it must pass the views in the order the
 * parameters are declared.
 */
package bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of SplashActivity's layout (R.layout.content).
 */
public final class LayoutBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView LAVdotAnimation;
    public final TextView LoadingText;
    public final TextView Uv_contacttSplash;
    public final ConstraintLayout rootLayout;
    public final ImageView splashImage;
    public final int kind;

    public LayoutBinding(ConstraintLayout root, LottieAnimationView LAVdotAnimation, TextView LoadingText, TextView Uv_contacttSplash, ConstraintLayout rootLayout, ImageView splashImage, int kind) {
        this.root = root;
        this.LAVdotAnimation = LAVdotAnimation;
        this.LoadingText = LoadingText;
        this.Uv_contacttSplash = Uv_contacttSplash;
        this.rootLayout = rootLayout;
        this.splashImage = splashImage;
        this.kind = kind;
    }
}
