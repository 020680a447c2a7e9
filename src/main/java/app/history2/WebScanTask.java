package app.history2;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.WebView;

import app.state.AppState;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.WebsiteScanActivity;
import com.google.android.gms.internal.ads.Z4_2;
import com.google.android.gms.internal.ads.a5_2;
import com.google.android.gms.internal.ads.s8;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The constructor chooses one of two jobs. Mode 0 fetches a page's HTML for UrlInputFragment, and
 * mode 1 builds a URL for q2.j_2.
 */
public final class WebScanTask extends AsyncTask<Object, Object, Object> {
    public final int mode;
    public final Object target;

    public WebScanTask(UrlInputFragment urlInputFragment) {
        mode = 0;
        this.target = urlInputFragment;
    }

    @Override
    public final  Object doInBackground(Object[] params) {
        int mode = this.mode;
        // Starts empty so that any failure in mode 0 still returns a string, never null.
        String result = "";
        switch (mode) {
            case 0:

                String[] urls = (String[]) params;
                f6.Z_2.f(urls, "params");
                // Only the first parameter is used, and any further URLs are ignored.
                String url = urls[0];
                try {
                    f6.Z_2.c(url);
                    try {
                        String html = c3.s_2.b(url).b().K();
                        f6.Z_2.c(html);
                        result = html;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            default:
                Void[] voids = (Void[]) params;
                q2.j_2 adWebTask = (q2.j_2) this.target;
                try {
                    // Waits at most 1000 ms. On timeout, interruption or failure, h keeps its
                    // prior value, and if that is null the signal step below is skipped.
                    adWebTask.h = (Z4_2) adWebTask.c.get(1000L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    v2.h_2.h("", e);
                }
                q2.j_2 task = (q2.j_2) this.target;
                task.getClass();
                Uri.Builder builder = new Uri.Builder();
                // query, pubId and mappver come first, then every map entry. A key that repeats
                // one of them is appended as a second parameter, not replaced.
                builder.scheme("https://").appendEncodedPath((String) s8.d.l());
                c1.a_2 queryInfo = task.e;
                builder.appendQueryParameter("query", (String) queryInfo.e);
                builder.appendQueryParameter("pubId", (String) queryInfo.b);
                builder.appendQueryParameter("mappver", (String) queryInfo.g);
                Map map = (Map) queryInfo.d;
                for (String key : (Set<String>) map.keySet()) {
                    builder.appendQueryParameter(key, (String) map.get(key));
                }
                Uri build = builder.build();
                Z4_2 signals = task.h;
                if (signals != null) {
                    try {
                        // If processing the signals fails, the URL without them is kept.
                        build = Z4_2.d(build, signals.b.e(task.d));
                    } catch (a5_2 e) {
                        v2.h_2.h("Unable to process ad data", e);
                    }
                }
                // The encoded query is passed to d together with w() and a '#' separator.
                return org.bouncycastle.jcajce.provider.asymmetric.a_2.d(task.w(), "#", build.getEncodedQuery());
        }
    }

    @Override
    public final void onPostExecute(Object value) {
        int i = this.mode;
        Object target = this.target;
        switch (i) {
            case 0:

                String html = (String) value;
                super.onPostExecute(html);
                // Stored before WebsiteScanActivity starts so that screen can read the page. After
                // a failed fetch it holds an empty string.
                AppState.websiteHtml = html;
                Log.d("tovan", "onPostExecute: dailog");
                UrlInputFragment urlInputFragment = (UrlInputFragment) target;
                Intent intent = new Intent(urlInputFragment.T(), WebsiteScanActivity.class);
                urlInputFragment.Y(intent);
                g.J_2 loadingDialog = urlInputFragment.loadingDialog;
                f6.Z_2.c(loadingDialog);
                loadingDialog.dismiss();

                return;
            default:

                q2.j_2 adWebTask = (q2.j_2) target;
                String url = (String) value;
                WebView webView = adWebTask.f;
                // Nothing is loaded when there is no WebView or no URL was built.
                if (webView != null && url != null) {
                    webView.loadUrl(url);
                    return;
                }

                return;

        }
    }

    public WebScanTask(q2.j_2 adWebTask) {
        mode = 1;
        this.target = adWebTask;
    }
}
