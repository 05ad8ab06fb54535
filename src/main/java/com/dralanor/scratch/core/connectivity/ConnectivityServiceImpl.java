/*
 * Publishes the device's connection type as an observable: the value is seeded from the active
 * network at construction, then refreshed by a default-network callback and by any connectivity
 * broadcast this receiver gets. Both paths map a network's capabilities to a ConnectionType the
 * same way and feed one behavior subject.
 */
package com.dralanor.scratch.core.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;

/**
 * Follows the device's default network through the ConnectivityManager, and through the
 * connectivity broadcasts it receives while a screen registers it.
 */
public class ConnectivityServiceImpl extends BroadcastReceiver implements SCRATCHConnectivityService {
    private final ConnectivityManager connectivityManager;
    private final SCRATCHBehaviorSubject<ConnectionType> connectionType;

    public ConnectivityServiceImpl(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectionType = SCRATCHObservables.behaviorSubject(typeOf(connectivityManager.getActiveNetwork()));
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // getNetworkCapabilities may return null here, which maps to NO_INTERNET;
                // onCapabilitiesChanged then supplies the capabilities directly.
                connectionType.notifyEventIfChanged(typeOf(network));
            }

            @Override
            public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                connectionType.notifyEventIfChanged(typeOf(capabilities));
            }

            @Override
            public void onLost(Network network) {
                connectionType.notifyEventIfChanged(ConnectionType.NO_INTERNET);
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast's contents are not read; it only triggers a fresh look at the active
        // network.
        connectionType.notifyEventIfChanged(typeOf(connectivityManager.getActiveNetwork()));
    }

    @Override
    public SCRATCHObservable<ConnectionType> getConnectionTypeObservable() {
        return connectionType;
    }

    private ConnectionType typeOf(Network network) {
        // A null network, as when none is active, is NO_INTERNET.
        return network == null ? ConnectionType.NO_INTERNET : typeOf(connectivityManager.getNetworkCapabilities(network));
    }

    private static ConnectionType typeOf(NetworkCapabilities capabilities) {
        // Order decides the type: a missing internet capability wins over any transport, then
        // Wi-Fi over cellular, and every other transport, such as Ethernet, gives OTHER.
        if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return ConnectionType.NO_INTERNET;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return ConnectionType.WIFI;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return ConnectionType.MOBILE;
        }
        return ConnectionType.OTHER;
    }
}
