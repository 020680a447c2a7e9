// Adapter for R8's name of androidx.viewbinding.ViewBindings (Z2.z_2): f(id, view) = findChildViewById(view, id).
package Z2;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class z_2 {

    public static <T extends View> T f(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
