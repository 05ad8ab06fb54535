/*
 * Publishes the device's connectivity as a behavior subject. The first subscriber triggers a read
 * of the active network and registers a default-network callback. The callback's changes then
 * update the current value until the last subscriber leaves and the callback is unregistered.
 */
package com.dralanor.trikot.http.android

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import com.dralanor.trikot.http.connectivity.ConnectivityState
import com.dralanor.trikot.streams.reactive.BehaviorSubjectImpl

/**
 * The device's connectivity, followed through the system's default-network callback while
 * someone subscribes. Needs the ACCESS_NETWORK_STATE permission.
 */
class AndroidConnectivityPublisher(context: Context) : BehaviorSubjectImpl<ConnectivityState>() {
    private val connectivityManager = context.applicationContext
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            value = networkCapabilities.toConnectivityState()
        }

        override fun onLost(network: Network) {
            value = ConnectivityState.NONE
        }
    }

    /**
     * The current state is read before the callback is registered, so the first subscriber has a
     * value at once.
     */
    override fun onFirstSubscription() {
        value = connectivityManager.activeNetwork
            ?.let { connectivityManager.getNetworkCapabilities(it) }
            .toConnectivityState()
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    override fun onNoSubscription() {
        connectivityManager.unregisterNetworkCallback(callback)
    }

    /**
     * No network or no internet capability gives NONE, a cellular transport gives CELLULAR, and
     * any other transport, such as Ethernet, counts as WIFI.
     */
    private fun NetworkCapabilities?.toConnectivityState(): ConnectivityState = when {
        this == null || !hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> ConnectivityState.NONE
        hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectivityState.CELLULAR
        else -> ConnectivityState.WIFI
    }
}
