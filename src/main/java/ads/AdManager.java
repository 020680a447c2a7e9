/*
 * Shows an interstitial ad behind a non-cancelable loading dialog, or calls the caller's callback
 * at once when no ad should be shown. showInterstitialAd stores the callback in shared instance
 * state and checks the network, the "ads" preference and the ad-free flag. It then starts a load
 * whose InterstitialLoadCallback closes the dialog and either shows the ad or reports completion.
 * Because callback and loadingDialog are single fields, a second call before the first finishes
 * replaces them.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import subscription.AdState;

public final class AdManager {
    public static boolean isShowing;
    public static volatile AdManager instance;
    public InterstitialCallback callback;
    public Dialog loadingDialog;

    public final void showInterstitialAd(FragmentActivity activity, InterstitialCallback callback) {
        this.callback = callback;
        // Preferences are set up on demand so the "ads" flag below can be read even if init never
        // ran.
        if (AdmobHelper.preferences == null) {
            AdmobHelper.init(activity);
        }
        NetworkInfo networkInfo = ((ConnectivityManager) activity.getSystemService("connectivity")).getActiveNetworkInfo();
        // Types 1 and 0 are ConnectivityManager's Wi-Fi and mobile types; any other type, or no
        // active network, falls through to an immediate onComplete.
        if (networkInfo != null && (networkInfo.getType() == 1 || networkInfo.getType() == 0)) {
            SharedPreferences sharedPreferences = AdmobHelper.preferences;
            // A missing key defaults to true, so ads stay on unless the flag was stored as false.
            if (sharedPreferences != null && sharedPreferences.getBoolean("ads", true)) {
                Context context = AdState.context;
                if (!AdState.isAdFree()) {
                    this.loadingDialog = new Dialog(activity);
                    // A transparent background plus feature 1 (no title) leave only the layout's
                    // own content visible.
                    this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    this.loadingDialog.requestWindowFeature(1);
                    this.loadingDialog.setContentView(2131558504);
                    this.loadingDialog.setCancelable(false);
                    if (!this.loadingDialog.isShowing() && !activity.isFinishing()) {
                        this.loadingDialog.show();
                    }
                    AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                    AdRequest adRequest = adRequestBuilder.build();
                    InterstitialAd.load(activity, AdmobHelper.adUnitId, adRequest, new InterstitialLoadCallback(this, activity));
                    // Returning here hands completion to the load callback; failing any check
                    // above instead completes immediately below.
                    return;
                }
            }
        }
        this.callback.onComplete();
    }

    /**
     * Double-checked locking on the class; instance is volatile, so other threads see a fully
     * constructed object.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }
}
