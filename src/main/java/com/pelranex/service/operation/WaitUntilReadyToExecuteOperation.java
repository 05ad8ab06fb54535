/*
 * Holds back an operation until a boolean observable emits true, then delegates its result to that
 * operation through the composable base. The queue supplies a behavior subject as the observable,
 * so a head task whose subject starts true runs at once.
 */
package com.pelranex.service.operation;

import com.dralanor.scratch.core.event.SCRATCHConsumer2;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.filter.SCRATCHFilters;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

@FieldsAndParametersAreNonnullByDefault
public class WaitUntilReadyToExecuteOperation<T> extends ComposableOperation<T> {

    private final SCRATCHObservable<Boolean> readyToExecuteObservable;
    private final SCRATCHOperation<T> operationToExecute;

    WaitUntilReadyToExecuteOperation(SCRATCHObservable<Boolean> readyToExecuteObservable, SCRATCHOperation<T> operationToExecute) {
        super();
        this.readyToExecuteObservable = readyToExecuteObservable;
        this.operationToExecute = operationToExecute;
    }

    @Override
    public void internalRun() {
        // False values are ignored, and first() lets only one true value through, so the wrapped
        // operation is dispatched once at most.
        readyToExecuteObservable.filter(SCRATCHFilters.<Boolean>isTrue()).first().subscribe(subscriptionManager, this, new ReadyToExecuteConsumer<T>());
    }

    /**
     * A static class that receives the operation as its parent argument, so it keeps no reference
     * to an enclosing instance.
     */
    private static class ReadyToExecuteConsumer<T> implements SCRATCHConsumer2<Boolean, WaitUntilReadyToExecuteOperation<T>> {
        @Override
        public void accept(Boolean isReadyToExecute, WaitUntilReadyToExecuteOperation<T> operation) {
            operation.dispatchComposedOperationResult(operation.operationToExecute);
        }
    }
}
