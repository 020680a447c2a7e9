/*
 * Adapts a Kotlin Function1 to the LiveData Observer interface: onChanged passes each value, null
 * included, straight to function and drops its result.
 */
package app.observer;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData observer that hands each value to a Kotlin function. kind tells its users apart;
 * every kind does the same.
 */
public final class ObserverWrapper implements Observer {
    public final int kind;
    public final Function1 function;

    public ObserverWrapper(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
