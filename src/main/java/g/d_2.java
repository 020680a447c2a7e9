package g;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of two list rows, chosen by kind: 24 is the batch text row of layout 2131558592
 * (c = EditText 2131362125, d = TextView 2131362641), 21 the preview row of layout 2131558477
 * (c = ImageView 2131361926, d = ConstraintLayout 2131362213).
 */
public final class d_2 {
    public final ConstraintLayout b;
    public final View c;
    public final View d;
    public final int kind;

    public d_2(ConstraintLayout root, View c, View d, int kind) {
        this.b = root;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    public final ConstraintLayout q() {
        return this.b;
    }
}
