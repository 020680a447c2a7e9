package android.support.v4.media;

import android.view.LayoutInflater;

/**
 * The rename dialog's binding under R8's names (the history screens): a(inflater) inflates it;
 * a root, b cancel button, d clear-text button, e field frame, f rename button, g file name field.
 * RenameDialogBinding is the same binding with named fields.
 */
public class b_2 {
    public final Object a, b, d, e, f, g;

    b_2(Object a, Object b, Object d, Object e, Object f, Object g) {
        this.a = a; this.b = b; this.d = d; this.e = e; this.f = f; this.g = g;
    }

    public static b_2 a(LayoutInflater inflater) {
        return RenameDialogBinding.inflate(inflater);
    }
}
