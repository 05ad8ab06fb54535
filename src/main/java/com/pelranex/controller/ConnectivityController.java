/*
 * Exposes the network reachability state as a stream of callback results wrapping reachability
 * view data.
 */
package com.pelranex.controller;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.pelranex.controller.viewdata.CallbackResultViewData;
import com.pelranex.controller.viewdata.ReachabilityStateViewData;

public interface ConnectivityController {
    SCRATCHObservable<CallbackResultViewData<ReachabilityStateViewData>> getReachabilityStateObservable();
}
