/*
 * Each helper fails through Kotlin's Intrinsics when the view is null, naming it by the given
 * string, then sets that view's visibility and returns the given fragment's binding. lookup serves
 * UrlInputFragment2 with a UrlInputBinding, and lookupUrlInput serves UrlInputFragment with a
 * ScreenLayoutBinding.
 */
package util;

import android.view.View;

import app.databinding.ScreenLayoutBinding;
import app.databinding.UrlInputBinding;
import app.history2.UrlInputFragment;
import app.history2.UrlInputFragment2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the visibility of one view of a link screen and hands back that screen's binding.
 */
public final class ViewHolderLookup {
    public static UrlInputBinding lookup(View view, String name, int visibility, UrlInputFragment2 fragment) {
        // The null check runs before setVisibility, so a missing view fails with the passed name
        // in its message.
        Intrinsics.checkNotNullExpressionValue(view, name);
        view.setVisibility(visibility);
        return fragment.getBinding();
    }

    public static ScreenLayoutBinding lookupUrlInput(View view, String name, int visibility, UrlInputFragment fragment) {
        Intrinsics.checkNotNullExpressionValue(view, name);
        view.setVisibility(visibility);
        return fragment.getBinding();
    }
}
