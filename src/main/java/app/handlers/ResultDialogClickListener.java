/*
 * Click listener for three dialog buttons, chosen by kind, whose captured values arrive through
 * the untyped state, target and owner fields and are cast in each branch. Kinds 0 and 1 handle a
 * save dialog. They trim the typed name, choose .txt or .pdf from the option views and strip a
 * typed .txt or .pdf ending. They refuse a name already present in the Documents output folder,
 * and otherwise write a text file directly or launch a PDF coroutine. Any other kind deletes one
 * history record through the adapter's callback, clears the history search box and closes the
 * dialog.
 */
package app.handlers;

import android.content.res.Resources;
import android.os.Environment;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import androidx.lifecycle.LifecycleOwnerKt;
import app.databinding.ContentBinding;
import app.files.TextFileSaver;
import app.history.HistoryAdapter;
import app.history3.HistoryActions;
import app.history3.HistoryRecord;
import app.state.AppState;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.ScanResultActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.WebsiteScanActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.fragments.HistoryFragment;

import java.io.File;
import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ResultDialogClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs
    public final int kind;
    /**
     * Holds a Ref.ObjectRef for the file name in kinds 0 and 1, and a Ref.BooleanRef re-entry
     * guard in the delete branch.
     */
    public final Serializable state;
    /**
     * The save dialog's ContentBinding for kinds 0 and 1; the HistoryAdapter for the delete
     * branch.
     */
    public final Object target;
    /**
     * The activity that owns the dialog when saving (ScanResultActivity or WebsiteScanActivity);
     * the HistoryRecord to remove when deleting.
     */
    public final Object owner;
    /**
     * Dismissed after a save is started or a delete completes; left open when the name is empty or
     * the file exists, so the user can correct it.
     */
    public final AlertDialog dialog;

    public ResultDialogClickListener(Serializable state, Object target, Object owner, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.state = state;
        this.target = target;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AppCompatDialog dialog = this.dialog;
        Object owner = this.owner;
        Object target = this.target;
        Serializable state = this.state;
        // A value of the wrong type for the chosen kind fails with a ClassCastException at click
        // time, before any null check runs.
        switch (kind) {
            case 0: {
                Ref.ObjectRef fileNameRef = (Ref.ObjectRef) state;
                ContentBinding contentBinding = (ContentBinding) target;
                ScanResultActivity scanResultActivity = (ScanResultActivity) owner;
                Intrinsics.checkNotNullParameter(fileNameRef, "$fileName");
                Intrinsics.checkNotNullParameter(contentBinding, "$view");
                Intrinsics.checkNotNullParameter(scanResultActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$builder");
                // The trimmed name is stored in the shared ref as well as used here, so any other
                // holder of the same ref also sees the trimmed value.
                fileNameRef.element = StringsKt.trim(contentBinding.editText.getText().toString()).toString();
                // .pdf is chosen only when pdfOption is selected and txtOption is not; if both or
                // neither are selected, the result is .txt.
                String extension = (contentBinding.txtOption.isSelected() || !contentBinding.pdfOption.isSelected()) ? ".txt" : ".pdf";
                // A name that is empty after trimming, such as "   ", skips saving and falls
                // through to the error path below.
                if (((CharSequence) fileNameRef.element).length() != 0) {
                    StringBuilder sb = new StringBuilder();
                    String baseName = (String) fileNameRef.element;
                    // Drop a known extension the user already typed
                    for (String suffix : (List<String>) CollectionsKt.listOf(new String[]{".txt", ".pdf"})) {
                        Locale locale = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
                        // Matching uses a Locale.ROOT lower-cased copy, so "Notes.PDF" matches
                        // .pdf, while the cut is taken from the original string, keeping the
                        // user's letter case.
                        String lowerCase = baseName.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                        if (StringsKt.endsWith(lowerCase, suffix, false)) {
                            baseName = baseName.substring(0, baseName.length() - suffix.length());
                            Intrinsics.checkNotNullExpressionValue(baseName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            // Only one ending is removed: "a.txt.pdf" loses ".pdf" and becomes
                            // "a.txt", and with .txt selected the final name is "a.txt.txt".
                            break;
                        }
                    }
                    // Example: typing "Report.txt" with PDF selected strips ".txt" and yields
                    // "Report.pdf".
                    String fileName = sb.append(baseName).append(extension).toString();
                    // The existence check builds the folder from a path string, while the PDF
                    // branch builds it from DIRECTORY_DOCUMENTS plus a subfolder name; both
                    // resolve to the same subfolder under the public Documents directory.
                    File outputDir = Environment.getExternalStoragePublicDirectory("Documents/Image to Text/");
                    Resources resources;
                    int messageId;
                    // A file with the same final name already present stops the save; only a
                    // message is shown and the dialog stays open.
                    if (new File(outputDir, fileName).exists()) {
                        resources = scanResultActivity.getResources();
                        messageId = 2132017277;
                    } else if (Intrinsics.areEqual(extension, ".txt")) {
                        // The text saved here is read from AppState.scannedText. The null check
                        // throws if it was never set.
                        String text = AppState.scannedText;
                        Intrinsics.checkNotNull(text);
                        // Called directly on the click thread, unlike the PDF branch, which hands
                        // the writing to a coroutine.
                        TextFileSaver.saveText(text, fileName);
                        dialog.dismiss();
                        resources = scanResultActivity.getResources();
                        messageId = 2132017511;
                    } else {
                        // extension can only be .txt or .pdf, so this early return is never taken.
                        if (!Intrinsics.areEqual(extension, ".pdf")) {
                            return;
                        }
                        String text = AppState.scannedText;
                        Intrinsics.checkNotNull(text);
                        Intrinsics.checkNotNullParameter(fileName, "fileName");
                        // When storage is not mounted, no coroutine starts, and the code still
                        // dismisses the dialog and shows the same message as in the mounted case.
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Image to Text");
                            if (!file.exists()) {
                                // Creates the subfolder and any missing parents before the output
                                // path is built.
                                file.mkdirs();
                            }
                            String absolutePath = new File(file, fileName).getAbsolutePath();
                            // Launching in the activity's lifecycle scope ties the task to that
                            // activity, which cancels it when the activity is destroyed.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(scanResultActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PdfGenerationTask(scanResultActivity, absolutePath, text, null));
                        }
                        dialog.dismiss();
                        resources = scanResultActivity.getResources();
                        messageId = 2132017437;
                    }
                    // One toast serves all three outcomes; only the resource id chosen above
                    // differs.
                    Toast.makeText(scanResultActivity, resources.getString(messageId), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Empty-name path: the error layout becomes visible and the dialog stays open.
                contentBinding.errorLayout.setVisibility(View.VISIBLE);
                Toast.makeText(scanResultActivity, scanResultActivity.getResources().getString(2132017249), Toast.LENGTH_SHORT).show();
                return;
            }
            // Same flow as kind 0, but for WebsiteScanActivity. Here the text comes from
            // AppState.extractedText and PDFs go through PdfGenerationTask2. Keep both branches in
            // step.
            case 1: {
                Ref.ObjectRef fileNameRef2 = (Ref.ObjectRef) state;
                ContentBinding contentBinding2 = (ContentBinding) target;
                WebsiteScanActivity websiteScanActivity = (WebsiteScanActivity) owner;
                Intrinsics.checkNotNullParameter(fileNameRef2, "$fileName");
                Intrinsics.checkNotNullParameter(contentBinding2, "$view");
                Intrinsics.checkNotNullParameter(websiteScanActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$builder");
                fileNameRef2.element = StringsKt.trim(contentBinding2.editText.getText().toString()).toString();
                String extension2 = (contentBinding2.txtOption.isSelected() || !contentBinding2.pdfOption.isSelected()) ? ".txt" : ".pdf";
                if (((CharSequence) fileNameRef2.element).length() != 0) {
                    StringBuilder sb2 = new StringBuilder();
                    String baseName2 = (String) fileNameRef2.element;
                    // Drop a known extension the user already typed
                    for (String suffix2 : (List<String>) CollectionsKt.listOf(new String[]{".txt", ".pdf"})) {
                        Locale locale2 = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale2, "ROOT");
                        String lowerCase2 = baseName2.toLowerCase(locale2);
                        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(locale)");
                        if (StringsKt.endsWith(lowerCase2, suffix2, false)) {
                            baseName2 = baseName2.substring(0, baseName2.length() - suffix2.length());
                            Intrinsics.checkNotNullExpressionValue(baseName2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                            break;
                        }
                    }
                    String fileName2 = sb2.append(baseName2).append(extension2).toString();
                    File outputDir2 = Environment.getExternalStoragePublicDirectory("Documents/Image to Text/");
                    Resources resources2;
                    int messageId2;
                    if (new File(outputDir2, fileName2).exists()) {
                        resources2 = websiteScanActivity.getResources();
                        messageId2 = 2132017277;
                    } else if (Intrinsics.areEqual(extension2, ".txt")) {
                        // A null extractedText makes checkNotNull throw here before anything is
                        // written.
                        String text2 = AppState.extractedText;
                        Intrinsics.checkNotNull(text2);
                        TextFileSaver.saveText(text2, fileName2);
                        dialog.dismiss();
                        resources2 = websiteScanActivity.getResources();
                        messageId2 = 2132017511;
                    } else {
                        if (!Intrinsics.areEqual(extension2, ".pdf")) {
                            return;
                        }
                        String text2 = AppState.extractedText;
                        Intrinsics.checkNotNull(text2);
                        Intrinsics.checkNotNullParameter(fileName2, "fileName");
                        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                            File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Image to Text");
                            if (!file2.exists()) {
                                file2.mkdirs();
                            }
                            String absolutePath2 = new File(file2, fileName2).getAbsolutePath();
                            // PdfGenerationTask2 receives the same arguments that
                            // PdfGenerationTask receives in kind 0.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(websiteScanActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PdfGenerationTask2(websiteScanActivity, absolutePath2, text2, null));
                        }
                        dialog.dismiss();
                        resources2 = websiteScanActivity.getResources();
                        messageId2 = 2132017437;
                    }
                    Toast.makeText(websiteScanActivity, resources2.getString(messageId2), Toast.LENGTH_SHORT).show();
                    return;
                }
                contentBinding2.errorLayout.setVisibility(View.VISIBLE);
                Toast.makeText(websiteScanActivity, websiteScanActivity.getResources().getString(2132017249), Toast.LENGTH_SHORT).show();
                return;
            }
            // Runs for every kind other than 0 and 1.
            default: {
                Ref.BooleanRef isDeleting = (Ref.BooleanRef) state;
                HistoryAdapter historyAdapter = (HistoryAdapter) target;
                HistoryRecord historyRecord = (HistoryRecord) owner;
                Intrinsics.checkNotNullParameter(isDeleting, "$isDeleting");
                Intrinsics.checkNotNullParameter(historyAdapter, "this$0");
                Intrinsics.checkNotNullParameter(historyRecord, "$historyClass");
                Intrinsics.checkNotNullParameter(dialog, "$builder");
                // The BooleanRef guard ignores a second click while a delete is running. It is
                // reset only at the end, so if the delete or the search clear throws, the flag
                // stays true and later clicks do nothing.
                if (!isDeleting.element) {
                    isDeleting.element = true;
                    ((HistoryActions) historyAdapter.callback).deleteHistoryById(historyRecord.id);
                    // The history search box is a static field and may be null; in that case the
                    // check below throws before the dialog is dismissed.
                    EditText editText = HistoryFragment.searchEditText;
                    Editable searchText;
                    if (editText != null) {
                        searchText = editText.getText();
                    } else {
                        searchText = null;
                    }
                    Intrinsics.checkNotNull(searchText);
                    searchText.clear();
                    dialog.dismiss();
                    isDeleting.element = false;
                }
                return;
            }
        }
    }
}
