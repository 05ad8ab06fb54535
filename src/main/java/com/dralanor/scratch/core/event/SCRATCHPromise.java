/*
 * Turns single-value observables into promises that settle once, with a value or an error, and can
 * be chained. Every subscription is forwarded to an inner subject, which receives the outcome
 * through dispatchSuccess or dispatchError. The factories route an upstream single through a
 * private serial queue with local cancelled and completed flags, so a cancellation and an upstream
 * outcome are handled in queue order. Chaining methods build a new promise and subscribe it to
 * this one, counting down a depth budget; when the budget runs out, the chain hops through the
 * queue from observeOnStrategy. Each promise also carries a describer that renders it and its
 * upstream chain as JSON for debugging.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.debug.SCRATCHDebug;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.operation.SCRATCHCancelledError;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHExecutionQueue;
import com.dralanor.scratch.core.operation.SCRATCHNoContent;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHQueueTaskImpl;
import com.dralanor.scratch.core.operation.SCRATCHSerialQueue;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHPromise<T> extends SCRATCHObservable.SCRATCHSingle<T> implements SCRATCHDebug.Id {

    /**
     * Renders one promise into a JSON node. Each promise holds one, chosen by the factory or
     * chaining method that built it, and describe() delegates to it.
     */
    interface PromiseDescriber {
        void doDescribe(SCRATCHPromise<?> promise, SCRATCHMutableJsonNode node);

        interface WithDebugId extends PromiseDescriber, SCRATCHDebug.Id {
        }
    }

    /**
     * Default number of chained steps that subscribe directly before a chain is routed through a
     * queue; see thenReturnWithDescriber.
     */
    private static final int MAXIMUM_ALLOWED_QUEUE_DEPTH = 10;
    /**
     * When false, a promise that settles replaces its describer's upstream with
     * SETTLED_CHAIN_PROMISE, so describe output stops at settled links and the describer no longer
     * references the upstream promise. Set it to true to keep the whole chain in descriptions.
     */
    public static boolean debugDescribeEntireChain = false;
    /**
     * Shared consumer that ignores errors, so the error branch of onSuccess only re-rejects with
     * the same error.
     */
    private static final SCRATCHConsumer<SCRATCHOperationError> NO_ERROR_CONSUMER = new NoOpConsumer<>();
    /**
     * Marker upstream placed into describers after settlement. In this class it is only ever
     * passed to setUpstreamPromise and is never dispatched.
     */
    private static final SCRATCHPromise<SCRATCHNoContent> SETTLED_CHAIN_PROMISE =
            new SCRATCHPromise<>(new DescribeSettledUpstreamChain(), 1);

    /**
     * Receives a diagnostic message whenever a promise that has already settled is asked to settle
     * again; it can be replaced globally.
     */
    public static SCRATCHPromiseAlreadyCompletedStrategy alreadyCompletedStrategy = new SCRATCHPromiseThrowExceptionWhenAlreadyCompleted();
    /**
     * Supplies both the depth budget given to new promises and the queue that chaining hops
     * through once a budget reaches zero.
     */
    public static SCRATCHPromiseObserveOnQueueStrategy observeOnStrategy = new SCRATCHPromiseObserveOnSynchronousQueueStrategy(MAXIMUM_ALLOWED_QUEUE_DEPTH);

    /**
     * Set once by compareAndSet in either dispatch method, so only the first outcome reaches
     * subscribers.
     */
    private final AtomicBoolean isCompleted = new AtomicBoolean();
    private final AtomicBoolean isCancelled = new AtomicBoolean();
    /**
     * Lowered by every chaining call made on this promise, not once per chain: calling then twice
     * on the same promise uses two units.
     */
    private final AtomicInteger remainingAllowedQueueDepth;
    /**
     * Every subscribe call is forwarded here; the promise itself never emits directly.
     */
    private final SCRATCHBehaviorSubject<T> observableResult;
    /**
     * Created pointing at this promise and cancelled at the end of every dispatch call, duplicates
     * included.
     */
    private final SCRATCHRetainedObjectReference<SCRATCHPromise<T>> selfRetainedReference;
    private PromiseDescriber promiseDescriber;

    /**
     * Converts an observable into a promise of its first value, using a shared converter.
     */
    public static <T> SCRATCHFunction<SCRATCHObservable<T>, SCRATCHPromise<T>> fromFirst() {
        return FirstObservableValueToPromiseConverter.sharedInstance();
    }

    /**
     * Like fromFirst(), but each promise's internal subscription is added to the given manager,
     * through which pending promises can be cancelled.
     */
    public static <T> SCRATCHFunction<SCRATCHObservable<T>, SCRATCHPromise<T>> fromFirst(SCRATCHSubscriptionManager subscriptionManager) {
        return new FirstObservableValueWithSubscriptionManagerToPromiseConverter<>(subscriptionManager);
    }

    /**
     * Promises built by the factories take their depth budget from the current observeOnStrategy.
     */
    private SCRATCHPromise(PromiseDescriber promiseDescriber) {
        this(promiseDescriber, observeOnStrategy.getMaximumAllowedQueueDepth());
    }

    private SCRATCHPromise(PromiseDescriber promiseDescriber, int maxDepth) {
        super(null);
        remainingAllowedQueueDepth = new AtomicInteger(maxDepth);
        observableResult = SCRATCHObservables.behaviorSubject();
        observableResult.setName("promiseInnerResultObservable");
        // The subject's describer wraps this promise's describer, so describing the subject yields
        // the promise's own description.
        observableResult.setAdditionalDescriber(new PromiseDescriberForInnerObservable<>(this, promiseDescriber));
        this.promiseDescriber = promiseDescriber;
        selfRetainedReference = new SCRATCHRetainedObjectReference<>(this);
    }

    @Nonnull
    public static <T> SCRATCHPromise<T> resolved(final T value) {
        // The description records the value itself instead of an upstream chain.
        return from(SCRATCHObservables.just(value), null, new DescribeResolved<>(value));
    }

    @Nonnull
    public static <T> SCRATCHPromise<T> rejected(final SCRATCHOperationError error) {
        return from(SCRATCHObservables.error(error), null, new DescribeRejected<>(error));
    }

    @Nonnull
    public static <T> SCRATCHPromise<T> fromSingle(SCRATCHObservable.SCRATCHSingle<T> single) {
        return fromSingle(single, null);
    }

    @Nonnull
    public static <T> SCRATCHPromise<T> fromSingle(SCRATCHObservable.SCRATCHSingle<T> single, SCRATCHSubscriptionManager singleSubscriptionManager) {
        // A given manager receives this promise's internal subscription, so cancelling it settles
        // a pending promise with SCRATCHCancelledError.
        return from(single, singleSubscriptionManager, describeFromSingle(single));
    }

    @Nonnull
    private static <T> SCRATCHPromise<T> from(SCRATCHObservable.SCRATCHSingle<T> single, @Nullable SCRATCHSubscriptionManager singleSubscriptionManager, PromiseDescriber promiseDescriber) {
        final SCRATCHPromise<T> result = new SCRATCHPromise<>(promiseDescriber);

        // Owns the subscription to single plus the CancelablePromise, and is cancelled after the
        // first outcome so the upstream is released.
        final SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();
        if (singleSubscriptionManager != null) {
            singleSubscriptionManager.add(subscriptionManager);
        }
        // The single's callbacks and the cancel task from CancelablePromise are all added to this
        // one queue, so an outcome and a cancellation are handled in queue order.
        final SCRATCHSerialQueue queue = new SCRATCHSerialQueue(SCRATCHSynchronousQueue.getInstance());
        // Local flags shared by both callbacks and CancelablePromise; they are separate from the
        // promise's own fields.
        final AtomicBoolean isCancelled = new AtomicBoolean();
        final AtomicBoolean isCompleted = new AtomicBoolean();
        single.observeOn(queue).subscribe(subscriptionManager, new SCRATCHConsumer.WithDebugId<T>() {
            @Override
            public void accept(@Nullable T value) {
                // If the cancel task ran first, the promise already holds a cancellation error, so
                // a late value is dropped.
                if (!isCancelled.get()) {
                    // Marked complete before dispatching, so a cancel task that runs afterwards
                    // finds isCompleted set and dispatches no cancellation error over the result.
                    isCompleted.set(true);
                    result.dispatchSuccess(value);
                    subscriptionManager.cancel();
                }
            }

            @Override
            public String getDebugId() {
                return "PromiseSuccess@" + SCRATCHDebug.getDebugId(result);
            }
        }, new SCRATCHConsumer.WithDebugId<SCRATCHOperationError>() {
            @Override
            public void accept(SCRATCHOperationError error) {
                // Same rule as the success branch: an error arriving after cancellation is
                // ignored.
                if (!isCancelled.get()) {
                    isCompleted.set(true);
                    result.dispatchError(error);
                    subscriptionManager.cancel();
                }
            }

            @Override
            public String getDebugId() {
                return "PromiseError@" + SCRATCHDebug.getDebugId(result);
            }
        });

        // Added after subscribing; cancelling subscriptionManager, directly or through the
        // caller's manager, queues the cancel task.
        subscriptionManager.add(new CancelablePromise(queue, isCancelled, isCompleted, result, subscriptionManager));

        return result;
    }

    @Override
    public String getDebugId() {
        return "SCRATCHPromise." + SCRATCHDebug.getDebugId(observableResult);
    }

    @Nonnull
    public SCRATCHPromise<T> onSuccess(final SCRATCHConsumer<T> consumer) {
        // The consumer runs for its side effect; the returned promise carries the same value, and
        // errors pass through unchanged.
        return thenWithDescriber(consumer, NO_ERROR_CONSUMER, new DescribeThenReturn<>(this, "onSuccess", SCRATCHObservable.cleanFunctionName(consumer.toString()), "---"));
    }

    @Nonnull
    public <U> SCRATCHPromise<U> onSuccessReturn(final SCRATCHFunction<T, SCRATCHPromise<U>> function) {
        // The value is replaced by the outcome of the function's promise; errors skip the function
        // and are re-rejected as they are.
        return thenReturnWithDescriber(function, new NoOpRejectedFunction<U>(), new DescribeThenReturn<>(this, "onSuccessReturn", SCRATCHObservable.cleanFunctionName(function.toString()), "---"));
    }

    @Nonnull
    public SCRATCHPromise<T> onError(SCRATCHConsumer<SCRATCHOperationError> consumer) {
        // The consumer only observes the error; the returned promise still rejects with it, and
        // values pass through.
        return thenWithDescriber(new NoOpConsumer<T>(), consumer, new DescribeThenReturn<>(this, "onError", "---", SCRATCHObservable.cleanFunctionName(consumer.toString())));
    }

    @Nonnull
    public SCRATCHPromise<T> onErrorReturn(SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<T>> function) {
        // Recovery point: an error is replaced by the outcome of the function's promise, while
        // values pass through as new resolved promises.
        return thenReturnWithDescriber(new NoOpResolvedFunction<T>(), function, new DescribeThenReturn<>(this, "onErrorReturn", "---", SCRATCHObservable.cleanFunctionName(function.toString())));
    }

    @Nonnull
    public SCRATCHPromise<T> then(final SCRATCHConsumer<T> onSuccess, final SCRATCHConsumer<SCRATCHOperationError> onError) {
        return thenWithDescriber(onSuccess, onError, new DescribeThenReturn<>(this, "then", SCRATCHObservable.cleanFunctionName(onSuccess.toString()), SCRATCHObservable.cleanFunctionName(onError.toString())));
    }

    @Nonnull
    public SCRATCHPromise<T> thenWithDescriber(final SCRATCHConsumer<T> onSuccess, final SCRATCHConsumer<SCRATCHOperationError> onError, PromiseDescriber promiseDescriber) {
        return thenReturnWithDescriber(new SCRATCHFunction.WithDebugId<T, SCRATCHPromise<T>>() {
            @Override
            public SCRATCHPromise<T> apply(T value) {
                onSuccess.accept(value);
                // A fresh resolved promise with the same value keeps the original value flowing
                // downstream.
                return resolved(value);
            }

            @Override
            public String getDebugId() {
                return SCRATCHDebug.getDebugId(onSuccess);
            }
        }, new SCRATCHFunction.WithDebugId<SCRATCHOperationError, SCRATCHPromise<T>>() {
            @Override
            public SCRATCHPromise<T> apply(SCRATCHOperationError value) {
                onError.accept(value);
                // Re-rejecting with the same error keeps the chain failed after the error consumer
                // has run.
                return rejected(value);
            }

            @Override
            public String getDebugId() {
                return SCRATCHDebug.getDebugId(onError);
            }
        }, promiseDescriber);
    }

    @Nonnull
    public <U> SCRATCHPromise<U> thenReturn(SCRATCHFunction<T, SCRATCHPromise<U>> onSuccess, SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<U>> onError) {
        // Whichever function matches the outcome returns a promise, and the returned promise
        // settles as that promise does, so an error can turn into a value and a value into an
        // error.
        return thenReturnWithDescriber(onSuccess, onError,
                new DescribeThenReturn<>(this, "thenReturn", SCRATCHObservable.cleanFunctionName(onSuccess.toString()), SCRATCHObservable.cleanFunctionName(onError.toString())));
    }

    @Nonnull
    private <U> SCRATCHPromise<U> thenReturnWithDescriber(final SCRATCHFunction<T, SCRATCHPromise<U>> onSuccess, final SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<U>> onError, PromiseDescriber promiseDescriber) {
        final SCRATCHPromise<U> result;
        // At zero the new promise gets the full budget from observeOnStrategy. Otherwise this
        // promise's counter is decremented and the new value is shared: with a budget of 10,
        // P0.then leaves P0 at 9 and gives P1 a budget of 9.
        if (remainingAllowedQueueDepth.get() == 0) {
            result = new SCRATCHPromise<>(promiseDescriber);
        } else {
            result = new SCRATCHPromise<>(promiseDescriber, remainingAllowedQueueDepth.decrementAndGet());
        }
        // Holds both the subscription to this promise and the subscription to whichever promise
        // the chosen function returns.
        final SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

        SCRATCHConsumer<T> onSuccessWrapper = new SCRATCHConsumer.WithDebugId<T>() {
            @Override
            public void accept(@Nullable T value) {
                // The promise returned by onSuccess is subscribed on the same manager, and both of
                // its outcomes are forwarded into result.
                onSuccess.apply(value).subscribe(subscriptionManager, new SCRATCHConsumer.WithDebugId<U>() {
                    @Override
                    public void accept(U value) {
                        result.dispatchSuccess(value);
                    }

                    @Override
                    public String getDebugId() {
                        return SCRATCHDebug.getDebugId(result);
                    }
                }, new SCRATCHConsumer.WithDebugId<SCRATCHOperationError>() {
                    @Override
                    public void accept(SCRATCHOperationError error) {
                        result.dispatchError(error);
                    }

                    @Override
                    public String getDebugId() {
                        return "PromiseError@" + SCRATCHDebug.getDebugId(result);
                    }
                });
            }

            @Override
            public String getDebugId() {
                return "PromiseSuccessWrapper@" + SCRATCHDebug.getDebugId(onSuccess);
            }
        };

        SCRATCHConsumer<SCRATCHOperationError> onErrorWrapper = new SCRATCHConsumer.WithDebugId<SCRATCHOperationError>() {
            @Override
            public void accept(SCRATCHOperationError error) {
                // Mirrors the success wrapper: the recovery promise's value resolves result and
                // its error rejects it.
                onError.apply(error).subscribe(subscriptionManager, new SCRATCHConsumer.WithDebugId<U>() {
                    @Override
                    public void accept(U value) {
                        result.dispatchSuccess(value);
                    }

                    @Override
                    public String getDebugId() {
                        return SCRATCHDebug.getDebugId(result);
                    }
                }, new SCRATCHConsumer.WithDebugId<SCRATCHOperationError>() {
                    @Override
                    public void accept(SCRATCHOperationError error) {
                        result.dispatchError(error);
                    }

                    @Override
                    public String getDebugId() {
                        return "PromiseError@" + SCRATCHDebug.getDebugId(result);
                    }
                });
            }

            @Override
            public String getDebugId() {
                return "PromiseError@" + SCRATCHDebug.getDebugId(onError);
            }
        };

        SCRATCHObservable<T> promiseToChain = this;
        // Checked after the decrement above. Continuing the example, P9.then drops P9 to 0, so the
        // subscription goes through the strategy's queue, and P10 starts at 0, so its own then
        // also hops and resets its child to the full budget.
        if (remainingAllowedQueueDepth.get() <= 0) {
            // This is the overridden observeOn, so the hop itself yields a promise built by
            // from().
            promiseToChain = this.observeOn(observeOnStrategy.getQueueToObserveOn());
        }
        promiseToChain.subscribe(subscriptionManager, onSuccessWrapper, onErrorWrapper);
        return result;
    }

    @Nonnull
    public SCRATCHPromise<T> onSettled(final SCRATCHAction action) {
        return thenWithDescriber(new SCRATCHConsumer<T>() {
            @Override
            public void accept(@Nullable T value) {
                action.run();
            }
        }, new SCRATCHConsumer<SCRATCHOperationError>() {
                    @Override
                    public void accept(SCRATCHOperationError error) {
                        action.run();
                    }
                },
                new OnSettledDescriber<>(this, "onSettled", "action", SCRATCHObservable.cleanFunctionName(action.toString())));
    }

    @Nonnull
    public <U> SCRATCHPromise<U> onSettledReturn(final SCRATCHSupplier<SCRATCHPromise<U>> supplier) {
        return thenReturnWithDescriber(new SCRATCHFunction<T, SCRATCHPromise<U>>() {
            @Override
            public SCRATCHPromise<U> apply(@Nullable T value) {
                return supplier.get();
            }
        }, new SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<U>>() {
            @Override
            public SCRATCHPromise<U> apply(SCRATCHOperationError value) {
                return supplier.get();
            }
        }, new OnSettledDescriber<>(this, "onSettledReturn", "supplier", SCRATCHObservable.cleanFunctionName(supplier.toString())));
    }

    /**
     * Settles with a value; only the first call to either dispatch method takes effect.
     */
    protected void dispatchSuccess(T value) {
        // compareAndSet lets exactly one of success, error or cancellation win; later calls go to
        // alreadyCompletedStrategy with the current completion and a description.
        if (!isCompleted.compareAndSet(false, true)) {
            alreadyCompletedStrategy.execute("Promise already completed.\n" + "Completion: " + observableResult.completion + "\n" + "Promise: " + describe());
        } else if (!isCancelled.get()) {
            // Cuts the describer's link to the upstream promise once this promise has settled,
            // unless the full chain is being kept for debugging.
            if (!debugDescribeEntireChain && promiseDescriber instanceof PromiseDescriberWithUpstream) {
                ((PromiseDescriberWithUpstream) promiseDescriber).setUpstreamPromise(SETTLED_CHAIN_PROMISE);
            }
            // The value is emitted before completion, so subscribers get the value first and then
            // the completed signal.
            observableResult.notifyEvent(value);
            observableResult.dispatchOnCompleted();
        }
        // Runs after every call, including rejected duplicates.
        selfRetainedReference.cancel();
    }

    /**
     * Same guard as dispatchSuccess. Cancellation arrives here as a SCRATCHCancelledError, and an
     * error is delivered as onError without a separate completion.
     */
    protected void dispatchError(SCRATCHOperationError e) {
        if (!isCompleted.compareAndSet(false, true)) {
            alreadyCompletedStrategy.execute("Promise is already completed.\n" + "Completion: " + observableResult.completion + "\n" + "Promise: " + describe());
        } else {
            if (!debugDescribeEntireChain && promiseDescriber instanceof PromiseDescriberWithUpstream) {
                ((PromiseDescriberWithUpstream) promiseDescriber).setUpstreamPromise(SETTLED_CHAIN_PROMISE);
            }
            observableResult.dispatchOnError(e);
        }
        selfRetainedReference.cancel();
    }

    @Override
    @Nonnull
    public Token subscribe(Callback<T> callback) {
        // Subscribers attach to the inner subject, which receives the outcome from the dispatch
        // methods.
        return observableResult.subscribe(callback);
    }

    @Override
    public void cleanup() {
        observableResult.cleanup();
    }

    @Override
    @Nonnull
    public Token subscribe(Callback<T> callback, SCRATCHDispatchQueue callbackDispatchQueue) {
        // The given queue applies only to this callback's delivery, through the inner subject's
        // observeOn.
        return observableResult.observeOn(callbackDispatchQueue).subscribe(callback);
    }

    @Override
    public void doDescribe(SCRATCHMutableJsonNode node) {
        // Describes the promise as a plain observable; describe() below uses the promise describer
        // instead.
        node.setString("name", name);
        node.setJsonNode("observableResult", observableResult.describe());
    }

    @Nonnull
    @Override
    public SCRATCHPromise<T> observeOn(@Nonnull SCRATCHExecutionQueue queue) {
        // The superclass operator returns a plain single; re-wrapping it with from() keeps the
        // result a promise whose description links back to this one.
        return from(super.observeOn(queue), null, new DescribeObserveOn<>(this, queue.toString()));
    }

    @Nonnull
    @Override
    public SCRATCHPromise<T> debug(String context, DebugOptions... debugOptions) {
        // Re-wrapped the same way as observeOn, so debug output stays chainable as a promise.
        return from(super.debug(context, debugOptions), null, new DescribeDebug<>(this));
    }

    @Nonnull
    @Override
    public <R> SCRATCHPromise<R> map(@Nonnull SCRATCHFunction<? super T, ? extends R> mapper) {
        // The mapped single becomes a new promise, and its describer records the cleaned mapper
        // name.
        return from(super.map(mapper), null, new DescribeMap<>(this, SCRATCHObservable.cleanFunctionName(mapper.toString())));
    }

    @Nonnull
    @Override
    public SCRATCHPromise<T> describeWith(@Nonnull SCRATCHFunction<SCRATCHObservable<? super T>, SCRATCHJsonNode> describeFunction) {
        // Re-wrapped the same way; the resulting description is produced by describeFunction.
        return from(super.describeWith(describeFunction), null, new DescribeOverrideWithFunction<>(this, describeFunction));
    }

    @Nonnull
    @Override
    public SCRATCHJsonNode describe() {
        // The description comes from promiseDescriber, so it shows how the promise was built and,
        // where linked, its upstream chain.
        SCRATCHMutableJsonNode node = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
        promiseDescriber.doDescribe(this, node);
        return node;
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class FirstObservableValueWithSubscriptionManagerToPromiseConverter<T> implements SCRATCHFunction<SCRATCHObservable<T>, SCRATCHPromise<T>> {
        private final SCRATCHSubscriptionManager subscriptionManager;

        private FirstObservableValueWithSubscriptionManagerToPromiseConverter(SCRATCHSubscriptionManager subscriptionManager) {
            this.subscriptionManager = subscriptionManager;
        }

        @Override
        public SCRATCHPromise<T> apply(SCRATCHObservable<T> observable) {
            // first() narrows the observable to its first value before it is turned into a promise
            // registered with the stored manager.
            return SCRATCHPromise.fromSingle(observable.first(), subscriptionManager);
        }
    }

    @ParametersAreNonnullByDefault
    private static class FirstObservableValueToPromiseConverter<T> implements SCRATCHFunction<SCRATCHObservable<T>, SCRATCHPromise<T>> {
        /**
         * One raw instance serves every type parameter; the unchecked cast is harmless because the
         * converter holds no state and generics are erased.
         */
        private static final FirstObservableValueToPromiseConverter sharedInstance = new FirstObservableValueToPromiseConverter();

        public static <T> SCRATCHFunction<SCRATCHObservable<T>, SCRATCHPromise<T>> sharedInstance() {
            //noinspection unchecked
            return (SCRATCHFunction<SCRATCHObservable<T>, SCRATCHPromise<T>>) sharedInstance;
        }

        @Override
        public SCRATCHPromise<T> apply(SCRATCHObservable<T> observable) {
            return SCRATCHPromise.fromSingle(observable.first());
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class NoOpConsumer<T> implements SCRATCHConsumer<T> {

        @Override
        public void accept(@Nullable T item) {
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class NoOpRejectedFunction<T> implements SCRATCHFunction<SCRATCHOperationError, SCRATCHPromise<T>> {
        @Override
        public SCRATCHPromise<T> apply(SCRATCHOperationError value) {
            // Forwards the error unchanged as a new rejected promise.
            return rejected(value);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class NoOpResolvedFunction<T> implements SCRATCHFunction<T, SCRATCHPromise<T>> {
        @Override
        public SCRATCHPromise<T> apply(T value) {
            // Forwards the value unchanged as a new resolved promise.
            return resolved(value);
        }
    }


    /**
     * Cancellation hook registered in from(), sharing that call's flags, queue, promise and
     * manager.
     */
    private static class CancelablePromise implements SCRATCHCancelable, SCRATCHCancelable.Cleanable {
        private final SCRATCHSerialQueue serialQueue;
        private final AtomicBoolean isCancelled;
        private final AtomicBoolean isCompleted;
        private final SCRATCHPromise result;
        private final SCRATCHSubscriptionManager subscriptionManager;

        public CancelablePromise(SCRATCHSerialQueue serialQueue, AtomicBoolean isCancelled, AtomicBoolean isCompleted, SCRATCHPromise result, SCRATCHSubscriptionManager subscriptionManager) {
            this.serialQueue = serialQueue;
            this.isCancelled = isCancelled;
            this.isCompleted = isCompleted;
            this.result = result;
            this.subscriptionManager = subscriptionManager;
        }

        @Override
        public void cancel() {
            // Queued rather than run inline, so it is ordered with the single's callbacks on the
            // same serial queue.
            serialQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
                @Override
                public void run() {
                    // Set first, so any outcome queued after this task is dropped by the callbacks
                    // in from().
                    CancelablePromise.this.isCancelled.set(true);
                    // If the single already settled the promise, cancelling has no further effect.
                    if (!CancelablePromise.this.isCompleted.get()) {
                        CancelablePromise.this.result.dispatchError(SCRATCHCancelledError.sharedInstance());
                        CancelablePromise.this.subscriptionManager.cancel();
                    }
                }

                @Override
                public String getDebugId() {
                    return "PromiseCancel@" + SCRATCHDebug.getDebugId(CancelablePromise.this.result);
                }
            });
        }

        @Override
        public boolean isReadyToClean() {
            return isCancelled.get() || isCompleted.get();
        }
    }

    @Nonnull
    public final <R> SCRATCHPromise<R> composePromise(@Nonnull SCRATCHPromiseTransformer<? super T, ? extends R> transformer) {
        //noinspection unchecked
        return ((SCRATCHPromiseTransformer<T, R>) transformer).apply(this);
    }

    @Nonnull
    public final <R> R convertPromise(@Nonnull final SCRATCHFunction<? super SCRATCHPromise<T>, ? extends R> converter) {
        // Hands this promise to any converter and returns its result unchanged.
        return converter.apply(this);
    }

    private static PromiseDescriber describeFromSingle(final SCRATCHObservable.SCRATCHSingle<?> upstream) {
        // Describes promises created by fromSingle, including the description of the upstream
        // single.
        return new PromiseDescriber.WithDebugId() {

            @Override
            public void doDescribe(SCRATCHPromise<?> promise, SCRATCHMutableJsonNode node) {
                node.setString("name", "SCRATCHPromise.fromSingle");
                node.setString("completion", "" + promise.observableResult.completion);
                node.setString("resolvedValue", "" + promise.observableResult.getLastResult());
                node.setJsonNode("upstream", upstream.describe());
            }

            @Override
            public String getDebugId() {
                return "PromiseDescriber@" + SCRATCHDebug.getDebugId(upstream);
            }
        };
    }

    /**
     * The upstream is mutable so the dispatch methods can swap in SETTLED_CHAIN_PROMISE after
     * settlement.
     */
    private abstract static class PromiseDescriberWithUpstream<T> implements PromiseDescriber {
        protected SCRATCHPromise<T> upstreamPromise;

        public PromiseDescriberWithUpstream(SCRATCHPromise<T> promise) {
            upstreamPromise = promise;
        }

        public void setUpstreamPromise(SCRATCHPromise<T> upstreamPromise) {
            this.upstreamPromise = upstreamPromise;
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class DescribeObserveOn<T> extends PromiseDescriberWithUpstream {
        private final String queueId;

        public DescribeObserveOn(SCRATCHPromise<T> promise, String queueId) {
            super(promise);
            this.queueId = queueId;
        }

        @Override
        public void doDescribe(SCRATCHPromise promise, SCRATCHMutableJsonNode node) {
            node.setString("name", "SCRATCHPromise.observeOn");
            node.setString("observeOnQueue", queueId);
            node.setString("completion", "" + promise.observableResult.completion);
            node.setString("resolvedValue", "" + promise.observableResult.getLastResult());
            node.setJsonNode("upstreamPromise", upstreamPromise.describe());
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class DescribeDebug<T> extends PromiseDescriberWithUpstream {

        public DescribeDebug(SCRATCHPromise promise) {
            super(promise);
        }

        @Override
        public void doDescribe(SCRATCHPromise promise, SCRATCHMutableJsonNode node) {
            node.setString("name", "SCRATCHPromise.debug");
            node.setString("completion", "" + promise.observableResult.completion);
            node.setString("resolvedValue", "" + promise.observableResult.getLastResult());
            node.setJsonNode("upstreamPromise", upstreamPromise.describe());
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class DescribeMap<T> extends PromiseDescriberWithUpstream {
        private final String functionId;

        public DescribeMap(SCRATCHPromise<T> promise, String functionId) {
            super(promise);
            this.functionId = functionId;
        }

        @Override
        public void doDescribe(SCRATCHPromise promise, SCRATCHMutableJsonNode node) {
            node.setString("name", "SCRATCHPromise.map");
            node.setString("mapFunction", functionId);
            node.setString("completion", "" + promise.observableResult.completion);
            node.setString("resolvedValue", "" + promise.observableResult.getLastResult());
            node.setJsonNode("upstreamPromise", upstreamPromise.describe());
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class DescribeOverrideWithFunction<T> extends PromiseDescriberWithUpstream {
        private final SCRATCHFunction<SCRATCHObservable<? super T>, SCRATCHJsonNode> describeFunction;

        public DescribeOverrideWithFunction(SCRATCHPromise promise, SCRATCHFunction<SCRATCHObservable<? super T>, SCRATCHJsonNode> describeFunction) {
            super(promise);
            this.describeFunction = describeFunction;
        }

        @Override
        public void doDescribe(SCRATCHPromise promise, SCRATCHMutableJsonNode node) {
            // The override function receives the upstream promise, not the one being described;
            // after settlement that may be the settled-chain marker.
            node.setJsonNode("descriptionOverride", describeFunction.apply(upstreamPromise));
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class DescribeResolved<T> implements PromiseDescriber {
        private final T value;

        public DescribeResolved(T value) {
            this.value = value;
        }

        @Override
        public void doDescribe(SCRATCHPromise<?> promise, SCRATCHMutableJsonNode node) {
            node.setString("name", "SCRATCHPromise.resolved");
            // The value captured at creation is written directly, without looking at the inner
            // subject.
            node.setString("resolvedValue", value.toString());
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class DescribeRejected<T> implements PromiseDescriber {
        private final SCRATCHOperationError error;

        public DescribeRejected(SCRATCHOperationError error) {
            this.error = error;
        }

        @Override
        public void doDescribe(SCRATCHPromise<?> promise, SCRATCHMutableJsonNode node) {
            node.setString("name", "SCRATCHPromise.rejected");
            // The error captured at creation is written directly, without looking at the inner
            // subject.
            node.setString("error", error.toString());
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class DescribeThenReturn<T> extends PromiseDescriberWithUpstream {
        private final String name;
        private final String onSuccessId;
        private final String onErrorId;

        public DescribeThenReturn(SCRATCHPromise<T> promise, String name, String onSuccessId, String onErrorId) {
            super(promise);
            this.name = name;
            this.onSuccessId = onSuccessId;
            this.onErrorId = onErrorId;
        }

        @Override
        public void doDescribe(SCRATCHPromise promise, SCRATCHMutableJsonNode node) {
            node.setString("name", "SCRATCHPromise." + name);
            node.setString("onSuccess", onSuccessId);
            node.setString("onError", onErrorId);
            node.setString("completion", "" + promise.observableResult.completion);
            node.setString("resolvedValue", "" + promise.observableResult.getLastResult());
            node.setJsonNode("upstreamPromise", upstreamPromise.describe());
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class OnSettledDescriber<T> extends PromiseDescriberWithUpstream {
        private final String name;
        private final String consumerType;
        private final String consumerDescription;

        public OnSettledDescriber(SCRATCHPromise<T> promise, String name, String consumerType, String consumerDescription) {
            super(promise);
            this.name = name;
            this.consumerType = consumerType;
            this.consumerDescription = consumerDescription;
        }

        @Override
        public void doDescribe(SCRATCHPromise promise, SCRATCHMutableJsonNode node) {
            node.setString("name", "SCRATCHPromise." + name);
            // consumerType is the key under which the action or supplier is recorded.
            node.setString(consumerType, consumerDescription);
            node.setString("completion", "" + promise.observableResult.completion);
            node.setString("resolvedValue", "" + promise.observableResult.getLastResult());
            node.setJsonNode("upstreamPromise", upstreamPromise.describe());
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class PromiseDescriberForInnerObservable<T> implements SCRATCHObservableImpl.ObservableDescriber {
        /**
         * Holds the promise weakly; once it has been collected, describing the inner subject
         * writes nothing.
         */
        private final SCRATCHWeakReference<SCRATCHPromise<T>> weakParent;
        private final PromiseDescriber promiseDescriber;

        public PromiseDescriberForInnerObservable(SCRATCHPromise<T> promise, PromiseDescriber promiseDescriber) {
            this.weakParent = new SCRATCHWeakReference<>(promise);
            this.promiseDescriber = promiseDescriber;
        }

        @Override
        public void doDescribe(SCRATCHMutableJsonNode node) {
            SCRATCHPromise<?> promise = weakParent.get();
            if (promise != null) {
                promiseDescriber.doDescribe(promise, node);
            }
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class DescribeSettledUpstreamChain implements PromiseDescriber {

        @Override
        public void doDescribe(SCRATCHPromise<?> promise, SCRATCHMutableJsonNode node) {
            node.setString("name", "SCRATCHPromise.settledUpstreamChain");
        }
    }
}
