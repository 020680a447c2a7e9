/*
 * Writes each event name to the debug log under the AnalyticsLogger tag, and does nothing else.
 */
package internal.coroutines

import android.content.Context
import android.util.Log

/**
 * Records the app's analytics events in the log.
 */
object AnalyticsLogger {
    @JvmStatic
    fun logEvent(context: Context, name: String) {
        Log.d("AnalyticsLogger", "logEvent: $name")
    }
}
