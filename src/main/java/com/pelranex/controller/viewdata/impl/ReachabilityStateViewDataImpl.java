/*
 * Immutable holder for one reachability flag, fixed at construction and returned unchanged by
 * isReachable.
 */
package com.pelranex.controller.viewdata.impl;

import com.pelranex.controller.viewdata.ReachabilityStateViewData;

public class ReachabilityStateViewDataImpl implements ReachabilityStateViewData {

	private final boolean reachable;

	public ReachabilityStateViewDataImpl(boolean reachable) {
		this.reachable = reachable;
	}

	@Override
	public boolean isReachable() {
		return reachable;
	}
}
