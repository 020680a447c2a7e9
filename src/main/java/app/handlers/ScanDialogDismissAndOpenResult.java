/*
 * Coroutine body that dismisses the given dialog, opens ScanResultActivity and finishes the
 * BatchPreviewActivity it was built with.
 */
package app.handlers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import android.app.AlertDialog;
import android.content.Intent;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.BatchPreviewActivity;
import com.cc.ocr.scanner.image.text.scanner.photo.activities.ScanResultActivity;

public final class ScanDialogDismissAndOpenResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlertDialog dialog;
    public final BatchPreviewActivity activity;

    public ScanDialogDismissAndOpenResult(AlertDialog dialog, BatchPreviewActivity activity, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Returns a fresh instance holding the same dialog and activity; the scope argument is not
        // kept.
        return new ScanDialogDismissAndOpenResult(dialog, activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ScanDialogDismissAndOpenResult task = (ScanDialogDismissAndOpenResult) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;

        // The body runs right away and its result is dropped; Unit is returned either way.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so nothing below runs in that
        // case.
        ResultKt.throwOnFailure(result);

        dialog.dismiss();

        BatchPreviewActivity activity = this.activity;
        Intent intent = new Intent(activity, ScanResultActivity.class);

        activity.startActivity(intent);
        // Finishing after startActivity removes the preview from the back stack, so Back from the
        // result screen skips it.
        activity.finish();

        return Unit.INSTANCE;
    }
}
