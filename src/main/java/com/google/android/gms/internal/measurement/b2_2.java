package com.google.android.gms.internal.measurement;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.R;

/**
 * View binding of an image thumbnail row (PreviewAdapter type 0, ThumbnailAdapter): b is the root,
 * c the image.
 */
public final class b2_2 {
    public final ConstraintLayout b;
    public final View c;

    public b2_2(ConstraintLayout root, View c) {
        this.b = root;
        this.c = c;
    }

    public static b2_2 k(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_thumbnail, parent, false);
        return new b2_2((ConstraintLayout) root, root.findViewById(R.id.thumbnail));
    }
}
