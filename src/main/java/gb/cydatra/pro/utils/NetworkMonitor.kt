package gb.cydatra.pro.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * NetworkMonitor class tracks the network connectivity status of the device.
 * It provides a Flow that emits true when the device is connected to the internet,
 * and false when there is no internet connectivity.
 */
class NetworkMonitor(private val context: Context) {
    // System service to manage connectivity status
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        as ConnectivityManager

    /**
     * The Flow that emits the connectivity status.
     * It creates a `ConnectivityCallback` to listen for network availability changes
     * and unregisters it when the Flow is closed.
     */
    val onlineState = callbackFlow {
        // Create a ConnectivityCallback to listen to network changes
        val callback = ConnectivityCallback(this)

        // Network request to listen for network connectivity with internet capability
        val request = NetworkRequest
            .Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        // Register the network callback
        connectivityManager.registerNetworkCallback(request, callback)

        // Ensure the network callback is unregistered when the Flow is closed
        awaitClose {
            // Runs when the producer closes. Without it the callback would stay registered after
            // collection ends.
            connectivityManager.unregisterNetworkCallback(callback)
        }
    }.distinctUntilChanged()

    // Checks if the provided network capabilities represent a network with internet access.
    private fun hasInternet(networkCapabilities: NetworkCapabilities): Boolean {
        // INTERNET only means the network claims internet access. VALIDATED means the system
        // confirmed it, so both are required.
        val hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)

        // If the Android version is P or higher, also check for connection suspension.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // NOT_SUSPENDED exists only from API 28 (P), so older versions skip this check.
            hasInternet && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
        }
        else hasInternet
    }

    /**
     * A network callback that monitors network availability and capability changes.
     * It emits network status (true for connected, false for disconnected) to the producer.
     */
    private inner class ConnectivityCallback(
        private val producer: ProducerScope<Boolean>
    ) : ConnectivityManager.NetworkCallback() {

        /**
         * Called when a network becomes available.
         * The status is emitted as true since the device is now connected to the network.
         */
        override fun onAvailable(network: Network) {
            // This fires before validation. A following onCapabilitiesChanged may emit false, so
            // collectors can see true and then false.
            producer.trySend(true)
        }

        /**
         * Called when the network capabilities change.
         * It emits the updated network status based on the internet capability of the network.
         */
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // Repeated equal values are sent as-is, with no deduplication here.
            producer.trySend(hasInternet(networkCapabilities))
        }

        /**
         * Called when the network is lost. The status is emitted as false unless
         * another network with internet access is still connected.
         */
        override fun onLost(network: Network) {
            // Other networks are checked so that losing one of several connections does not
            // report the device as offline.
            producer.trySend(isOtherNetworkOnline(network))
        }

        // Returns true if any network other than the given one currently has internet access.
        private fun isOtherNetworkOnline(lost: Network): Boolean =
            connectivityManager.allNetworks.any { other ->
                other != lost &&
                    connectivityManager.getNetworkCapabilities(other)?.let { hasInternet(it) } == true
            }

        /**
         * Called when the network becomes unavailable.
         * The status is emitted as false since the network is not available.
         */
        override fun onUnavailable() {
            producer.trySend(false)
        }
    }
}
