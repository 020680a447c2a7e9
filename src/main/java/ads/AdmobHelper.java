package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

import java.io.InterruptedIOException;
import java.security.MessageDigest;

/**
 * Holds the "AdmobPref" preferences and one lazily created instance; AdManager reads its "ads"
 * flag from these preferences.
 */
public class AdmobHelper implements V.b_2, p1.h_2, s1.d_2 {
    public static SharedPreferences preferences = null;
    public static AdmobHelper instance = null;
    public static  String adUnitId = "";

    /**
     * Synchronized so concurrent first calls create only one instance. The preferences field is
     * replaced on every call, the instance only while null.
     */
    public static synchronized void init(Activity context) {
        SharedPreferences sharedPref = context.getSharedPreferences("AdmobPref", Context.MODE_PRIVATE);
        preferences = sharedPref;
        SharedPreferences.Editor editor = preferences.edit();
        if (instance == null) instance = new AdmobHelper();
    }

    public static q.a_2 getCardState(w5.a_2 card) {
        return (q.a_2)((Drawable)card.b);
    }

    /**
     * The card state is rebuilt only when the radius or either flag changed. Without compat
     * padding all padding is zero. Otherwise both axes get the rounded-up helper results, so 2.3
     * becomes 3.
     */
    public void updateCardPadding(w5.a_2 card, float radius) {
        q.a_2 state = AdmobHelper.getCardState(card);
        boolean useCompatPadding = ((CardView)card.c).getUseCompatPadding();
        boolean preventCornerOverlap = ((CardView)card.c).getPreventCornerOverlap();
        if (radius != state.e || state.f != useCompatPadding || state.g != preventCornerOverlap) {
            state.e = radius;
            state.f = useCompatPadding;
            state.g = preventCornerOverlap;
            state.b(null);
            state.invalidateSelf();
        }
        if (!((CardView)card.c).getUseCompatPadding()) {
            card.H(0, 0, 0, 0);
            return;
        }
        float cornerRadius = ((q.a_2)((Drawable)card.b)).e;
        float maxShadowSize = ((q.a_2)((Drawable)card.b)).a;
        int hPadding = (int)Math.ceil(q.b_2.a(cornerRadius, maxShadowSize, ((CardView)card.c).getPreventCornerOverlap()));
        int vPadding = (int)Math.ceil(q.b_2.b(cornerRadius, maxShadowSize, ((CardView)card.c).getPreventCornerOverlap()));
        card.H(hPadding, vPadding, hPadding, vPadding);
    }

    public void c(byte[] keyBytes, Object value, MessageDigest messageDigest) {}

    public Object d(V.a_2 error) {
        throw AdmobHelper.<RuntimeException>sneakyThrow(error);
    }

    /**
     * Thread.interrupted() clears the flag, so it is set again before throwing and callers further
     * up still see the thread as interrupted.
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
        throw (T) thrown;
    }
}
