/*
 * Focus handler that swaps a ConstraintLayout's background between a focused drawable and a plain
 * white one as the watched view gains or loses focus. Both kind branches do identical work, so
 * kind has no effect on the result.
 */
package app.handlers;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cc.ocr.scanner.image.text.scanner.photo.R;
import kotlin.jvm.internal.Intrinsics;

public final class FocusBackgroundListener implements View.OnFocusChangeListener {

    public final int kind;
    public final ConstraintLayout layout;

    public FocusBackgroundListener(ConstraintLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        // The background goes on the stored layout, not on the view passed in, so a container can
        // reflect the focus of a view it holds.
        View layout = this.layout;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(layout, "$constraintLayout");
                if (hasFocus) {
                    layout.setBackgroundResource(R.drawable.custom_bg_focused);
                    return;
                } else {
                    layout.setBackgroundResource(R.drawable.custom_bg_white);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(layout, "$constraintLayout");
                if (hasFocus) {
                    layout.setBackgroundResource(R.drawable.custom_bg_focused);
                    return;
                } else {
                    layout.setBackgroundResource(R.drawable.custom_bg_white);
                    return;
                }
        }
    }
}
