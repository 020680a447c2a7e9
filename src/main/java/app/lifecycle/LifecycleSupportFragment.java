/*
 * Passes lifecycle events from the base class A_2 to every registered LifecycleCallback, with the
 * same map, per-key saved state and state values as LifecycleFragment. D sets state 1 and stores
 * the bundle, M sets 2, K sets 3, N sets 4 and F sets 5, each before walking the map. B passes its
 * three arguments to each callback's b, and L nests each callback's output Bundle under its key.
 */
package app.lifecycle;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.A_2;

import collection.ArrayMap;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleSupportFragment extends A_2 implements LifecycleHost {
    static {
        new WeakHashMap();
    }

    /**
     * Maps String Bundle keys to LifecycleCallbacks.
     */
    public final Map callbacks = Collections.synchronizedMap(new ArrayMap());

    public Bundle savedState;

    public int state;

    public LifecycleSupportFragment() {
        // 0 stays until D runs.
        this.state = 0;
    }

    @Override
    public final void B(int i, int i2, Intent intent) {
        super.B(i, i2, intent);
        Iterator it = this.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).b(i, i2, intent);
        }
    }

    @Override
    public final void D(Bundle bundle) {
        super.D(bundle);
        this.state = 1;
        this.savedState = bundle;
        // A null bundle gives every callback null; otherwise each gets the Bundle stored under its
        // key.
        for (Map.Entry entry : (Set<Map.Entry>) this.callbacks.entrySet()) {
            ((LifecycleCallback) entry.getValue()).c(bundle != null ? bundle.getBundle((String) entry.getKey()) : null);
        }
    }

    @Override
    public final void F() {
        // F, K, M and N set the inherited field G directly instead of calling the superclass
        // method.
        this.G = true;
        this.state = 5;
        Iterator it = this.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).getClass();
        }
    }

    @Override
    public final void K() {
        this.G = true;
        this.state = 3;
        Iterator it = this.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).d();
        }
    }

    @Override
    public final void L(Bundle bundle) {
        // Unlike LifecycleFragment, there is no null check here, so bundle must be non-null
        // whenever any callback is registered.
        for (Map.Entry entry : (Set<Map.Entry>) this.callbacks.entrySet()) {
            Bundle bundle2 = new Bundle();
            ((LifecycleCallback) entry.getValue()).e(bundle2);
            bundle.putBundle((String) entry.getKey(), bundle2);
        }
    }

    @Override
    public final void M() {
        this.G = true;
        this.state = 2;
        Iterator it = this.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).f();
        }
    }

    @Override
    public final void N() {
        this.G = true;
        this.state = 4;
        Iterator it = this.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).g();
        }
    }

    @Override
    public final void j(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        super.j(str, fileDescriptor, printWriter, strArr);
        // getClass does nothing per callback except throw if a value is null.
        Iterator it = this.callbacks.values().iterator();
        while (it.hasNext()) {
            ((LifecycleCallback) it.next()).getClass();
        }
    }
}
