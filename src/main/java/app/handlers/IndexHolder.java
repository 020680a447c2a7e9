package app.handlers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Holds one index for an IndexListener. The value never changes after construction.
 */
public final class IndexHolder implements OnInitializationCompleteListener {
    public final int index;

    public IndexHolder(int index) {
        this.index = index;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
