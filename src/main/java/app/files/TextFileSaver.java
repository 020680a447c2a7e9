/*
 * Stateless static helper: it resolves the public Documents directory, makes sure the subfolder
 * exists, then writes inside a try-with-resources block that closes the stream on every path.
 */
package app.files;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Saves text files in the app's folder Documents/Image to Text.
 */
public final class TextFileSaver {

    /**
     * Writes text as UTF-8 to the file fileName (extension included) in that folder, which is made
     * first if needed. A failure is only logged.
     */
    public static void saveText(String text, String fileName) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Image to Text");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // Without append mode, an existing file of the same name is overwritten. If mkdirs failed,
        // this open throws FileNotFoundException, an IOException, and the failure is logged. A
        // null text throws a NullPointerException that is not caught.
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("TextFileSaver", "Error saving text file", e);
        }
    }
}
