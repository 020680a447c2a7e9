/*
 * Click handler for the open and share actions on a saved file's popup. Action 0 opens the file
 * with HistoryAdapter.openPdf or openText, chosen by extension ignoring case, and shows a toast
 * for any other type. Any other action shares the file through a chooser, using a FileProvider
 * content URI. Both paths dismiss the popup afterwards.
 */
package app.history;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.content.FileProvider;


import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FileActionClickListener implements View.OnClickListener {
    // 0: open the file, otherwise share it
    public final int action;
    public final File file;
    public final HistoryAdapter adapter;
    public final PopupWindow popupWindow;

    public FileActionClickListener(int action, PopupWindow popupWindow, HistoryAdapter adapter, File file) {
        this.action = action;
        this.file = file;
        this.adapter = adapter;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PopupWindow popupWindow = this.popupWindow;
        HistoryAdapter historyAdapter = this.adapter;
        File file = this.file;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(file, "$file");
                Intrinsics.checkNotNullParameter(historyAdapter, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                // The match ignores case, so report.PDF and notes.Txt are both handled, while a
                // name like scan.jpg falls through to the toast.
                if (StringsKt.equals(FilesKt.getExtension(file), "pdf", true)) {
                    HistoryAdapter.openPdf(historyAdapter.context, file);
                } else if (StringsKt.equals(FilesKt.getExtension(file), "txt", true)) {
                    HistoryAdapter.openText(historyAdapter.context, file);
                } else {
                    Toast.makeText(historyAdapter.context, "Unsupported file type", Toast.LENGTH_SHORT).show();
                }
                popupWindow.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(file, "$file");
                Intrinsics.checkNotNullParameter(historyAdapter, "this$0");
                Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                // Sharing happens only if the public Documents/Image to Text folder exists as a
                // directory and the file still exists. Otherwise the popup just closes with no
                // message.
                File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS + "/Image to Text/");
                if (folder.exists() && folder.isDirectory() && file.exists()) {
                    Context context = historyAdapter.context;
                    // The authority is the app's package name plus .provider. It must match a
                    // FileProvider the app declares, or getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // The read grant lets the receiving app read the
                    // content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The wildcard MIME type lets the chooser offer any app that accepts a sent
                    // stream.
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // A new task is needed when the context is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(Intent.createChooser(intent, "Share File"));
                }
                popupWindow.dismiss();
                break;
        }
    }
}
