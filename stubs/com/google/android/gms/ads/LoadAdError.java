// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads): every load ends in one of these (no fill).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
