/*
 * Observe-on strategy whose queue is always the shared SCRATCHSynchronousQueue instance and whose
 * depth limit is chosen by the caller.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHPromiseObserveOnSynchronousQueueStrategy implements SCRATCHPromiseObserveOnQueueStrategy
{
    private final int maximumAllowedQueueDepth;

    /**
     * The depth is stored exactly as given; zero or negative values are not rejected here.
     */
    public SCRATCHPromiseObserveOnSynchronousQueueStrategy(int maximumAllowedQueueDepth)
    {
        this.maximumAllowedQueueDepth = maximumAllowedQueueDepth;
    }

    @Override
    @Nonnull
    public SCRATCHDispatchQueue getQueueToObserveOn()
    {
        // Every call returns the same shared instance; no queue is created per strategy.
        return SCRATCHSynchronousQueue.getInstance();
    }

    @Override
    public int getMaximumAllowedQueueDepth()
    {
        return maximumAllowedQueueDepth;
    }
}
