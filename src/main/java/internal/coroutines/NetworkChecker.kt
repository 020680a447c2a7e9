/*
 * Reports connectivity from the active network's capabilities; isConnected is the same check under
 * another name.
 */
package internal.coroutines

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Tells whether the active network goes over Wi-Fi or a cellular link.
 */
object NetworkChecker {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the capabilities are null, which counts as offline. Transports
        // other than Wi-Fi and cellular, such as Ethernet, also count as offline.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
    }

    @JvmStatic
    fun isConnected(context: Context) = isNetworkAvailable(context)
}
