/*
 * Reports reachability as a single boolean flag.
 */
package com.pelranex.controller.viewdata;

public interface ReachabilityStateViewData {
    boolean isReachable();
}
