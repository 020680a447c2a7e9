// Adapter for R8's name of androidx.lifecycle's LifecycleOwnerKt (a3.u_2): f(owner) = owner's lifecycleScope.
package a3;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

public final class u_2 {

    public static LifecycleCoroutineScope f(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
