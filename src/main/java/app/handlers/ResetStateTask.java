package app.handlers;

import I2.q_2;
import ads.AdManager;
import k2.t_2;
import state.AppState;

public final class ResetStateTask extends t_2 {

    public final int resetStateFlag;

    public ResetStateTask(int i) {
        this.resetStateFlag = i;
    }

    @Override
    public final void a() {
        // All three flag values do the same work: they clear AppState.prefs and reset
        // AdManager.isShowing.
        switch (this.resetStateFlag) {
            case 0:
                AppState.prefs = null;
                AdManager.isShowing = false;
                return;
            case 1:
                AppState.prefs = null;
                AdManager.isShowing = false;
                return;
            default:
                AppState.prefs = null;
                AdManager.isShowing = false;
        }
    }

    /**
     * Errors and the e() callback are ignored, so only a() changes state.
     */
    @Override
    public final void c(q_2 error) {}

    @Override
    public final void e() {}
}
