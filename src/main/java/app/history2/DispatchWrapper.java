/*
 * Serves several unrelated interfaces from one class, with the int kind fixed at construction
 * choosing the branch each method takes. get builds a binder or config wrapper, or reads one
 * measurement flag and returns it as a Long, Boolean, Integer or String; resolveModule picks
 * between a local and a remote module version; asInterface turns an IBinder into one of two ads
 * interfaces. Nothing changes after construction, so calls need no particular order and an
 * instance answers the same way every time.
 */
package app.history2;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.me;
import com.google.android.gms.internal.ads.n9;
import com.google.android.gms.internal.ads.ne;
import com.google.android.gms.internal.ads.o9;
import com.google.android.gms.internal.ads.oe;
import com.google.android.gms.internal.ads.p9;
import com.google.android.gms.internal.ads.yv;
import com.google.android.gms.internal.measurement.E3_2;
import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.H3_2;
import com.google.android.gms.internal.measurement.I3_2;
import com.google.android.gms.internal.measurement.I4_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.J4_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.M4_2;
import com.google.android.gms.internal.measurement.O4_2;
import com.google.android.gms.internal.measurement.P4_2;
import com.google.android.gms.internal.measurement.Q3_2;
import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.S4_2;
import com.google.android.gms.internal.measurement.T3_2;
import com.google.android.gms.internal.measurement.U4_2;
import com.google.android.gms.internal.measurement.V4_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.d4_2;
import com.google.android.gms.internal.measurement.w3_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.z3_2;

import config.ConfigHolder;
import config.ConfigSource;
import config.ConfigWrapper;
import config.FlagProvider;
import config.ServiceBinder;
import measurement.BinderInterfaces;
import measurement.Flags;
import modules.ModuleLoader;
import modules.ModuleResult;
import modules.ModuleSource;
import suppliers.ValueSupplier;

import java.util.List;

public final class DispatchWrapper implements
        ValueSupplier,
        ModuleLoader,
        FlagProvider,
        BinderInterfaces {
    /**
     * Kind values not named in a switch fall to that switch's default branch, so one value can
     * select a case in one method and the default in the others.
     */
    public final int kind;

    public DispatchWrapper() {
        // Kind 4 matches no case label in any switch here, so get returns the z3_2.G string,
        // resolveModule uses the local-versus-remote comparison and asInterface wraps the
        // native-ad-view delegate creator.
        this.kind = 4;
    }

    @Override // suppliers.ValueSupplier
    public final Object get() {
        // Cases 7 and 8 construct objects; cases 10 to 28 each read one flag from its holder; any
        // other kind reads the string flag in the default.
        switch (this.kind) {
            case 7:
                // A new ServiceBinder is built on every call, so callers get distinct instances.
                return new ServiceBinder();
            case 8: {
                ConfigSource source = ConfigHolder.source;
                yv.q0(source);
                return new ConfigWrapper(source);
            }
            case 10: {
                List entries = Flags.entries;
                ((z3_2) (w3_2) x3_2.b.get()).getClass();
                Long localVersion = (Long) z3_2.a.a();
                // getClass() on a null reference throws NullPointerException, so this call makes a
                // null flag value fail here instead of being returned.
                localVersion.getClass();

                return localVersion;
            }
            case 11: {
                List entries = Flags.entries;
                ((O4_2) (P4_2) M4_2.b.get()).getClass();
                Boolean localVersion = (Boolean) O4_2.a.a();
                localVersion.getClass();

                return localVersion;
            }
            case 12: {
                ((U4_2) (V4_2) S4_2.b.get()).getClass();
                Boolean localVersion = (Boolean) U4_2.b.a();
                localVersion.getClass();

                return localVersion;
            }
            case 13: {
                List entries = Flags.entries;
                ((O4_2) (P4_2) M4_2.b.get()).getClass();
                Boolean localVersion = (Boolean) O4_2.b.a();
                localVersion.getClass();

                return localVersion;
            }
            case 14: {
                List entries = Flags.entries;
                ((S3_2) (T3_2) Q3_2.b.get()).getClass();
                Boolean localVersion = (Boolean) S3_2.a.a();
                localVersion.getClass();

                return localVersion;
            }
            case 15: {
                List entries = Flags.entries;
                ((z3_2) (w3_2) x3_2.b.get()).getClass();
                // Unboxing throws on null, and the cast keeps only the low 32 bits: a stored
                // 5000000000 would come back as 705032704, while values within int range pass
                // unchanged.
                return (int) ((Long) z3_2.T.a()).longValue();
            }
            case 16: {
                List entries = Flags.entries;
                ((L3_2) (I3_2) J3_2.b.get()).getClass();
                Boolean localVersion = (Boolean) L3_2.a.a();
                localVersion.getClass();

                return localVersion;
            }
            case 17: {
                List entries = Flags.entries;
                ((d4_2) (a4_2) b4_2.b.get()).getClass();
                Boolean localVersion = (Boolean) d4_2.c.a();
                localVersion.getClass();

                return localVersion;
            }
            case 18: {
                List entries = Flags.entries;
                ((z3_2) (w3_2) x3_2.b.get()).getClass();
                // Same narrowing as case 15, so results outside int range wrap.
                return (int) ((Long) z3_2.p.a()).longValue();
            }
            case 19: {
                List entries = Flags.entries;
                ((z3_2) (w3_2) x3_2.b.get()).getClass();
                Long localVersion = (Long) z3_2.b0.a();
                localVersion.getClass();

                return localVersion;
            }
            case 20: {
                List entries = Flags.entries;
                ((z3_2) (w3_2) x3_2.b.get()).getClass();
                Long localVersion = (Long) z3_2.z.a();
                localVersion.getClass();

                return localVersion;
            }
            case 21: {
                List entries = Flags.entries;
                ((z3_2) (w3_2) x3_2.b.get()).getClass();
                Long localVersion = (Long) z3_2.D.a();
                localVersion.getClass();

                return localVersion;
            }
            case 22: {
                List entries = Flags.entries;
                ((z3_2) (w3_2) x3_2.b.get()).getClass();
                return (int) ((Long) z3_2.Y.a()).longValue();
            }
            case 23: {
                List entries = Flags.entries;
                ((z3_2) (w3_2) x3_2.b.get()).getClass();
                Long localVersion = (Long) z3_2.k.a();
                localVersion.getClass();

                return localVersion;
            }
            case 24: {
                List entries = Flags.entries;
                ((I4_2) (J4_2) G4_2.b.get()).getClass();
                Boolean localVersion = (Boolean) I4_2.a.a();
                localVersion.getClass();

                return localVersion;
            }
            case 25: {
                List entries = Flags.entries;
                ((I4_2) (J4_2) G4_2.b.get()).getClass();
                // The only case reading from the I4_2 holder that narrows to int; case 24 returns
                // its Boolean instead.
                return (int) ((Long) I4_2.d.a()).longValue();
            }
            case 26: {
                List entries = Flags.entries;
                ((z3_2) (w3_2) x3_2.b.get()).getClass();
                return (int) ((Long) z3_2.q.a()).longValue();
            }
            case 27: {
                List entries = Flags.entries;
                ((z3_2) (w3_2) x3_2.b.get()).getClass();
                Long localVersion = (Long) z3_2.J.a();
                localVersion.getClass();

                return localVersion;
            }
            case 28: {
                List entries = Flags.entries;
                ((G3_2) (H3_2) E3_2.b.get()).getClass();
                Boolean localVersion = (Boolean) G3_2.b.a();
                localVersion.getClass();

                return localVersion;
            }
            default: {
                List entries = Flags.entries;
                ((z3_2) (w3_2) x3_2.b.get()).getClass();
                // Unlike the other branches there is no getClass() call, so a null value is
                // returned as null; the String cast would throw ClassCastException for any other
                // type.
                return (String) z3_2.G.a();
            }
        }
    }

    @Override // modules.ModuleLoader
    public final ModuleResult resolveModule(Context context, String moduleId, ModuleSource source) {
        switch (this.kind) {
            case 5: {
                ModuleResult result = new ModuleResult();
                // Kind 5 prefers the local version: a nonzero local version gives -1 and the
                // remote version is never requested, leaving secondVersion as the constructor set
                // it.
                if ((result.firstVersion = source.getLocalVersion(context, moduleId)) != 0) {
                    result.resultCode = -1;
                } else if ((result.secondVersion = source.getRemoteVersion(context, moduleId, true)) != 0) {
                    result.resultCode = 1;
                }
                return result;
            }
            default: {
                // Queries both versions on every call, then compares them.
                ModuleResult result = new ModuleResult();
                result.firstVersion = source.getLocalVersion(context, moduleId);
                int remoteVersion = source.getRemoteVersion(context, moduleId, true);
                result.secondVersion = remoteVersion;
                int localVersion = result.firstVersion;
                if (localVersion != 0 || remoteVersion != 0) {
                    // Ties go to remote: local 4, remote 4 gives 1; local 3, remote 5 gives 1;
                    // local 5, remote 3 gives -1; local 0, remote 0 takes the else branch and
                    // gives 0.
                    result.resultCode = remoteVersion >= localVersion ? 1 : -1;
                } else {
                    result.resultCode = 0;
                }
                return result;
            }
        }
    }

    @Override // measurement.BinderInterfaces
    public final Object asInterface(Object binder) {
        switch (this.kind) {
            case 1: {
                int marker = ne.a;
                // A null binder maps to null rather than to a proxy.
                if (binder == null) {
                    return null;
                }
                // queryLocalInterface returns the implementation registered under this descriptor
                // when the binder lives in the same process, letting calls skip the proxy.
                IInterface
                        queryLocalInterface =
                        ((IBinder) binder).queryLocalInterface(
                                "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator");
                if (queryLocalInterface instanceof oe) {
                    return (oe) queryLocalInterface;
                }
                // Cross-process binders get a proxy that carries the same descriptor string.
                return new me((IBinder) binder,
                        "com.google.android.gms.ads.internal.signals.ISignalGeneratorCreator", 0);
            }
            default: {
                int marker = o9.a;
                if (binder == null) {
                    return null;
                }
                IInterface
                        queryLocalInterface =
                        ((IBinder) binder).queryLocalInterface(
                                "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegateCreator");
                if (queryLocalInterface instanceof p9) {
                    return (p9) queryLocalInterface;
                }
                // The fallback proxy for the native-ad-view delegate takes only the binder, unlike
                // case 1 which also passes the descriptor and 0.
                return new n9((IBinder) binder);
            }
        }
    }

    /**
     * Kind must be one of the case values above to get non-default behavior from a method.
     */
    public DispatchWrapper(int kind) {
        this.kind = kind;
    }

    public DispatchWrapper(int kind, int unused) {
        this.kind = kind;
    }

}
