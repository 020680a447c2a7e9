package ads;

import android.util.Log;

import consent.ConsentManager;

import f6.Intrinsics;

import java.util.Arrays;

public final class ConsentErrorLogger {
    public final ConsentManager owner;
    /**
     * Logs the form error as a warning under the owner's tag, formatted as "<b>: <c>".
     */
    public final void logFormError(m1.g_2 formError) {
        ConsentManager owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Log.w((String) owner.tag, String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.b), formError.c}, 2)));
    }

    public ConsentErrorLogger(ConsentManager owner) {
        this.owner = owner;
    }
}
