package com.pelranex.operation;

import com.dralanor.scratch.core.operation.SCRATCHOperation;

import javax.annotation.Nonnull;

/**
 * Class that allows a service to keep an operation from being GC until it allows to be GC.
 * The contract is that the object owner MUST call operationDone() to release object for GC.
 */
public class OperationKeepAlive {

    // region Variables
    private SCRATCHOperation operation;
    // endregion

    // region Init
    public OperationKeepAlive(@Nonnull SCRATCHOperation operation) {
        // This strong reference keeps the operation reachable until operationDone is called.
        this.operation = operation;
    }
    // endregion

    // region Public method
    public void operationDone() {
        // Dropping the reference lets the operation be collected; calling this again does nothing
        // more.
        operation = null;
    }
    // endregion
}
