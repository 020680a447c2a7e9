// Adapter for androidx.core.content.ContextCompat.getDrawable under the name the code calls it by (DrawableLoader.getDrawable).
package app.drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class DrawableLoader {

    public static Drawable getDrawable(Context context, int drawableResId) {
        return ContextCompat.getDrawable(context, drawableResId);
    }
}
