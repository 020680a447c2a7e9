package app.history2;

import android.view.View;

import app.views.ViewHolderLookup;
import kotlin.jvm.internal.Intrinsics;

/**
 * Focus listener shared by several owners. The mode decides how target is cast: mode 0 needs a
 * UrlInputFragment2 and mode 1 a UrlInputFragment.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Object target;

    public FocusChangeListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = this.mode;
        Object obj = this.target;
        // A target that does not match the mode throws ClassCastException.
        switch (i) {
            case 0:
                UrlInputFragment2 this$0 = (UrlInputFragment2) obj;
                int i2 = UrlInputFragment2.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                View viewInputcontainer = this$0.getBinding().inputContainer;
                // Gaining focus changes both the border and the clear icon. Losing focus only
                // resets the border, so the clear icon keeps its focused image.
                if (hasFocus) {
                    viewInputcontainer.setBackgroundResource(2131230947);
                    ViewHolderLookup.findHolder(this$0.getBinding().clearIconContainer, "clearicon", 0, this$0).clearIcon.setImageResource(2131230945);
                } else {
                    viewInputcontainer.setBackgroundResource(2131230929);
                }
                break;
            case 1:
                UrlInputFragment this$02 = (UrlInputFragment) obj;
                int i3 = UrlInputFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                View viewInputcontainer2 = this$02.getBinding().inputContainer;
                if (hasFocus) {
                    viewInputcontainer2.setBackgroundResource(2131230947);
                    ViewHolderLookup.findHolderFrom(this$02.getBinding().clearIconContainer, "clearicon", 0, this$02).clearIcon.setImageResource(2131230945);
                } else {
                    viewInputcontainer2.setBackgroundResource(2131230929);
                }
                break;
            case 2:
                L3.c_2 this$03 = (L3.c_2) obj;
                this$03.t(this$03.u());
                break;
            default:
                L3.j_2 this$04 = (L3.j_2) obj;
                // l is assigned before q() runs, so q() sees the new focus state. m is cleared
                // only when focus is lost.
                this$04.l = hasFocus;
                this$04.q();
                if (!hasFocus) {
                    this$04.t(false);
                    this$04.m = false;
                }
                break;
        }
    }
}
