// androidx.core.content.ContextCompat under the name the subscription screen calls it by: a(context, id) = getColor(context, id).
package D;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class b_2 {

    public static int a(Context context, int colorResId) {
        return ContextCompat.getColor(context, colorResId);
    }
}
