/*
 * Holds shared ad settings as statics: init opens the private "AdmobPref" preferences and creates
 * the single helper instance, which AdManager checks before reading its "ads" flag. The remaining
 * instance methods are small helpers that create or recycle bitmaps, rethrow a datastore
 * corruption error unchecked, or turn a thread interrupt into an InterruptedIOException.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

import java.io.InterruptedIOException;
import java.security.MessageDigest;

public class AdmobHelper {
    public static SharedPreferences preferences = null;
    public static AdmobHelper instance = null;
    public static  String adUnitId = "";

    /**
     * Synchronized so concurrent callers cannot create two instances; each call reassigns
     * preferences.
     */
    public static synchronized void init(Activity context) {
        SharedPreferences sharedPref = context.getSharedPreferences("AdmobPref", Context.MODE_PRIVATE);
        preferences = sharedPref;
        SharedPreferences.Editor editor = preferences.edit();
        if (instance == null) instance = new AdmobHelper();
    }


    public void c(byte[] keyBytes, Object value, MessageDigest messageDigest) {}

    /**
     * Declared to return Object but never returns, because sneakyThrow always throws.
     */
    public Object d(androidx.datastore.core.CorruptionException error) {
        throw AdmobHelper.<RuntimeException>sneakyThrow(error);
    }

    /**
     * Thread.interrupted clears the flag, so it is set again before throwing to keep the interrupt
     * visible further up the stack.
     */
    public void checkInterrupted() throws InterruptedIOException {
        if (Thread.interrupted()) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
    }

    public void g() {}

    public void f(int position) {}

    public Bitmap e(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    public void b(Bitmap bitmap) {
        bitmap.recycle();
    }

    public Bitmap a(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    // Rethrows the given exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable passes through without a throws
        // clause at the call site.
        throw (T) thrown;
    }
}
