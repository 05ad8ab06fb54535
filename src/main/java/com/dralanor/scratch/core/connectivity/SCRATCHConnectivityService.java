/*
 * Declares the connectivity contract: a connection type enum and an observable of it; in
 * ConnectivityServiceImpl, NO_INTERNET also covers networks lacking the internet capability.
 */
package com.dralanor.scratch.core.connectivity;

import com.dralanor.scratch.core.event.SCRATCHObservable;

/**
 * Tells how the device reaches the network, and when that changes.
 */
public interface SCRATCHConnectivityService {
    enum ConnectionType {
        NO_INTERNET, WIFI, MOBILE, OTHER
    }

    /**
     * Emits the current connection type on subscription and again on each change.
     */
    SCRATCHObservable<ConnectionType> getConnectionTypeObservable();
}
