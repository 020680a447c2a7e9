package ads;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import k2.k_2;

public final class InterstitialLoadCallback extends m2.a_2 {
    public final Activity activity;
    public final AdManager owner;

    public InterstitialLoadCallback(AdManager adManager, FragmentActivity activity) {
        this.owner = adManager;
        this.activity = activity;
    }

    /**
     * On load failure the loading dialog is closed and the caller continues without an ad.
     */
    @Override
    public final void b(k_2 loadAdError) {
        AdManager adManager = this.owner;
        Dialog dialog = adManager.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            adManager.loadingDialog.dismiss();
        }
        adManager.callback.onComplete();
    }

    @Override
    public final void d(Object obj) {
        w2.a_2 interstitialAd = (w2.a_2) obj;
        // Attached before showing, so both dismissal and show failure still reach the caller's
        // onComplete.
        interstitialAd.b(new FullScreenCallback(1, this));
        AdManager adManager = this.owner;
        Dialog dialog = adManager.loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            adManager.loadingDialog.dismiss();
        }
        interstitialAd.c(this.activity);
    }
}
