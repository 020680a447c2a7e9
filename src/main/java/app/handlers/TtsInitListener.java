/*
 * Handles text-to-speech start-up for one of two screens: kind 0 casts the host to
 * ScanResultActivity, and any other kind casts it to WebsiteScanActivity. On a successful start,
 * it sets the engine language to the device's default locale and shows a short toast if that
 * language is missing or unsupported. A failed start is only logged. Both branches read the
 * activity's tts field, so it must be assigned before the engine calls onInit.
 */
package app.handlers;

import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.widget.Toast;

import com.cc.ocr.scanner.image.text.scanner.photo.R;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ScanResultActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.WebsiteScanActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class TtsInitListener implements TextToSpeech.OnInitListener {

    public final int kind;
    public final AppCompatActivity activity;

    public TtsInitListener(AppCompatActivity hostActivity, int kind) {
        this.kind = kind;
        this.activity = hostActivity;
    }

    @Override
    public final void onInit(int status) {
        int result;

        int kind = this.kind;
        AppCompatActivity hostActivity = this.activity;
        switch (kind) {
            case 0:
                ScanResultActivity scanResultActivity = (ScanResultActivity) hostActivity;
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                // Status 0 is TextToSpeech.SUCCESS. Any other value, such as -1 for ERROR, skips
                // language setup and only logs the status.
                if (status == 0) {
                    TextToSpeech textToSpeech = scanResultActivity.tts;
                    if (textToSpeech != null) {

                        result = textToSpeech.setLanguage(Locale.getDefault());
                        // setLanguage returns -2 for LANG_NOT_SUPPORTED and -1 for
                        // LANG_MISSING_DATA, and both fall through to the toast below. The values
                        // 0, 1 and 2 mean the language is available, possibly with its country or
                        // variant, and lead to the success log.
                        if (result != -2) {
                                if (result != -1) {
                                    Log.d("ttsdebug", "onInit: TTS initialized successfully");
                                    return;
                                }

                        }
                        // Duration 0 is Toast.LENGTH_SHORT. The language is left as the engine set
                        // it.
                        Toast.makeText(scanResultActivity, scanResultActivity.getResources().getString(R.string.language_missing), 0).show();
                    } else {
                        // A null tts field throws UninitializedPropertyAccessException here.
                        Intrinsics.throwUninitializedPropertyAccessException("tts");
                        throw null;
                    }
                } else {
                    Log.e("ttsdebug", "TTS initialization failed with status " + status);
                }
                return;
            default:
                // Any kind other than 0 lands here, so a ScanResultActivity passed with kind 1
                // throws ClassCastException on this cast.
                WebsiteScanActivity websiteScanActivity = (WebsiteScanActivity) hostActivity;
                Intrinsics.checkNotNullParameter(websiteScanActivity, "this$0");
                if (status == 0) {
                    TextToSpeech websiteTextToSpeech = websiteScanActivity.tts;
                    if (websiteTextToSpeech != null) {
                        result = websiteTextToSpeech.setLanguage(Locale.getDefault());
                        if (result != -2) {

                                if (result != -1) {
                                    Log.d("ttsdebug", "onInit: TTS initialized successfully");
                                    return;
                                }

                        }
                        Toast.makeText(websiteScanActivity, websiteScanActivity.getResources().getString(R.string.language_missing), 0).show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tts");
                        throw null;
                    }
                } else {
                    Log.e("ttsdebug", "TTS initialization failed with status " + status);
                }
                return;
        }

    }
}
