/*
 * Pairs a dispatch queue to observe on with an integer maximum allowed queue depth;
 * implementations decide both.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface SCRATCHPromiseObserveOnQueueStrategy
{
    @Nonnull
    SCRATCHDispatchQueue getQueueToObserveOn();

    int getMaximumAllowedQueueDepth();
}
