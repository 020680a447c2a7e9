/*
 * Coroutine body that writes text to a PDF at a given path: the activity splits the text into
 * lines, and its pdfGenerator exports them to outputPath. create copies the captured activity,
 * path and text into a new instance, and invoke runs that instance's invokeSuspend straight away,
 * which finishes without suspending. Any exception from splitting or exporting is caught and
 * logged, so the caller receives no failure signal and the coroutine still completes with Unit.
 */
package app.handlers;

import android.util.Log;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.ScanResultActivity;

import app.pdf.PdfExporter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class PdfGenerationTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScanResultActivity activity;
    public final String outputPath;
    public final String text;

    public PdfGenerationTask(ScanResultActivity scanResultActivity, String outputPath, String text, Continuation continuation) {
        super(2, continuation);
        this.activity = scanResultActivity;
        this.outputPath = outputPath;
        this.text = text;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String outputPath = this.outputPath;
        String text = this.text;
        return new PdfGenerationTask(this.activity, outputPath, text, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        PdfGenerationTask pdfGenerationTask = (PdfGenerationTask) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        pdfGenerationTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ScanResultActivity scanResultActivity = this.activity;
        // Rethrows if the coroutine was resumed with a failure; this sits outside the try, so such
        // a failure is not swallowed by the catch below.
        ResultKt.throwOnFailure(result);
        try {
            PdfExporter pdfExporter = scanResultActivity.pdfGenerator;
            if (pdfExporter != null) {
                String path = this.outputPath;
                Intrinsics.checkNotNullExpressionValue(path, "$outputPath");
                // The lines come from the activity's splitLines and are passed to exportPdf in the
                // order it returns them.
                pdfExporter.exportPdf(path, scanResultActivity.splitLines(this.text.toString()));
            } else {
                // Thrown when pdfGenerator is null; because it is inside the try, this also ends
                // up in the log rather than crashing.
                Intrinsics.throwUninitializedPropertyAccessException("pdfGenerator");
                throw null;
            }
        } catch (Exception e) {
            Log.e("PdfGeneration", "Error creating PDF file", e);
        }
        return Unit.INSTANCE;
    }
}
