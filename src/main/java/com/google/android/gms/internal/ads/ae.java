package com.google.android.gms.internal.ads;

import android.view.View;

import layouts.IncludedLayout;

/**
 * R8's merge of two view bindings: the toolbar include (built by a(View), an IncludedLayout: a
 * root, b action, c menu, d back, e premium entry, f divider, g files, h extra, i title) and the
 * PDF-password dialog HomeFragment builds with the constructor (a root, b cancel, c clear, d icon,
 * e password, f password frame, g label, h file name, i open).
 */
public class ae {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;

    public ae(View a, View b, View c, View d, View e, View f, View g, View h, View i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    public static ae a(View view) {
        return IncludedLayout.bind(view);
    }
}
