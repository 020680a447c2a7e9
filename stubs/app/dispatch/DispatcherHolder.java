// Adapter for kotlinx.coroutines' Dispatchers.IO under the name the code reads it by (DispatcherHolder.dispatcher).
package app.dispatch;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherHolder {

    public static final CoroutineDispatcher dispatcher = Dispatchers.getIO();
}
