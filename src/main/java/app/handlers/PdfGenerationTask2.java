package app.handlers;

import android.util.Log;

import com.cc.ocr.scanner.image.text.scanner.photo.activities.WebsiteScanActivity;

import app.pdf.PdfExporter;

/**
 * Writes content as a PDF at outputPath for WebsiteScanActivity.
 */
public final class PdfGenerationTask2 extends v6.g_2 implements A6.p_2 {
    public final WebsiteScanActivity activity;
    public final String outputPath;
    public final String content;

    public PdfGenerationTask2(WebsiteScanActivity activity, String outputPath, String content, t6.e_2 continuation) {
        super(2, continuation);
        this.activity = activity;
        this.outputPath = outputPath;
        this.content = content;
    }

    @Override
    public final t6.e_2 a(Object obj, t6.e_2 continuation) {
        return new PdfGenerationTask2(activity, outputPath, content, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        PdfGenerationTask2 task = (PdfGenerationTask2) a((K6.y_2) obj, (t6.e_2) obj2);
        r6.j_2 unit = r6.j_2.a;

        task.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object obj) {
        WebsiteScanActivity activity = this.activity;
        c3.s_2.h(obj);

        // Every failure inside, including the throw for a null pdfGenerator, is caught as an
        // Exception and only logged, so the task still returns normally.
        try {
            PdfExporter pdfGenerator = activity.pdfGenerator;

            if (pdfGenerator == null) {
                f6.Z_2.n("pdfGenerator");
                throw null;
            }

            String fileName = this.outputPath;
            f6.Z_2.e(fileName, "$outputPath");

            String cleanedContent = this.content.toString();

            // The content is split into non-empty lines before export.
            pdfGenerator.exportPdf(fileName, activity.splitNonEmptyLines(cleanedContent));
        } catch (Exception exception) {
            Log.e("PdfGeneration", "Error creating PDF file", exception);
        }

        return r6.j_2.a;
    }
}
