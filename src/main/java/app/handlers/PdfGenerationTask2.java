/*
 * Coroutine body that writes content as a PDF at outputPath through the activity's pdfGenerator,
 * passing exportPdf the list that activity.splitNonEmptyLines returns for the text. Every
 * exception inside the body is logged under the tag PdfGeneration and swallowed, so a failed
 * export ends the coroutine normally with Unit.
 */
package app.handlers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import android.util.Log;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.WebsiteScanActivity;

import app.pdf.PdfExporter;
import kotlin.jvm.internal.Intrinsics;

public final class PdfGenerationTask2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebsiteScanActivity activity;
    public final String outputPath;
    public final String content;

    public PdfGenerationTask2(WebsiteScanActivity activity, String outputPath, String content, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.outputPath = outputPath;
        this.content = content;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PdfGenerationTask2(activity, outputPath, content, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        PdfGenerationTask2 task = (PdfGenerationTask2) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;

        // The body's result is discarded and Unit returned, so callers cannot tell a failed export
        // from a successful one.
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        WebsiteScanActivity activity = this.activity;
        ResultKt.throwOnFailure(result);

        try {
            PdfExporter pdfGenerator = activity.pdfGenerator;

            // An unset pdfGenerator throws UninitializedPropertyAccessException, a
            // RuntimeException, so the catch below logs it instead of crashing.
            if (pdfGenerator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pdfGenerator");
                throw null;
            }

            String fileName = this.outputPath;
            Intrinsics.checkNotNullExpressionValue(fileName, "$outputPath");

            // A null content makes toString throw NullPointerException, which the catch also
            // handles.
            String cleanedContent = this.content.toString();

            pdfGenerator.exportPdf(fileName, activity.splitNonEmptyLines(cleanedContent));
        } catch (Exception exception) {
            Log.e("PdfGeneration", "Error creating PDF file", exception);
        }

        return Unit.INSTANCE;
    }
}
