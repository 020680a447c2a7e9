package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import layouts.IncludedLayout;

/**
 * Two view bindings R8 merged into one class (kept under its name, which the fragments use): the
 * toolbar include, bound by a(View) over layouts.IncludedLayout (a root, b delete-files action,
 * c clear-history action, d divider, e premium entry, f back icon, g search-files action,
 * h search-history action, i title), and the PDF password dialog (layout 2131558594) built with the
 * nine-view constructor (a root, b cancel button, c clear button, d clear icon, e password field,
 * f field frame, g title, h file name, i open button).
 */
public final class ae {
    public final Object a, b, c, d, e, f, g, h, i;

    public ae(ConstraintLayout a, AppCompatButton b, ConstraintLayout c, ImageView d, EditText e, ConstraintLayout f, TextView g, TextView h, AppCompatButton i) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h; this.i = i;
    }

    private ae(IncludedLayout t) {
        this.a = t.root; this.b = t.deleteFilesButton; this.c = t.clearHistoryButton; this.d = t.divider; this.e = t.premiumLayout;
        this.f = t.backButton; this.g = t.searchFilesButton; this.h = t.searchHistoryButton; this.i = t.titleText;
    }

    public static ae a(View view) {
        return new ae(IncludedLayout.bind(view));
    }
}
