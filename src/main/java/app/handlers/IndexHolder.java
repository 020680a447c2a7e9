package app.handlers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Ads initialisation listener that ignores the status; index tells which caller made it.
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
