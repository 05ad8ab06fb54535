/*
 * Bridges SCRATCHOperation and SCRATCHPromise in both directions. The start helpers build a
 * promise on an operation's didFinishEvent and then start the operation. That promise settles from
 * the first result only: it resolves on success, rejects with the first error, or rejects with the
 * shared cancelled error when a result has neither. The operationToPromise and promiseToOperation
 * factories wrap these conversions as SCRATCHFunction values. Overloads taking a subscription
 * manager register the operation and the promise subscription with it; those without pass null
 * down.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.core.SCRATCHCollectionUtils;
import com.dralanor.scratch.core.operation.SCRATCHCancelledError;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.operation.SCRATCHOperation;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHOperationResult;
import com.dralanor.scratch.core.operation.SCRATCHOperationResultResponse;
import com.dralanor.scratch.core.operation.SCRATCHShallowOperation;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.Collections;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHPromiseHelpers
{
    /**
     * Each application of the returned function starts the operation at once, so it should only be
     * applied when the operation is meant to run.
     */
    public static <T> SCRATCHFunction<SCRATCHOperation<T>, SCRATCHPromise<T>> operationToPromise(final SCRATCHSubscriptionManager subscriptionManager)
    {
        return new SCRATCHFunction<SCRATCHOperation<T>, SCRATCHPromise<T>>()
        {
            @Override
            public SCRATCHPromise<T> apply(SCRATCHOperation<T> operation)
            {
                return startOperationAndGetPromise(operation, subscriptionManager);
            }
        };
    }

    public static <T> SCRATCHFunction<SCRATCHOperation<T>, SCRATCHPromise<T>> operationToPromise()
    {
        return new SCRATCHFunction<SCRATCHOperation<T>, SCRATCHPromise<T>>()
        {
            @Override
            public SCRATCHPromise<T> apply(SCRATCHOperation<T> operation)
            {
                return startOperationAndGetPromise(operation);
            }
        };
    }

    /**
     * Each application yields a new shallow operation that mirrors the promise outcome, with the
     * subscription held by the manager.
     */
    public static <T> SCRATCHFunction<SCRATCHPromise<T>, SCRATCHOperation<T>> promiseToOperation(final SCRATCHSubscriptionManager subscriptionManager)
    {
        return new SCRATCHFunction<SCRATCHPromise<T>, SCRATCHOperation<T>>()
        {
            @Override
            public SCRATCHOperation<T> apply(SCRATCHPromise<T> promise)
            {
                SCRATCHShallowOperation<T> resultOperation = new SCRATCHShallowOperation<T>();
                forwardPromiseToShallowOperation(promise, resultOperation, subscriptionManager);
                return resultOperation;
            }
        };
    }

    /**
     * Success becomes a successful response carrying the value. A rejection becomes a response
     * whose error list holds just that one error. Either way the outcome reaches destination
     * through dispatchResult.
     */
    public static <T> void forwardPromiseToShallowOperation(SCRATCHPromise<T> promise, final SCRATCHShallowOperation<T> destination, SCRATCHSubscriptionManager subscriptionManager)
    {
        promise.subscribe(subscriptionManager, new SCRATCHConsumer<T>()
        {
            @Override
            public void accept(T value)
            {
                destination.dispatchResult(SCRATCHOperationResultResponse.<T>createSuccessful(value));
            }
        }, new SCRATCHConsumer<SCRATCHOperationError>()
        {
            @Override
            public void accept(SCRATCHOperationError error)
            {
                SCRATCHOperationResultResponse<T> response = new SCRATCHOperationResultResponse<T>();
                response.initializeWithErrors(Collections.singletonList(error));
                destination.dispatchResult(response);
            }
        });
        // The destination is registered with the same manager that owns the promise subscription.
        subscriptionManager.add(destination);
    }

    public static <T> SCRATCHPromise<T> startOperationAndGetPromise(SCRATCHOperation<T> operation)
    {
        // The promise is built on didFinishEvent before start() is called, so a result dispatched
        // while starting is already observed.
        SCRATCHPromise<T> promise = promiseFromFirstOperationResult(operation.didFinishEvent(), null);
        operation.start();
        return promise;
    }

    public static <T> SCRATCHPromise<T> startOperationAndGetPromise(SCRATCHOperation<T> operation, SCRATCHSubscriptionManager subscriptionManager)
    {
        // The operation is registered before the promise subscription is made and before it
        // starts.
        subscriptionManager.add(operation);
        SCRATCHPromise<T> promise = promiseFromFirstOperationResult(operation.didFinishEvent(), subscriptionManager);
        operation.start();
        return promise;
    }

    /**
     * Same as the generic start helper, except that success resolves with a no-content value
     * instead of the operation's own success value.
     */
    public static SCRATCHPromise<SCRATCHNoContent> startNoContentOperationAndGetPromise(SCRATCHOperation<SCRATCHNoContent> operation)
    {
        SCRATCHPromise<SCRATCHNoContent> promise = promiseFromNoContentFirstOperationResult(operation.didFinishEvent(), null);
        operation.start();
        return promise;
    }

    public static SCRATCHPromise<SCRATCHNoContent> startNoContentOperationAndGetPromise(SCRATCHOperation<SCRATCHNoContent> operation, SCRATCHSubscriptionManager subscriptionManager)
    {
        subscriptionManager.add(operation);
        SCRATCHPromise<SCRATCHNoContent> promise = promiseFromNoContentFirstOperationResult(operation.didFinishEvent(), subscriptionManager);
        operation.start();
        return promise;
    }

    /**
     * Only the first emission is taken, through first(). Example: a failed result with errors [e1,
     * e2] rejects with e1 alone, and e2 is dropped.
     */
    public static <T> SCRATCHPromise<T> promiseFromFirstOperationResult(SCRATCHObservable<SCRATCHOperationResult<T>> observable, @Nullable SCRATCHSubscriptionManager subscriptionManager)
    {
        SCRATCHPromise<SCRATCHOperationResult<T>> promise;
        // A null manager selects the fromSingle overload without a manager, which is the path the
        // manager-less start helpers take.
        if (subscriptionManager != null)
        {
            promise = SCRATCHPromise.fromSingle(observable.first(), subscriptionManager);
        }
        else
        {
            promise = SCRATCHPromise.fromSingle(observable.first());
        }
        return promise.onSuccessReturn(new SCRATCHFunction<SCRATCHOperationResult<T>, SCRATCHPromise<T>>()
        {
                @Override
                public SCRATCHPromise<T> apply(SCRATCHOperationResult<T> value)
                {
                    // Success is checked before errors. A result that is neither successful nor
                    // carries errors is treated as cancelled.
                    if (value.isSuccess())
                    {
                        return SCRATCHPromise.resolved(value.getSuccessValue());
                    }
                    else if (value.hasErrors())
                    {
                        return SCRATCHPromise.rejected(SCRATCHCollectionUtils.first(value.getErrors()));
                    }
                    else
                    {
                        return SCRATCHPromise.rejected(SCRATCHCancelledError.sharedInstance());
                    }
                }
            });
    }

    public static SCRATCHPromise<SCRATCHNoContent> promiseFromNoContentFirstOperationResult(SCRATCHObservable<SCRATCHOperationResult<SCRATCHNoContent>> observable, @Nullable SCRATCHSubscriptionManager subscriptionManager)
    {
        SCRATCHPromise<SCRATCHOperationResult<SCRATCHNoContent>> promise;
        if (subscriptionManager != null)
        {
            promise = SCRATCHPromise.fromSingle(observable.first(), subscriptionManager);
        }
        else
        {
            promise = SCRATCHPromise.fromSingle(observable.first());
        }

        return promise.onSuccessReturn(new SCRATCHFunction<SCRATCHOperationResult<SCRATCHNoContent>, SCRATCHPromise<SCRATCHNoContent>>()
        {
                    @Override
                    public SCRATCHPromise<SCRATCHNoContent> apply(SCRATCHOperationResult<SCRATCHNoContent> value)
                    {
                        if (value.isSuccess())
                        {
                            // The result's stored value is ignored on success; the promise
                            // resolves from a fresh no-content single instead.
                            return SCRATCHPromise.fromSingle(SCRATCHObservables.justNoContent());
                        }
                        else if (value.hasErrors())
                        {
                            return SCRATCHPromise.rejected(SCRATCHCollectionUtils.first(value.getErrors()));
                        }
                        else
                        {
                            return SCRATCHPromise.rejected(SCRATCHCancelledError.sharedInstance());
                        }
                    }
                });
    }
}
