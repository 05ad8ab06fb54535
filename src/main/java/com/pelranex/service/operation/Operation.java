/*
 * Base for the app's operations that owns one subscription manager. cancel first runs the base
 * cancellation, then cancels the manager, which ComposableOperation also uses to hold its child
 * operations and their result subscriptions.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHBaseOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;

import javax.annotation.Nonnull;

public abstract class Operation<T> extends SCRATCHBaseOperation<T> {

    /**
     * Public and final so subclasses and helpers register into the same manager for the
     * operation's whole life.
     */
    @Nonnull
    public final SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

    @Override
    public void cancel() {
        super.cancel();
        SCRATCHCancelableUtil.safeCancel(subscriptionManager);
    }

    @Override
    public void dispatchResult(SCRATCHOperationResult<T> result) {
        super.dispatchResult(result);
    }

}
