// androidx.viewbinding.ViewBindings.findChildViewById(view, id) under the name the premium screen calls it by,
// with the arguments the other way round: findChildViewById(id, view).
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewFinder {

    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
