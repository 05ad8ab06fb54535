/*
 * Maps the connectivity service's stream of connection types into a stream of reachability
 * results, each wrapped as a callback result for the caller.
 */
package com.pelranex.controller.impl;

import com.dralanor.scratch.core.connectivity.SCRATCHConnectivityService;
import com.dralanor.scratch.core.event.SCRATCHFunction;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.ConnectivityController;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ReachabilityStateViewData;
import com.pelranex.controller.viewdata.impl.CallbackResultViewDataImpl;
import com.pelranex.controller.viewdata.impl.ReachabilityStateViewDataImpl;

/**
 * Implementation for ConnectivityController.
 *
 */
public class ConnectivityControllerImpl implements ConnectivityController {
    /**
     * Source of connection-type changes; set once in the constructor.
     */
    private final SCRATCHConnectivityService connectivityService;

    public ConnectivityControllerImpl(SCRATCHConnectivityService connectivityService) {
        this.connectivityService = connectivityService;
    }

    @Override
    public SCRATCHObservable<CallbackResultViewData<ReachabilityStateViewData>> getReachabilityStateObservable() {
        // Each time the service emits a connection type, this mapping builds one new result, and
        // nothing is cached between emissions.
        return connectivityService.getConnectionTypeObservable().map(new SCRATCHFunction<SCRATCHConnectivityService.ConnectionType, CallbackResultViewData<ReachabilityStateViewData>>() {
            @Override
            public CallbackResultViewData<ReachabilityStateViewData> apply(SCRATCHConnectivityService.ConnectionType connectionType) {
                // Only NO_INTERNET counts as unreachable: NO_INTERNET gives false, and any other
                // connection type gives true.
                boolean hasInternet = connectionType != SCRATCHConnectivityService.ConnectionType.NO_INTERNET;
                // Built with the data form of the result, so this stream emits no error results of
                // its own.
                return new CallbackResultViewDataImpl<ReachabilityStateViewData>(new ReachabilityStateViewDataImpl(hasInternet));
            }
        });
    }
}
