package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.nativeAd.TemplateView;

/**
 * View binding of ImagePreviewActivity's layout; the fields a to p follow the constructor order
 * (a root, d crop button, g native ad, h preview image, j ad loading text, l toolbar binding,
 * n scan button).
 */
public final class ImagePreviewBinding {
    public final ConstraintLayout a;
    public final FrameLayout b;
    public final ConstraintLayout c;
    public final ConstraintLayout d;
    public final ImageView e;
    public final TextView f;
    public final TemplateView g;
    public final ImageView h;
    public final ConstraintLayout i;
    public final TextView j;
    public final View k;
    public final Object l;
    public final RelativeLayout m;
    public final ConstraintLayout n;
    public final ImageView o;
    public final TextView p;

    public ImagePreviewBinding(ConstraintLayout a, FrameLayout b, ConstraintLayout c, ConstraintLayout d, ImageView e, TextView f, TemplateView g, ImageView h, ConstraintLayout i, TextView j, View k, Object l, RelativeLayout m, ConstraintLayout n, ImageView o, TextView p) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
