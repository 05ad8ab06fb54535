/*
 * Chains two cart operations. It runs operationToRun first and, on success, asks the factory for
 * an update operation built from the resulting cart; that operation's outcome then becomes this
 * operation's result through the composable base. If the first operation fails, its error is
 * dispatched directly and no update operation is created.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHConsumer;
import com.dralanor.scratch.core.event.SCRATCHPromise;
import com.dralanor.scratch.core.event.SCRATCHPromiseHelpers;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.pelranex.model.Cart;

public class RunOperationAndUpdateCartOperation extends ComposableOperation<Cart> {
    private final SCRATCHOperation<Cart> operationToRun;
    private final UpdateCartOperationFactory updateCartOperationFactory;

    public RunOperationAndUpdateCartOperation(SCRATCHOperation<Cart> operationToRun, UpdateCartOperationFactory updateCartOperationFactory) {
        this.operationToRun = operationToRun;
        this.updateCartOperationFactory = updateCartOperationFactory;
    }

    @Override
    public void internalRun() {
        // Starts the first operation, with its subscription kept in this operation's
        // subscriptionManager.
        SCRATCHPromise<Cart> promise = SCRATCHPromiseHelpers.startOperationAndGetPromise(operationToRun, subscriptionManager);
        promise.then(handleSuccess(), handleError());
    }

    private SCRATCHConsumer<SCRATCHOperationError> handleError() {
        return new SCRATCHConsumer<SCRATCHOperationError>() {
            @Override
            public void accept(SCRATCHOperationError e) {
                RunOperationAndUpdateCartOperation.this.dispatchOperationResultWithError(e);
            }
        };
    }

    private SCRATCHConsumer<Cart> handleSuccess() {
        return new SCRATCHConsumer<Cart>() {
            @Override
            public void accept(Cart cart) {
                // The cart produced by the first operation is the input to the update step.
                SCRATCHOperation<Cart> operation = RunOperationAndUpdateCartOperation.this.updateCartOperationFactory.makeUpdateCartOperation(cart);
                RunOperationAndUpdateCartOperation.this.dispatchComposedOperationResult(operation);
            }
        };
    }
}
