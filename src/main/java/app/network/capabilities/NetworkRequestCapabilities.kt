package app.network.capabilities

import android.net.NetworkRequest
import android.os.Build

// NET_CAPABILITY_NOT_RESTRICTED, NET_CAPABILITY_NOT_VPN, NET_CAPABILITY_TRUSTED
private val defaultIds = intArrayOf(13, 15, 14)

/**
 * Returns the same array instance on every call, so writing into the result changes the defaults
 * for later callers.
 */
fun getDefaultIds(): IntArray = defaultIds

/**
 * Returns the request's capability ids. Before API 31 they come back in the probe list's order,
 * not sorted.
 */
fun getCapabilities(networkRequest: NetworkRequest): IntArray {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        NetworkRequestApi31.capabilities(networkRequest)
    } else {
        // Before API 31 the capabilities are probed one id at a time
        intArrayOf(
            17, 5, 2, 10, 29, 19, 3, 32, 7, 4, 12, 36, 23, 0, 33, 20, 11, 13, 18, 21, 15, 35, 34, 8, 1, 25, 14,
            16, 6, 9
        ).filter {
            LegacyNetworkRequest.hasCapability(networkRequest, it)
        }.toIntArray()
    }
}

fun getTransports(networkRequest: NetworkRequest): IntArray {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        NetworkRequestApi31.transportTypes(networkRequest)
    } else {
        // Before API 31 the transports are probed one id at a time
        intArrayOf(2, 0, 3, 6, 10, 9, 8, 4, 1, 5).filter {
            LegacyNetworkRequest.hasTransport(networkRequest, it)
        }.toIntArray()
    }
}
