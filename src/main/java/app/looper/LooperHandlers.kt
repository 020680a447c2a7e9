/*
 * Provides a main-thread Handler whose messages are asynchronous, built through reflection once
 * when the object first loads. createHandler picks the reflective route by API level and can fall
 * back to a plain Handler.
 */
package app.looper

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException

object LooperHandlers {

    /**
     * Any exception thrown by createHandler turns into null here, so callers must cope with a
     * missing handler.
     */
    val mainThreadHandler: MainHandler? = Result.runCatching {
        MainHandler(createHandler(Looper.getMainLooper()))
    }.getOrNull()

    @Volatile
    private lateinit var choreographer: Choreographer

    // Builds an asynchronous Handler: public factory on API 28+, hidden constructor before that.
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // createAsync is static, so invoke gets a null receiver.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
            } catch (e: NoSuchMethodException) {
                // If the three-argument constructor is missing, this returns a plain Handler whose
                // messages are not asynchronous.
                return Handler(looper)
            }
            // It passes no callback, and true turns on asynchronous messages.
            return constructor.newInstance(looper, null, true)
        }
    }
}
