/*
 * Downloads a web page in the background and opens the website-scan screen with its text.
 * doInBackground runs off the UI thread and fetches the first URL with Jsoup, keeping only the
 * document's visible text. onPostExecute then runs on the UI thread, stores that text in
 * AppState.extractedText, starts WebsiteScanActivity and dismisses the fragment's loading dialog.
 */
package app.history2;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.webkit.WebView;

import app.state.AppState;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.WebsiteScanActivity;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;
import org.jsoup.Jsoup;

/**
 * Fetches a page's text for UrlInputFragment.
 */
public final class WebScanTask extends AsyncTask<String, Object, Object> {
    /**
     * The only constructor sets mode to 0, so every instance takes the case-0 branches.
     */
    public final int mode;
    public final Object target;

    public WebScanTask(UrlInputFragment urlInputFragment) {
        mode = 0;
        this.target = urlInputFragment;
    }

    @Override
    public final  Object doInBackground(String[] params) {
        int mode = this.mode;
        String result = "";
        switch (mode) {
            case 0:

                String[] urls = (String[]) params;
                Intrinsics.checkNotNullParameter(urls, "params");
                // Only the first URL is fetched, and calling execute with no arguments throws
                // ArrayIndexOutOfBoundsException here.
                String url = urls[0];
                try {
                    Intrinsics.checkNotNull(url);
                    try {
                        String html = Jsoup.connect(url).get().text();
                        Intrinsics.checkNotNull(html);
                        result = html;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    // The outer catch also takes errors other than IOException, such as a
                    // malformed URL. Any failure leaves result as "", so the scan screen still
                    // opens with empty text.
                    e.printStackTrace();
                }
                return result;
            default:
                return result;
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
                AppState.extractedText = html;
                Log.d("tovan", "onPostExecute: dailog");
                UrlInputFragment urlInputFragment = (UrlInputFragment) target;
                Intent intent = new Intent(urlInputFragment.requireContext(), WebsiteScanActivity.class);
                urlInputFragment.startActivity(intent);
                Dialog loadingDialog = urlInputFragment.loadingDialog;
                // Throws if the fragment's loading dialog was never created. The scan screen has
                // already been started by then.
                Intrinsics.checkNotNull(loadingDialog);
                loadingDialog.dismiss();

                return;
            default:
                return;

        }
    }
}
