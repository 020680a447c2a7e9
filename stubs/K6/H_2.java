// Adapter for R8's name of kotlinx.coroutines' Dispatchers (K6.H_2): b = Dispatchers.IO.
package K6;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class H_2 {

    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
