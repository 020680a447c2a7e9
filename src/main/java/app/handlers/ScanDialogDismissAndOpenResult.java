package app.handlers;

import android.app.AlertDialog;
import android.content.Intent;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.BatchPreviewActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ScanResultActivity;

/**
 * Closes the scan dialog and moves from BatchPreviewActivity to ScanResultActivity.
 */
public final class ScanDialogDismissAndOpenResult extends v6.g_2 implements A6.p_2 {
    public final AlertDialog dialog;
    public final BatchPreviewActivity activity;

    public ScanDialogDismissAndOpenResult(AlertDialog dialog, BatchPreviewActivity activity, t6.e_2 continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final t6.e_2 a(Object obj, t6.e_2 continuation) {
        return new ScanDialogDismissAndOpenResult(dialog, activity, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        ScanDialogDismissAndOpenResult task = (ScanDialogDismissAndOpenResult) a((K6.y_2) obj, (t6.e_2) obj2);
        r6.j_2 unit = r6.j_2.a;

        task.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object obj) {
        c3.s_2.h(obj);

        // Dismissed before finish so no dialog window stays tied to the finished activity.
        dialog.dismiss();

        BatchPreviewActivity activity = this.activity;
        Intent intent = new Intent(activity, ScanResultActivity.class);

        activity.startActivity(intent);
        // Called after startActivity, so the preview is gone from the back stack.
        activity.finish();

        return r6.j_2.a;
    }
}
