/*
 * Cancellation error with code -1 and message Cancelled, used as one shared instance.
 */
package com.dralanor.scratch.core.operation;

public final class SCRATCHCancelledError extends SCRATCHError {

    @Deprecated
    public SCRATCHCancelledError() {
        super(-1, "Cancelled");
    }

    public static SCRATCHOperationError sharedInstance() {
        return SCRATCHCancelledError.defaultError;
    }

    @Deprecated
    public final static SCRATCHOperationError defaultError = new SCRATCHCancelledError();

    /**
     * If an instance is deserialized through Java serialization, readResolve swaps in the shared
     * instance, so identity comparisons with defaultError keep holding.
     */
    protected final Object readResolve() {
        return SCRATCHCancelledError.defaultError;
    }
}
