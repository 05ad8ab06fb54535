package com.pelranex.operation;

import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;

/**
 * Operation with a result, that will merely dispatch that result upon request.
 */
public class VoidOperation<T> extends SCRATCHShallowOperation<T> {

    // region Variables
    private final T result;
    // endregion

    // region Init
    public VoidOperation(T result) {
        super();
        this.result = result;
    }
    // endregion

    // region SCRATCHShallowOperation
    @Override
    public void start() {
        // Dispatches the stored result at once, on the thread that calls start.
        dispatchSuccess(result);
    }
    // endregion
}
