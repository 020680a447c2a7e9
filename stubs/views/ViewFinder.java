// Adapter for androidx.viewbinding.ViewBindings.findChildViewById(view, id) under the names the code calls it
// by (views./ui./app.views./viewutils./Z2.ViewFinder, views.ViewLookup): each takes (id, view).
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewFinder {

    public static View find(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChildView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static View findChildViewById(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
