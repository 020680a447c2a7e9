/*
 * Routes calls on one object through several interface methods, with the int kind chosen at
 * construction picking what each method does. a() returns a Handler for kind 7 and otherwise reads
 * one value from a shared object and casts it to Boolean, Integer, Long, Double or String. b fills
 * a three-field result from reads on the passed reader, g_4 turns an IBinder into an interface
 * object, and apply only casts. The methods keep no state beyond kind, so calls may come in any
 * order.
 */
package app.history2;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.internal.ads.sc;
import com.google.android.gms.internal.ads.tc;
import com.google.android.gms.internal.ads.uc;
import com.google.android.gms.internal.ads.yv;
import com.google.android.gms.internal.measurement.B4_2;
import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.I4_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.J4_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.M4_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.O4_2;
import com.google.android.gms.internal.measurement.P3_2;
import com.google.android.gms.internal.measurement.P4_2;
import com.google.android.gms.internal.measurement.R3_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.y4_2;
import com.google.android.gms.internal.measurement.z3_2;
import com.google.android.gms.internal.measurement.z4_2;

import java.util.List;

/**
 * Dispatches to multiple interface implementations using an internal discriminator.
 */
public final class MultiTypeDispatcher implements v2.i_2, T2.e_2, Z2.S_2, X1.e_2, f3.F_2 {

    /**
     * Fixed at construction and read by a(), b and g_4 to pick their branch; a kind with no case
     * of its own falls to each method's default or else branch.
     */
    public final int kind;

    public MultiTypeDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores its argument and sets kind 9, which has no case in a() and so reaches the default
     * branch there, returning a String.
     */
    public MultiTypeDispatcher(Object ignored) {
        this.kind = 9;
    }

    /**
     * True when the calling thread's Looper is the main Looper; a thread with no Looper gets null
     * from myLooper and so gets false.
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public Object a() {
        // Every case but 7 follows one pattern: get a shared object from a holder's b.get(), read
        // one field of it, call a() on that field and cast the result to the expected boxed type.
        switch (kind) {
            case 7: {
                // The handler is passed to yv.q0 and then returned unchanged, so that call runs on
                // every kind 7 call.
                Handler handler = Z2.C_2.a;
                yv.q0(handler);
                return handler;
            }
            case 10: {
                // Reading the static f3.x_2.a first triggers that class's initialization, if it
                // has not run yet, before the lookup below; each later case does the same read.
                List flags = f3.x_2.a;
                return (Boolean) ((O4_2) ((P4_2) M4_2.b.get())).f.a();
            }
            case 11: {
                List flags = f3.x_2.a;
                // The Long is narrowed by an int cast that keeps only its low 32 bits, so
                // 4294967297 becomes 1 and 2147483648 becomes -2147483648; the result goes back
                // boxed as an Integer, as in cases 14, 16, 17, 26 and 27.
                return (int) ((Long) ((z3_2) ((w3_2) x3_2.b.get())).O.a()).longValue();
            }
            case 12: {
                List flags = f3.x_2.a;
                return (Boolean) ((R3_2) ((O3_2) P3_2.b.get())).a.a();
            }
            case 13: {
                List flags = f3.x_2.a;
                return (Boolean) ((B4_2) ((y4_2) z4_2.b.get())).a.a();
            }
            case 14: {
                List flags = f3.x_2.a;
                return (int) ((Long) ((z3_2) ((w3_2) x3_2.b.get())).S.a()).longValue();
            }
            case 15: {
                List flags = f3.x_2.a;
                return (Boolean) ((L3_2) ((I3_2) J3_2.b.get())).b.a();
            }
            case 16: {
                List flags = f3.x_2.a;
                return (int) ((Long) ((z3_2) ((w3_2) x3_2.b.get())).R.a()).longValue();
            }
            case 17: {
                List flags = f3.x_2.a;
                return (int) ((Long) ((z3_2) ((w3_2) x3_2.b.get())).W.a()).longValue();
            }
            case 18: {
                List flags = f3.x_2.a;
                // Unlike the narrowing cases, this and the other Long cases return the full 64-bit
                // value.
                return (Long) ((z3_2) ((w3_2) x3_2.b.get())).L.a();
            }
            case 19: {
                List flags = f3.x_2.a;
                return (Boolean) ((d4_2) ((a4_2) b4_2.b.get())).b.a();
            }
            case 20: {
                List flags = f3.x_2.a;
                return (Long) ((z3_2) ((w3_2) x3_2.b.get())).u.a();
            }
            case 21: {
                List flags = f3.x_2.a;
                return (Long) ((z3_2) ((w3_2) x3_2.b.get())).Z.a();
            }
            case 22: {
                List flags = f3.x_2.a;
                return (Long) ((z3_2) ((w3_2) x3_2.b.get())).V.a();
            }
            case 23: {
                List flags = f3.x_2.a;
                return (Long) ((z3_2) ((w3_2) x3_2.b.get())).B.a();
            }
            case 24: {
                List flags = f3.x_2.a;
                return (Long) ((I4_2) ((J4_2) G4_2.b.get())).b.a();
            }
            case 25: {
                List flags = f3.x_2.a;
                // The only case that yields a Double.
                return (Double) ((I4_2) ((J4_2) G4_2.b.get())).c.a();
            }
            case 26: {
                List flags = f3.x_2.a;
                return (int) ((Long) ((z3_2) ((w3_2) x3_2.b.get())).d.a()).longValue();
            }
            case 27: {
                List flags = f3.x_2.a;
                return (int) ((Long) ((z3_2) ((w3_2) x3_2.b.get())).n.a()).longValue();
            }
            case 28: {
                List flags = f3.x_2.a;
                return (String) ((z3_2) ((w3_2) x3_2.b.get())).E.a();
            }
            // Reached by kind 9 and by any kind with no case of its own, such as 0 through 6 and
            // 8; it returns a String like case 28, but from a different field.
            default: {
                List flags = f3.x_2.a;
                return (String) ((z3_2) ((w3_2) x3_2.b.get())).c0.a();
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        // Only a cast: a byte array comes back as the same object, null passes through, and any
        // other type throws ClassCastException.
        return (byte[]) obj;
    }

    @Override
    public T2.d_2 b(Context context, String str, T2.c_2 versionReader) {
        // Every kind except 5 takes this branch, which reads both c and d from the reader.
        if (kind != 5) {
            T2.d_2 versionResult = new T2.d_2();
            int probe = versionReader.c(context, str);
            versionResult.a = probe;
            // d gets true only when c returned 0, and false otherwise.
            int read = probe != 0
                    ? versionReader.d(context, str, false)
                    : versionReader.d(context, str, true);
            versionResult.b = read;
            int i = versionResult.a;
            // c becomes 0 only when both reads are 0, otherwise 1 when the second read is at least
            // the first and -1 when it is lower: a=3 with b=5 gives 1, a=5 with b=3 gives -1, and
            // a=0 with b=2 gives 1.
            if (i == 0 && read == 0) {
                versionResult.c = 0;
            } else {
                versionResult.c = (read >= i) ? 1 : -1;
            }
            return versionResult;
        }
        // Kind 5 skips c and leaves field a unset here; field c becomes 1 when d returns nonzero
        // and 0 otherwise, so a read of 7 gives 1.
        T2.d_2 versionResult2 = new T2.d_2();
        int read2 = versionReader.d(context, str, false);
        versionResult2.b = read2;
        boolean available = read2 != 0;
        versionResult2.c = available ? 1 : 0;
        return versionResult2;
    }

    @Override
    public Object g_4(Object obj) {
        // Both branches return null for a null binder, then ask the binder for a local object
        // under a descriptor string; a local object of the expected type is returned as is, and
        // anything else, including no local object, is wrapped in a proxy built from the binder.
        switch (kind) {
            case 1: {
                // Reading tc.a triggers that class's initialization if it has not run yet.
                int i = tc.a;
                if (obj == null) {
                    return null;
                }
                IInterface queryLocalInterface2 = ((IBinder) obj).queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                return queryLocalInterface2 instanceof uc
                        ? (uc) queryLocalInterface2
                        : new sc((IBinder) obj, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 0);
            }
            // Every kind other than 1 lands here and wraps the binder in r2.K_2 instead of sc.
            default: {
                if (obj == null) {
                    return null;
                }
                IInterface queryLocalInterface = ((IBinder) obj).queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
                return queryLocalInterface instanceof r2.K_2
                        ? (r2.K_2) queryLocalInterface
                        : new r2.K_2((IBinder) obj);
            }
        }
    }
}
