/*
 * One focus listener shared by two URL input screens, where mode decides which fragment target is
 * cast to: 0 for UrlInputFragment2, 1 for UrlInputFragment, and any other value does nothing. On
 * gaining focus the input container gets a highlight background and the clear icon gets a new
 * image. Losing focus only puts back the container background and leaves the icon as it was.
 */
package app.history2;

import android.view.View;

import util.ViewHolderLookup;
import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    /**
     * Must match the type of target, since each case casts target without checking and a mismatch
     * throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public FocusChangeListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                UrlInputFragment2 inputFragment2 = (UrlInputFragment2) obj;
                Intrinsics.checkNotNullParameter(inputFragment2, "this$0");
                View inputContainer = inputFragment2.getBinding().inputContainer;
                if (hasFocus) {
                    inputContainer.setBackgroundResource(2131230947);
                    // The icon image is changed only here on gaining focus; the focus-loss branch
                    // below leaves it alone.
                    ViewHolderLookup.lookup(inputFragment2.getBinding().clearIcon, "clearicon", 0, inputFragment2).clearImage.setImageResource(2131230945);
                } else {
                    inputContainer.setBackgroundResource(2131230929);
                }
                break;
            case 1:
                UrlInputFragment inputFragment = (UrlInputFragment) obj;
                Intrinsics.checkNotNullParameter(inputFragment, "this$0");
                View inputContainer2 = inputFragment.getBinding().inputContainer;
                if (hasFocus) {
                    inputContainer2.setBackgroundResource(2131230947);
                    ViewHolderLookup.lookupUrlInput(inputFragment.getBinding().clearIcon, "clearicon", 0, inputFragment).clearImage.setImageResource(2131230945);
                } else {
                    inputContainer2.setBackgroundResource(2131230929);
                }
                break;
            default:
                break;
        }
    }
}
