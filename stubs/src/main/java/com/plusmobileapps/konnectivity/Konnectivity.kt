// Stand-in for the konnectivity library (com.plusmobileapps.konnectivity), which no registry here
// serves. It watches the default network through ConnectivityManager and publishes whether one is
// connected.
package com.plusmobileapps.konnectivity

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class Konnectivity {

    private val connectivityManager: ConnectivityManager? =
        currentApplication()?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    private val connected = MutableStateFlow(isConnectedNow())

    val isConnectedState: StateFlow<Boolean> = connected

    init {
        connectivityManager?.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connected.value = true
            }

            override fun onLost(network: Network) {
                connected.value = isConnectedNow()
            }
        })
    }

    @Suppress("DEPRECATION")
    private fun isConnectedNow(): Boolean =
        connectivityManager?.activeNetworkInfo?.isConnected ?: false

    private companion object {
        // The constructor takes no context, so the running application is looked up.
        fun currentApplication(): Application? = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Application
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}
