/*
 * Coroutine body that closes the given dialog and leaves BatchPreviewActivity for
 * ScanResultActivity. a builds a fresh instance with the same dialog and activity. h runs its o
 * with Unit and returns Unit whatever o gives.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.Intent;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.BatchPreviewActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ScanResultActivity;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SaveDialogDismissAndOpenResult extends v6.g_2 implements A6.p_2 {
    public final AlertDialog dialog;
    public final BatchPreviewActivity activity;

    public SaveDialogDismissAndOpenResult(AlertDialog dialog, BatchPreviewActivity activity, t6.e_2 continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final t6.e_2 a(Object obj, t6.e_2 continuation) {
        return new SaveDialogDismissAndOpenResult(dialog, activity, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        SaveDialogDismissAndOpenResult task = (SaveDialogDismissAndOpenResult) a((K6.y_2) obj, (t6.e_2) obj2);
        Unit unit = Unit.INSTANCE;

        task.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object obj) {
        ResultKt.throwOnFailure(obj);

        // The dialog is dismissed before the activity finishes, so it is not left attached to a
        // closing window.
        dialog.dismiss();

        BatchPreviewActivity activity = this.activity;
        Intent intent = new Intent(activity, ScanResultActivity.class);

        activity.startActivity(intent);
        // finish removes the preview from the back stack, so Back from the result screen does not
        // return here.
        activity.finish();

        return Unit.INSTANCE;
    }
}
