// androidx.appcompat.app.AlertDialog.Builder under the name the subscription screen calls it by: m() = create().
package com.google.android.gms.internal.ads;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class Jt extends AlertDialog.Builder {

    public Jt(Context context, int themeResId) {
        super(context, themeResId);
    }

    public AlertDialog m() {
        return create();
    }
}
