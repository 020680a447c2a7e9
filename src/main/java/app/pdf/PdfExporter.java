/*
 * exportPdf opens a Document bound to a PdfWriter on a new file stream and adds the lines in
 * order. Closing the document then writes the file. The context given to the constructor is not
 * kept.
 */
package app.pdf;

import android.content.Context;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Writes lines of text as an A4 PDF (OpenPDF), one paragraph a line.
 */
public final class PdfExporter {

    public PdfExporter(Context context) {
    }

    public final void exportPdf(String path, List<String> lines) throws IOException, DocumentException {
        Document document = new Document(PageSize.A4);
        // FileOutputStream creates or truncates the file at path; a missing directory throws
        // FileNotFoundException, which is an IOException.
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(path));
        document.open();
        for (String line : lines) {
            document.add(new Paragraph(line));
        }
        // A PDF needs one page, so text with no lines gives one blank page.
        if (lines.isEmpty()) {
            writer.setPageEmpty(false);
        }
        document.close();
    }
}
