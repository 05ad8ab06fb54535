/*
 * Lets an operation finish with the result of a child operation that it starts.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHSubscriptionManager;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

/**
 * An operation that can dispatch others composable operations internally.
 * <p>
 * In this case, the operation result of the composed operation is used to build this operation's result.
 */
@FieldsAndParametersAreNonnullByDefault
public abstract class ComposableOperation<T> extends Operation<T> {

    public void dispatchComposedOperationResult(final SCRATCHOperation<T> operation) {
        dispatchComposedOperationResult(operation, subscriptionManager);
    }

    protected void dispatchComposedOperationResult(final SCRATCHOperation<T> operation,
                                                   final SCRATCHSubscriptionManager subscriptionManager) {

        // The child is held by the same subscription manager that Operation.cancel cancels, so
        // cancelling the parent also reaches the child and the forwarding subscription.
        subscriptionManager.add(operation);

        // The subscription is made before start is called, so the child's finish event already has
        // a listener that passes its result to this parent's dispatchResult.
        operation.didFinishEvent()
                .subscribe(subscriptionManager, this, new ComposableOperation.ComposedOperationResultConsumer<T>());

        operation.start();
    }

    /**
     * A static consumer that receives the parent as its second argument instead of capturing it,
     * then dispatches the child's result as the parent's own.
     */
    private static class ComposedOperationResultConsumer<T>
            implements SCRATCHConsumer2<SCRATCHOperationResult<T>, ComposableOperation<T>> {

        @Override
        public void accept(
                final SCRATCHOperationResult<T> result, final ComposableOperation<T> parentOperation) {
            parentOperation.dispatchResult(result);
        }
    }
}
