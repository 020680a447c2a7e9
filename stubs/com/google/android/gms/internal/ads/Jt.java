// Adapter for R8's name of androidx.appcompat.app.AlertDialog.Builder (Jt): m() = create().
package com.google.android.gms.internal.ads;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class Jt extends AlertDialog.Builder {

    public Jt(Context context) {
        super(context);
    }

    public Jt(Context context, int themeResId) {
        super(context, themeResId);
    }

    public AlertDialog m() {
        return create();
    }
}
