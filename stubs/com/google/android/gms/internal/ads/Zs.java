package com.google.android.gms.internal.ads;

import java.util.Objects;

/**
 * Adapter for R8's name of a library's null-safe equality helper (ExoPlayer's Util.areEqual), which
 * ContentBinding's merged metadata setter calls as Zs.c(a, b): hands on to Objects.equals.
 */
public final class Zs {
    private Zs() {
    }

    public static boolean c(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
