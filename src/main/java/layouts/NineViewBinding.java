/*
 * Keeps nine views in untyped letter fields, so callers cast each one to the view type they
 * expect. The static a(View) returns a toolbar binding built by IncludedLayout.bind, whose
 * constructor fills these same fields. The dialog's binding is made by calling the constructor
 * directly.
 */
package layouts;

import android.view.View;

/**
 * Two view bindings in one class, holding nine views as a to i: the
 * toolbar include, bound by a(View) (an IncludedLayout: a root, b delete-files action,
 * c clear-history action, d divider, e premium entry, f back icon, g search-files action,
 * h search-history action, i title), and the PDF password dialog (layout 2131558594) built with the
 * nine-view constructor (a root, b cancel button, c clear button, d clear icon, e password field,
 * f field frame, g title, h file name, i open button).
 */
public class NineViewBinding {
    public final Object a, b, c, d, e, f, g, h, i;

    public NineViewBinding(View a, View b, View c, View d, View e, View f, View g, View h, View i) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h; this.i = i;
    }

    public static NineViewBinding a(View view) {
        return IncludedLayout.bind(view);
    }
}
