package com.dralanor.scratch.core.event;

import com.dralanor.scratch.SCRATCHDefaultConfigurator;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.dralanor.scratch.core.date.SCRATCHDuration;
import com.dralanor.scratch.core.debug.SCRATCHCallStackService;
import com.dralanor.scratch.core.debug.SCRATCHDebug;
import com.dralanor.scratch.core.event.transformer.SCRATCHShareOperatorTransformer;
import com.dralanor.scratch.core.filter.SCRATCHFilter;
import com.dralanor.scratch.core.json.SCRATCHJsonFactory;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonArray;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.logging.SCRATCHLogLevel;
import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHExecutionQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHQueueTaskImpl;
import com.dralanor.scratch.core.operation.SCRATCHSerialQueue;
import com.dralanor.scratch.core.operation.SCRATCHSynchronousQueue;
import com.dralanor.scratch.core.operation.SCRATCHTimeoutError;
import com.dralanor.scratch.core.timer.SCRATCHMockTimer;
import com.dralanor.scratch.core.timer.SCRATCHRecurringTimer;
import com.dralanor.scratch.core.timer.SCRATCHTimer;
import com.dralanor.scratch.core.timer.SCRATCHTimerCallback;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Subclasses provide every subscribe variant, cleanup and doDescribe. Most operator methods below
 * return a new proxy that talks to this one only through those abstract methods; setName returns
 * this, and so do skip and debounce when given a zero amount.
 */
@FieldsAreNonnullByDefault
public abstract class SCRATCHObservable<T> implements Serializable {
    /**
     * Error sent downstream by first() when an upstream completion reaches its wrapper, and by
     * last() when completion arrives before any value was stored.
     */
    public static final SCRATCHOperationError NO_SUCH_ELEMENT_ERROR = new SCRATCHError(0, "NO_SUCH_ELEMENT_ERROR");

    /**
     * Optional label set through setName. While it is null, getName falls back to the runtime
     * class's simple name, and describe() writes the result under the "name" key.
     */
    @Nullable
    public String name = null;

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    public static class Configuration {
        /**
         * Null until initialize runs; each call to initialize replaces it, and configuration()
         * returns whichever instance is current at that moment.
         */
        @Nullable
        static Configuration sharedInstance;

        /**
         * Stores the services as given. Building one directly does not make it shared; only
         * initialize sets sharedInstance.
         */
        public Configuration(SCRATCHShareOperatorTransformer<?> shareTransformer, SCRATCHJsonFactory jsonFactory,
                              SCRATCHTimer.Factory timerFactory, SCRATCHDateProvider dateProvider,
                              SCRATCHCallStackService callStackService) {
            this.shareTransformer = shareTransformer;
            this.jsonFactory = jsonFactory;
            this.timerFactory = timerFactory;
            this.dateProvider = dateProvider;
            this.callStackService = callStackService;
        }

        /**
         * Creates the shared configuration and returns it. Operators that copied a service when
         * they were built keep the copy after a later initialize, for example the timer factory
         * held by Debounce, Buffer, Sample and timeout().
         */
        public static Configuration initialize(SCRATCHShareOperatorTransformer<?> shareTransformer, SCRATCHJsonFactory jsonFactory,
                                               SCRATCHTimer.Factory timerFactory, SCRATCHDateProvider dateProvider,
                                               SCRATCHCallStackService callStackService) {
            sharedInstance = new Configuration(shareTransformer, jsonFactory, timerFactory, dateProvider, callStackService);
            return sharedInstance;
        }


        /**
         * Transformer applied by share() through compose. It is stored with a wildcard type and
         * cast to the observable's element type where it is used.
         */
        public final SCRATCHShareOperatorTransformer<?> shareTransformer;
        /**
         * Creates the mutable JSON nodes and arrays built by describe() and by the doDescribe
         * overrides.
         */
        public final SCRATCHJsonFactory jsonFactory;
        /**
         * Default timer source for debounce, buffer, sample and timeout when the caller passes no
         * factory.
         */
        public final SCRATCHTimer.Factory timerFactory;
        /**
         * Default clock handed to the recurring timer that Sample builds.
         */
        public final SCRATCHDateProvider dateProvider;
        /**
         * Supplies the call stack that the Debug operator logs when OUTPUT_SUBSCRIPTION_CALL_STACK
         * is requested.
         */
        public final SCRATCHCallStackService callStackService;
    }


    /**
     * Minimal receiver of values. The token passed with each value lets the receiver cancel its
     * own subscription from inside onEvent.
     */
    public interface Callback<T> {
        void onEvent(@Nonnull Token token, T value);

        /**
         * Marker that joins a callback with a debug id, so SCRATCHDebug.getDebugId can label it in
         * logs.
         */
        interface WithDebugId<T> extends Callback<T>, SCRATCHDebug.Id {

        }
    }


    /**
     * Lets a callback replace the token handed out for its subscription. The proxies here store
     * the token they return as their decoratedToken and pass it downstream, so this call must
     * happen before the first lifecycle notification.
     */
    @ParametersAreNonnullByDefault
    public interface SubscriptionTokenDecorator<T> {
        @Nonnull
        Token decorateSubscriptionTokenSynchronous(Token token);
    }

    /**
     * Callback that is also told when the subscription starts, ends normally, or ends with an
     * error. Every wrapper in an operator chain is of this type.
     */
    public interface CallbackWithLifecycle<T> extends Callback<T> {
        void onSubscribe(@Nonnull Token subscriptionToken);

        void onCompleted();

        void onError(@Nonnull SCRATCHOperationError error);
    }


    @FieldsAreNonnullByDefault
    public static class CallbackWithLifecycleAdapter<T> implements CallbackWithLifecycle<T>, SCRATCHDebug.Id {
        private final Callback<T> delegate;

        public CallbackWithLifecycleAdapter(@Nonnull Callback<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onEvent(@Nonnull Token subscriptionToken, T data) {
            delegate.onEvent(subscriptionToken, data);
        }

        @Override
        public void onSubscribe(@Nonnull Token subscriptionToken) {

        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(@Nonnull SCRATCHOperationError error) {

        }

        @Override
        public String getDebugId() {
            return SCRATCHDebug.getDebugId(delegate);
        }
    }

    @Nonnull
    public static <T> CallbackWithLifecycle<T> asCallbackWithLifecycle(@Nonnull Callback<T> callback) {
        if (callback instanceof CallbackWithLifecycle) {
            return (CallbackWithLifecycle<T>) callback;
        } else {
            return new CallbackWithLifecycleAdapter<>(callback);
        }
    }

    /**
     * Flags for debug(). OUTPUT_SUBSCRIPTION_CALL_STACK logs the call stack when each subscriber's
     * wrapper is built. VERBOSE_CALL_STACK keeps library frames and lifts the frame limit in that
     * log. OUTPUT_EVENTS_DURATION logs the time spent in the downstream onEvent.
     */
    public enum DebugOptions {
        OUTPUT_SUBSCRIPTION_CALL_STACK,
        VERBOSE_CALL_STACK,
        OUTPUT_EVENTS_DURATION
    }

    @ParametersAreNonnullByDefault
    public interface Token extends SCRATCHCancelable {
        boolean isCancelled();

        @Deprecated
        void unsubscribe();
    }


    @FieldsAreNonnullByDefault
    protected static class SubscribedOnceCallbackProxy<T> implements CallbackWithLifecycle<T> {
        private final CallbackWithLifecycle<T> delegate;

        protected SubscribedOnceCallbackProxy(@Nonnull CallbackWithLifecycle<T> delegate) {
            this.delegate = delegate;
        }


        @Override
        public void onEvent(@Nonnull Token subscriptionToken, T data) {
            subscriptionToken.cancel();
            delegate.onEvent(subscriptionToken, data);
        }

        @Override
        public void onSubscribe(@Nonnull Token subscriptionToken) {
            delegate.onSubscribe(subscriptionToken);
        }

        @Override
        public void onCompleted() {
            delegate.onCompleted();
        }

        @Override
        public void onError(@Nonnull SCRATCHOperationError error) {
            delegate.onError(error);
        }
    }


    @FieldsAreNonnullByDefault
    public static class WeakCallbackProxy<T> implements CallbackWithLifecycle<T>, SubscriptionTokenDecorator<T> {

        private final SCRATCHWeakReference<CallbackWithLifecycle<T>> weakReference;

        public WeakCallbackProxy(@Nonnull CallbackWithLifecycle<T> delegate) {
            this.weakReference = new SCRATCHWeakReference<>(delegate);
        }


        @Nonnull
        @Override
        public Token decorateSubscriptionTokenSynchronous(@Nonnull Token token) {
            // Decoration is passed on only while the delegate is still reachable and can decorate;
            // otherwise the emitter's token comes back unchanged.
            final CallbackWithLifecycle<T> delegate = weakReference.get();
            if (delegate != null && delegate instanceof SubscriptionTokenDecorator) {
                return ((SubscriptionTokenDecorator<T>) delegate).decorateSubscriptionTokenSynchronous(token);
            }
            return token;
        }

        @Override
        public void onEvent(@Nonnull Token cancelable, T data) {
            final CallbackWithLifecycle<T> delegate = weakReference.get();
            if (delegate == null) {
                cancelable.cancel();
            } else {
                delegate.onEvent(cancelable, data);
            }
        }

        @Override
        public void onSubscribe(@Nonnull Token cancelable) {
            final CallbackWithLifecycle<T> delegate = weakReference.get();
            if (delegate == null) {
                cancelable.cancel();
            } else {
                delegate.onSubscribe(cancelable);
            }
        }

        @Override
        public void onCompleted() {
            final CallbackWithLifecycle<T> delegate = weakReference.get();
            if (delegate != null) {
                delegate.onCompleted();
            }
        }

        @Override
        public void onError(@Nonnull SCRATCHOperationError error) {
            final CallbackWithLifecycle<T> delegate = weakReference.get();
            if (delegate != null) {
                delegate.onError(error);
            }
        }
    }


    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    public static class SingleContractException extends RuntimeException {
        public SingleContractException(String reason) {
            super(reason);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    public static class ParentTokenWrapper implements Token, SCRATCHCancelable.Cleanable {
        /**
         * compareAndSet on this flag lets only the first cancel reach the upstream token, even
         * when cancel is called from several places.
         */
        private final AtomicBoolean isCancelled = new AtomicBoolean();
        /**
         * Weak, so the downstream token does not keep the upstream token reachable by itself.
         */
        private final SCRATCHWeakReference<Token> parentToken;

        public ParentTokenWrapper(Token parentToken) {
            this.parentToken = new SCRATCHWeakReference<>(parentToken);
        }

        @Override
        public void unsubscribe() {
            cancel();
        }

        @Override
        public boolean isCancelled() {
            return isCancelled.get();
        }

        @Override
        public void cancel() {
            if (isCancelled.compareAndSet(false, true)) {
                // The upstream token may already be collected; in that case null is what reaches
                // safeCancel.
                SCRATCHCancelableUtil.safeCancel(parentToken.get());
            }
        }

        /**
         * Ready when the upstream token is gone, or when that token is cleanable and ready itself.
         * A live upstream token that is not cleanable keeps this wrapper from being cleaned,
         * whatever its own cancelled flag says.
         */
        @Override
        public boolean isReadyToClean() {
            final Token parentToken = this.parentToken.get();
            if (parentToken == null) {
                return true;
            }
            if (parentToken instanceof SCRATCHCancelable.Cleanable) {
                return SCRATCHCancelable.Cleanable.class.cast(parentToken).isReadyToClean();
            }
            return false;
        }
    }


    @FieldsAreNonnullByDefault
    public static abstract class ProxyWrappedCallback<INPUT, OUTPUT> implements CallbackWithLifecycle<INPUT>, SubscriptionTokenDecorator<INPUT>, SCRATCHDebug.Id {

        /**
         * Downstream callback. Its element type may differ from the input type, as in map,
         * switchMap and buffer.
         */
        protected final CallbackWithLifecycle<OUTPUT> delegate;

        /**
         * Token given to the downstream. It is null until decoration, and SwitchCallbackWrapper
         * writes it directly instead of going through the usual decoration path.
         */
        protected Token decoratedToken;

        public ProxyWrappedCallback(@Nonnull CallbackWithLifecycle<OUTPUT> delegate) {
            this.delegate = Validate.notNull(delegate);
        }


        @Override
        public void onSubscribe(@Nonnull Token subscriptionToken) {
            validateDecoratedToken();
            delegate.onSubscribe(decoratedToken());
        }

        /**
         * Enforces the ordering rule: a lifecycle call that arrives before decoration fails with
         * IllegalArgumentException instead of forwarding a null token.
         */
        protected void validateDecoratedToken() {
            if(decoratedToken()==null){
                throw new IllegalArgumentException("Decorated token should never be null");
            }
        }

        @Nonnull
        @Override
        public Token decorateSubscriptionTokenSynchronous(@Nonnull Token subscriptionToken) {
            this.decoratedToken = subscriptionToken;
            if (this.delegate instanceof SubscriptionTokenDecorator) {
                ((SubscriptionTokenDecorator<?>) this.delegate).decorateSubscriptionTokenSynchronous(this.decoratedToken);
            }

            return this.decoratedToken;
        }

        /**
         * Operator hook for one value. The delegate comes in as a parameter, and most overrides
         * forward decoratedToken() rather than the upstream token they receive.
         */
        public abstract void onEvent(@Nonnull CallbackWithLifecycle<OUTPUT> delegate, @Nonnull Token subscriptionToken, INPUT data);

        @Override
        public void onEvent(@Nonnull Token subscriptionToken, INPUT data) {
            validateDecoratedToken();
            onEvent(this.delegate, subscriptionToken, data);
        }

        @Override
        public void onCompleted() {
            validateDecoratedToken();
            this.delegate.onCompleted();
        }

        @Override
        public void onError(@Nonnull SCRATCHOperationError error) {
            validateDecoratedToken();
            this.delegate.onError(error);
        }

        /**
         * Null before decoration; code that runs after subscription relies on it being set.
         */
        public Token decoratedToken() {
            return this.decoratedToken;
        }

        @Override
        public String getDebugId() {
            return SCRATCHDebug.getDebugId(delegate);
        }
    }

    @FieldsAreNonnullByDefault
    public static abstract class ProxyWrappedCallbackWithSerialQueue<INPUT, OUTPUT> extends ProxyWrappedCallback<INPUT, OUTPUT> {
        /**
         * Serial queue over the synchronous queue, one per subscriber. A task added while another
         * is running is handled after it, as the serialize() documentation describes.
         */
        protected final SCRATCHSerialQueue serialQueue = new SCRATCHSerialQueue(SCRATCHSynchronousQueue.getInstance());

        public ProxyWrappedCallbackWithSerialQueue(@Nonnull CallbackWithLifecycle<OUTPUT> delegate) {
            super(delegate);
        }

        @Override
        public void onEvent(@Nonnull final Token subscriptionToken, final INPUT data) {
            serialQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
                @Override
                public void run() {
                    executeOnEvent(subscriptionToken, data);
                }
            });
        }

        /**
         * Cancellation is checked when the task runs, not when it was queued, so a cancel made by
         * an earlier task stops this one.
         */
        protected void executeOnEvent(@Nonnull Token subscriptionToken, INPUT data) {
            validateDecoratedToken();
            if (!decoratedToken().isCancelled()) {
                onEvent(this.delegate, subscriptionToken, data);
            }
        }

        /**
         * Final, so completion reaches subclasses only through executeOnCompleted, in queue order
         * after the values queued before it.
         */
        @Override
        public final void onCompleted() {
            serialQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
                @Override
                public void run() {
                    executeOnCompleted();
                }
            });
        }

        protected void executeOnCompleted() {
            validateDecoratedToken();
            if (!decoratedToken().isCancelled()) {
                this.delegate.onCompleted();
            }
        }

        /**
         * Same queueing as completion: an error is handled only after values queued before it.
         */
        @Override
        public final void onError(final SCRATCHOperationError error) {
            serialQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
                @Override
                public void run() {
                    executeOnError(error);
                }
            });
        }

        protected void executeOnError(SCRATCHOperationError error) {
            validateDecoratedToken();
            if (!decoratedToken().isCancelled()) {
                this.delegate.onError(error);
            }
        }
    }

    @FieldsAreNonnullByDefault
    public static class ProxyWrappedCallbackWithSerialQueueEventPassThrough<INOUT> extends ProxyWrappedCallbackWithSerialQueue<INOUT, INOUT> {
        public ProxyWrappedCallbackWithSerialQueueEventPassThrough(@Nonnull CallbackWithLifecycle<INOUT> delegate) {
            super(delegate);
        }

        @Override
        public void onEvent(@Nonnull CallbackWithLifecycle<INOUT> delegate, @Nonnull Token subscriptionToken, INOUT data) {
            delegate.onEvent(subscriptionToken, data);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    public abstract static class SCRATCHSingle<T> extends SCRATCHObservable<T> {
        protected final SCRATCHDispatchQueue defaultDispatchQueue;

        public SCRATCHSingle(@Nullable SCRATCHDispatchQueue defaultDispatchQueue) {
            // SingleWrapper passes null, so its default queue is the synchronous queue.
            this.defaultDispatchQueue = defaultDispatchQueue != null ? defaultDispatchQueue : SCRATCHSynchronousQueue.getInstance();
        }

        @Override
        @Deprecated
        @Nonnull
        public Token subscribeOnce(Callback<T> callback) {
            return subscribeOnce(callback, defaultDispatchQueue);
        }

        @Override
        @Nonnull
        @Deprecated
        public Token subscribeOnce(Callback<T> callback, SCRATCHDispatchQueue dispatchQueue) {
            // The once-proxy cancels the subscription as soon as the value arrives, which fits a
            // single that sends one value.
            return subscribe(new SubscribedOnceCallbackProxy<>(SCRATCHObservable.<T>asCallbackWithLifecycle(callback)), dispatchQueue);
        }

        @Override
        @Deprecated
        @Nonnull
        public Token subscribeWeak(Callback<T> callback) {
            return subscribeWeak(callback, defaultDispatchQueue);
        }

        @Override
        @Deprecated
        @Nonnull
        public Token subscribeWeak(Callback<T> callback, SCRATCHDispatchQueue dispatchQueue) {
            // Weakness here comes from WeakCallbackProxy, not from the subclass.
            return subscribe(new WeakCallbackProxy<>(SCRATCHObservable.<T>asCallbackWithLifecycle(callback)), dispatchQueue);
        }

        @Nonnull
        @Override
        public SCRATCHSingle<T> observeOn(@Nonnull SCRATCHExecutionQueue executionQueue) {
            // Rewrapping keeps the result a SCRATCHSingle. The new SingleWrapper adds a validator
            // on top of the one already inside this chain.
            return new SingleWrapper<>(super.observeOn(executionQueue));
        }

        @Nonnull
        @Override
        public SCRATCHSingle<T> debug(String name, DebugOptions... options) {
            return new SingleWrapper<>(super.debug(name, options));
        }

        @Nonnull
        @Override
        public <R> SCRATCHSingle<R> map(@Nonnull SCRATCHFunction<? super T, ? extends R> func) {
            return new SingleWrapper<>(super.map(func));
        }

        @Nonnull
        @Override
        public SCRATCHSingle<T> describeWith(@Nonnull SCRATCHFunction<SCRATCHObservable<? super T>, SCRATCHJsonNode> describeFunction) {
            return new SingleWrapper<>(super.describeWith(describeFunction));
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    static class SingleWrapper<T> extends SCRATCHSingle<T> {
        private final SCRATCHObservable<T> delegate;

        public SingleWrapper(SCRATCHObservable<T> delegate) {
            super(null);
            this.delegate = delegate;
        }

        @Nonnull
        @Override
        public Token subscribe(Callback<T> callback) {
            // A new validator on every call keeps the value count separate for each subscriber.
            return delegate.subscribe(new SingleEventCallbackValidator<>(callback, delegate));
        }

        @Nonnull
        @Override
        public Token subscribeOnce(Callback<T> callback) {
            return delegate.subscribeOnce(new SingleEventCallbackValidator<>(callback, delegate));
        }

        @Nonnull
        @Override
        public Token subscribeWeak(Callback<T> callback) {
            return delegate.subscribeWeak(new SingleEventCallbackValidator<>(callback, delegate));
        }

        /**
         * Cleanup goes to the wrapped observable.
         */
        @Override
        public void cleanup() {
            delegate.cleanup();
        }

        @Nonnull
        @Override
        public Token subscribe(Callback<T> callback, SCRATCHDispatchQueue dispatchQueue) {
            return delegate.subscribe(new SingleEventCallbackValidator<>(callback, delegate), dispatchQueue);
        }

        @Nonnull
        @Override
        public Token subscribeOnce(Callback<T> callback, SCRATCHDispatchQueue dispatchQueue) {
            return delegate.subscribeOnce(new SingleEventCallbackValidator<>(callback, delegate), dispatchQueue);
        }

        @Nonnull
        @Override
        public Token subscribeWeak(Callback<T> callback, SCRATCHDispatchQueue dispatchQueue) {
            return delegate.subscribeWeak(new SingleEventCallbackValidator<>(callback, delegate), dispatchQueue);
        }

        /**
         * Both describe paths go to the wrapped observable, so the wrapper itself does not appear
         * in descriptions.
         */
        @Nonnull
        @Override
        public SCRATCHJsonNode describe() {
            return delegate.describe();
        }

        @Override
        public void doDescribe(@Nonnull SCRATCHMutableJsonNode root) {
            delegate.doDescribe(root);
        }
    }


    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SingleEventCallbackValidator<T> implements CallbackWithLifecycle<T>, SubscriptionTokenDecorator<T>, SCRATCHDebug.Id {
        private final Callback<T> delegate;
        /**
         * Weak reference to the observable being checked, used only to describe it in messages.
         */
        private final SCRATCHWeakReference<SCRATCHObservable<T>> weakParent;
        /**
         * Values seen so far: 0 before the value, 1 after it. Example: value A, then value B; B
         * finds 1, is logged, throws, and is not forwarded.
         */
        private int valueCallbackCount = 0;

        public SingleEventCallbackValidator(Callback<T> delegate, SCRATCHObservable<T> parent) {
            this.delegate = delegate;
            this.weakParent = new SCRATCHWeakReference<>(parent);
        }

        @Override
        public void onEvent(Token subscriptionToken, @Nullable T data) {
            if (this.valueCallbackCount > 0) {
                // Validate.notNull makes this logging step require that the parent observable is
                // still reachable.
                SCRATCHLogger.log(SCRATCHLogLevel.ERROR, "SingleObservable has already dispatched a value : " + Validate.notNull(this.weakParent.get()).describe().toString());
                throwSingleContractException("SingleObservable has already dispatched a value");
            }
            this.valueCallbackCount++;
            this.delegate.onEvent(subscriptionToken, data);
        }

        @Override
        public void onSubscribe(Token subscriptionToken) {
            // A plain Callback has no onSubscribe, so nothing is forwarded to it.
            if (this.delegate instanceof CallbackWithLifecycle) {
                ((CallbackWithLifecycle<T>) this.delegate).onSubscribe(subscriptionToken);
            }
        }

        @Override
        public void onCompleted() {
            // Completion with a count of 0 breaks the contract; with a count of 1 it is forwarded.
            if (this.valueCallbackCount == 0) {
                SCRATCHLogger.log(SCRATCHLogLevel.ERROR, "SingleObservable is completing without having dispatched a value: " + Validate.notNull(this.weakParent.get()).describe().toString());
                throwSingleContractException("SingleObservable is completing without having dispatched a value");
            }
            if (this.delegate instanceof CallbackWithLifecycle) {
                ((CallbackWithLifecycle<T>) this.delegate).onCompleted();
            }
        }

        @Override
        public void onError(SCRATCHOperationError error) {
            // An error before any value is a valid outcome and is forwarded; only an error after
            // the value is rejected.
            if (this.valueCallbackCount > 0) {
                SCRATCHLogger.log(SCRATCHLogLevel.ERROR, "SingleObservable is completing in error after having dispatched a value : " + error + " observable: " + Validate.notNull(this.weakParent.get()).describe().toString());
                throwSingleContractException("SingleObservable is completing in error after having dispatched a value");
            }

            if (this.delegate instanceof CallbackWithLifecycle) {
                ((CallbackWithLifecycle<T>) this.delegate).onError(error);
            }
        }

        /**
         * Builds the final message. When the parent was collected, the concatenation prints "null"
         * in place of the description.
         */
        private void throwSingleContractException(String message) {
            final SCRATCHObservable<T> parent = weakParent.get();
            throw new SingleContractException(message + " parent observable: " + (parent != null ? parent.describe().toString() : null));
        }

        @Nonnull
        @Override
        public Token decorateSubscriptionTokenSynchronous(Token token) {
            // Decoration is passed through, so a decorating callback inside still sees its token.
            return this.delegate instanceof SubscriptionTokenDecorator ? ((SubscriptionTokenDecorator<T>) this.delegate).decorateSubscriptionTokenSynchronous(token) : token;
        }

        @Override
        public String getDebugId() {
            return SCRATCHDebug.getDebugId(delegate);
        }
    }


    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    public abstract static class SCRATCHObservableProxy<INPUT, OUTPUT> extends SCRATCHObservable<OUTPUT> {
        /**
         * Source of values; cleanup and describing recurse into it.
         */
        protected final SCRATCHObservable<INPUT> upstreamObservable;

        public SCRATCHObservableProxy(SCRATCHObservable<INPUT> upstreamObservable) {
            this.upstreamObservable = upstreamObservable;
        }


        @Nonnull
        @Override
        public Token subscribe(Callback<OUTPUT> callback) {
            // One wrapper per subscription keeps per-subscriber state, such as counters, buffers
            // and timers, apart.
            ProxyWrappedCallback<INPUT, OUTPUT> wrappedCallback = wrapCallback(SCRATCHObservable.<OUTPUT>asCallbackWithLifecycle(callback));
            upstreamObservable.subscribe(wrappedCallback);
            afterSubscribe(wrappedCallback);
            return wrappedCallback.decoratedToken();
        }

        @Nonnull
        @Override
        @Deprecated
        public Token subscribeOnce(Callback<OUTPUT> callback) {
            // The once-proxy sits downstream of the operator wrapper. It cancels the token the
            // operator hands out after the first value that passes the operator, while the
            // upstream gets an ordinary subscription.
            ProxyWrappedCallback<INPUT, OUTPUT> wrappedCallback = wrapCallback(new SubscribedOnceCallbackProxy<>(SCRATCHObservable.<OUTPUT>asCallbackWithLifecycle(callback)));
            upstreamObservable.subscribe(wrappedCallback);
            afterSubscribe(wrappedCallback);
            return wrappedCallback.decoratedToken();
        }

        @Nonnull
        @Override
        @Deprecated
        public Token subscribeWeak(Callback<OUTPUT> callback) {
            ProxyWrappedCallback<INPUT, OUTPUT> wrappedCallback = wrapCallback(SCRATCHObservable.<OUTPUT>asCallbackWithLifecycle(callback));
            // The upstream's subscribeWeak receives the wrapper, while the wrapper holds the
            // caller's callback in a strong field.
            upstreamObservable.subscribeWeak(wrappedCallback);
            afterSubscribe(wrappedCallback);
            return wrappedCallback.decoratedToken();
        }

        @Nonnull
        @Override
        @Deprecated
        public Token subscribe(Callback<OUTPUT> callback, SCRATCHDispatchQueue dispatchQueue) {
            ProxyWrappedCallback<INPUT, OUTPUT> wrappedCallback = wrapCallback(SCRATCHObservable.<OUTPUT>asCallbackWithLifecycle(callback));
            // The dispatch queue is handed to the upstream; the operator wrapper runs wherever the
            // upstream delivers.
            upstreamObservable.subscribe(wrappedCallback, dispatchQueue);
            afterSubscribe(wrappedCallback);
            return wrappedCallback.decoratedToken();
        }

        @Nonnull
        @Override
        @Deprecated
        public Token subscribeOnce(Callback<OUTPUT> callback, SCRATCHDispatchQueue dispatchQueue) {
            ProxyWrappedCallback<INPUT, OUTPUT> wrappedCallback = wrapCallback(new SubscribedOnceCallbackProxy<>(SCRATCHObservable.<OUTPUT>asCallbackWithLifecycle(callback)));
            upstreamObservable.subscribe(wrappedCallback, dispatchQueue);
            afterSubscribe(wrappedCallback);
            return wrappedCallback.decoratedToken();
        }

        @Nonnull
        @Override
        @Deprecated
        public Token subscribeWeak(Callback<OUTPUT> callback, SCRATCHDispatchQueue dispatchQueue) {
            ProxyWrappedCallback<INPUT, OUTPUT> wrappedCallback = wrapCallback(SCRATCHObservable.<OUTPUT>asCallbackWithLifecycle(callback));
            upstreamObservable.subscribeWeak(wrappedCallback, dispatchQueue);
            afterSubscribe(wrappedCallback);
            return wrappedCallback.decoratedToken();
        }

        @Override
        public void cleanup() {
            upstreamObservable.cleanup();
        }

        @Override
        public void doDescribe(@Nonnull SCRATCHMutableJsonNode root) {
            final SCRATCHMutableJsonNode observableJsonNode = SCRATCHObservable.configuration().jsonFactory.newMutableJsonNode();
            upstreamObservable.doDescribe(observableJsonNode);
            root.setJsonNode("observable", observableJsonNode);
        }

        /**
         * Hook that runs after the upstream subscribe has returned and before the token is
         * returned to the caller. DefaultValueOnSubscription uses it to decide on its default
         * value.
         */
        public void afterSubscribe(ProxyWrappedCallback<INPUT, OUTPUT> wrappedCallback) {

        }

        @Nonnull
        public abstract ProxyWrappedCallback<INPUT, OUTPUT> wrapCallback(CallbackWithLifecycle<OUTPUT> callback);
    }


    /**
     * Cleanup all "safe to clean" subscriptions. This will clean upstream observables in the chain too.
     */
    public abstract void cleanup();

    /**
     * Writes this observable's own fields into root. describe() creates the root and sets "name"
     * before calling it.
     */
    public abstract void doDescribe(@Nonnull SCRATCHMutableJsonNode root);

    /**
     * Subscribe to an observable chain. If the subscription is not canceled at some point, it will keep a strong reference
     * to the callback.
     *
     * @param callback: a block to be called back when the observable triggers a callback
     * @return a subscription token that can be used to unsubscribe from the observable chain.
     */
    @Nonnull
    public abstract Token subscribe(@Nonnull Callback<T> callback);

    /**
     * Subscribe to an observable chain. The subscription is canceled once the first event is received.
     *
     * @param callback: a block to be called back when the observable triggers a callback
     * @return a subscription token that can be used to unsubscribe from the observable chain.
     */
    @Deprecated
    @Nonnull
    public abstract Token subscribeOnce(@Nonnull Callback<T> callback);

    @Deprecated
    @Nonnull
    public abstract Token subscribeOnce(@Nonnull Callback<T> callback, @Nonnull SCRATCHDispatchQueue defaultDispatchQueue);

    /**
     * Subscribe to an observable chain but do not hold any reference to the callback block. This way, if a event happens
     * and the block has been deallocated, the observable will clean the subscription automatically. Make sure
     * the observable chain will stay in memory or the block might get deallocated and you'll miss some events.
     *
     * @param callback: a block to be called back when the observable triggers a callback
     * @return a subscription token that can be used to unsubscribe from the observable chain.
     */
    @Deprecated
    @Nonnull
    public abstract Token subscribeWeak(@Nonnull Callback<T> callback);

    @Deprecated
    @Nonnull
    public abstract Token subscribeWeak(@Nonnull Callback<T> callback, @Nonnull SCRATCHDispatchQueue defaultDispatchQueue);

    @Deprecated
    @Nonnull
    public abstract Token subscribe(@Nonnull Callback<T> callback, @Nonnull SCRATCHDispatchQueue dispatchQueue);


    /**
     * Subscribe to an observable chain, the subscription token being added to the given subscription manager.
     */
    public void subscribe(@Nonnull SCRATCHSubscriptionManager subscriptionManager) {
        // The callback ignores values. Its effect is to add the subscription token to the manager
        // at onSubscribe, so the manager holds it.
        subscribe(new SubscribeUsingSubscriptionManager<T>(subscriptionManager));
    }

    /**
     * Values go to onNext; errors and completion are dropped by the base callback's empty
     * handlers.
     */
    public void subscribe(@Nonnull SCRATCHSubscriptionManager subscriptionManager, @Nonnull SCRATCHConsumer<? super T> onNext) {
        subscribe(new SubscribeUsingSubscriptionManagerOnNext<T>(subscriptionManager, onNext));
    }

    /**
     * Adds an error consumer; completion is still dropped.
     */
    public void subscribe(@Nonnull SCRATCHSubscriptionManager subscriptionManager, @Nonnull SCRATCHConsumer<? super T> onNext, @Nonnull SCRATCHConsumer<SCRATCHOperationError> onError) {
        subscribe(new SubscribeUsingSubscriptionManagerOnNextOnError<T>(subscriptionManager, onNext, onError));
    }

    /**
     * Full form: values, errors and completion each go to their own handler.
     */
    public void subscribe(@Nonnull SCRATCHSubscriptionManager subscriptionManager, @Nonnull SCRATCHConsumer<? super T> onNext, @Nonnull SCRATCHConsumer<SCRATCHOperationError> onError, @Nonnull SCRATCHAction onComplete) {
        subscribe(new SubscribeUsingSubscriptionManagerOnNextOnErrorOnComplete<T>(subscriptionManager, onNext, onError, onComplete));
    }

    /**
     * The observer also gets onSubscribe, after the token has been added to the manager.
     */
    public void subscribe(final @Nonnull SCRATCHSubscriptionManager subscriptionManager, final @Nonnull SCRATCHObserver<T> observer) {
        subscribe(new SubscribeUsingSubscriptionManagerObserver<T>(subscriptionManager, observer));
    }

    /**
     * rootParent is held weakly and passed to onNext with each value. Once it has been collected,
     * values are skipped, but the token stays with the manager.
     */
    public <ParentType> void subscribe(@Nonnull SCRATCHSubscriptionManager subscriptionManager, @Nonnull ParentType rootParent, @Nonnull SCRATCHConsumer2<? super T, ParentType> onNext) {
        subscribe(new SubscribeUsingSubscriptionManagerWeakParentOnNext<T, ParentType>(subscriptionManager, rootParent, onNext));
    }

    public <ParentType> void subscribe(@Nonnull SCRATCHSubscriptionManager subscriptionManager, @Nonnull ParentType rootParent, @Nonnull SCRATCHConsumer2<? super T, ParentType> onNext, @Nonnull SCRATCHConsumer<SCRATCHOperationError> onError) {
        subscribe(new SubscribeUsingSubscriptionManagerWeakParentOnNextOnError<T, ParentType>(subscriptionManager, rootParent, onNext, onError));
    }

    public <ParentType> void subscribe(@Nonnull SCRATCHSubscriptionManager subscriptionManager, @Nonnull ParentType rootParent, @Nonnull SCRATCHConsumer2<? super T, ParentType> onNext, @Nonnull SCRATCHConsumer<SCRATCHOperationError> onError, @Nonnull SCRATCHAction onComplete) {
        subscribe(new SubscribeUsingSubscriptionManagerWeakParentOnNextOnErrorOnComplete<T, ParentType>(subscriptionManager, rootParent, onNext, onError, onComplete));
    }

    /**
     * Weak-parent observer form. After the parent is gone only values are skipped; subscription,
     * error and completion still reach the observer.
     */
    public <ParentType> void subscribe(final @Nonnull SCRATCHSubscriptionManager subscriptionManager, final @Nonnull ParentType rootParent, final @Nonnull SCRATCHObserverWithWeakParent<T, ParentType> observer) {
        subscribe(new SubscribeUsingSubscriptionManagerWeakParentObserver<T, ParentType>(subscriptionManager, rootParent, observer));
    }


    /**
     * Each value gets a new child subscription manager, and the previous value's child is
     * cancelled first. Subscriptions made while handling one value therefore end when the next
     * value arrives.
     */
    public void subscribeWithChildSubscriptionManager(@Nonnull SCRATCHSubscriptionManager subscriptionManager, @Nonnull SCRATCHConsumer2<? super T, SCRATCHSubscriptionManager> onNext) {
        subscribe(new SubscribeUsingSubscriptionManagerWithChildSubscriptionManagerOnNext<T>(subscriptionManager, onNext));
    }

    public void subscribeWithChildSubscriptionManager(@Nonnull SCRATCHSubscriptionManager subscriptionManager, @Nonnull SCRATCHConsumer2<? super T, SCRATCHSubscriptionManager> onNext, @Nonnull SCRATCHConsumer<SCRATCHOperationError> onError) {
        subscribe(new SubscribeUsingSubscriptionManagerWithChildSubscriptionManagerOnNextOnError<T>(subscriptionManager, onNext, onError));
    }

    public void subscribeWithChildSubscriptionManager(@Nonnull SCRATCHSubscriptionManager subscriptionManager, @Nonnull SCRATCHConsumer2<? super T, SCRATCHSubscriptionManager> onNext, @Nonnull SCRATCHConsumer<SCRATCHOperationError> onError, @Nonnull SCRATCHAction onComplete) {
        subscribe(new SubscribeUsingSubscriptionManagerWithChildSubscriptionManagerOnNextOnErrorOnComplete<T>(subscriptionManager, onNext, onError, onComplete));
    }

    public void subscribeWithChildSubscriptionManager(final @Nonnull SCRATCHSubscriptionManager subscriptionManager, final @Nonnull SCRATCHObserverWithChildSubscriptionManager<T> observer) {
        subscribe(new SubscribeUsingSubscriptionManagerWithChildSubscriptionManagerObserver<T>(subscriptionManager, observer));
    }


    /**
     * Combines the weak parent with per-value child managers. The child for a value is created,
     * and the previous one cancelled, even when the parent has been collected and the value itself
     * is skipped.
     */
    public <ParentType> void subscribeWithChildSubscriptionManager(@Nonnull SCRATCHSubscriptionManager subscriptionManager, @Nonnull ParentType rootParent, @Nonnull SCRATCHConsumer3<? super T, SCRATCHSubscriptionManager, ParentType> onNext) {
        subscribe(new SubscribeUsingSubscriptionManagerWeakParentWithChildSubscriptionManagerOnNext<T, ParentType>(subscriptionManager, rootParent, onNext));
    }

    public <ParentType> void subscribeWithChildSubscriptionManager(@Nonnull SCRATCHSubscriptionManager subscriptionManager, @Nonnull ParentType rootParent, @Nonnull SCRATCHConsumer3<? super T, SCRATCHSubscriptionManager, ParentType> onNext, @Nonnull SCRATCHConsumer<SCRATCHOperationError> onError) {
        subscribe(new SubscribeUsingSubscriptionManagerWeakParentWithChildSubscriptionManagerOnNextOnError<T, ParentType>(subscriptionManager, rootParent, onNext, onError));
    }

    public <ParentType> void subscribeWithChildSubscriptionManager(@Nonnull SCRATCHSubscriptionManager subscriptionManager, @Nonnull ParentType rootParent, @Nonnull SCRATCHConsumer3<? super T, SCRATCHSubscriptionManager, ParentType> onNext, @Nonnull SCRATCHConsumer<SCRATCHOperationError> onError, @Nonnull SCRATCHAction onComplete) {
        subscribe(new SubscribeUsingSubscriptionManagerWeakParentWithChildSubscriptionManagerOnNextOnErrorOnComplete<T, ParentType>(subscriptionManager, rootParent, onNext, onError, onComplete));
    }

    public <ParentType> void subscribeWithChildSubscriptionManager(final @Nonnull SCRATCHSubscriptionManager subscriptionManager, final @Nonnull ParentType rootParent, final @Nonnull SCRATCHObserverWithChildSubscriptionManagerAndWeakParent<T, ParentType> observer) {
        subscribe(new SubscribeUsingSubscriptionManagerWeakParentWithChildSubscriptionManagerObserver<T, ParentType>(subscriptionManager, rootParent, observer));
    }


    /**
     * @param func: a function used to modify the behavior of the Observable.
     * @return a new Observable
     */
    @Deprecated
    @Nonnull
    public final SCRATCHObservable<T> apply(@Nonnull SCRATCHFunction<T, T> func) {
        // Same as map with an unchanged element type.
        return map(func);
    }


    /**
     * Perform transformations on an observable chain.
     *
     * @param transformer : a transformer capable of doing various operations on SCRATCHObservable
     * @return a new SCRATCHObservable chain
     */
    @Nonnull
    public final <R> SCRATCHObservable<R> compose(@Nonnull final SCRATCHObservableTransformer<? super T, ? extends R> transformer) {
        // The transformer's type parameters are widened by an unchecked cast, and it is applied to
        // this observable.
        return ((SCRATCHObservableTransformer<T, R>) transformer).apply(this);
    }

    /**
     * Convert an observable into another object.
     *
     * @param converter : a converter that will be used to transform the observable into a target object
     * @return the converted object
     */
    @Nonnull
    public final <R> R convert(@Nonnull final SCRATCHFunction<? super SCRATCHObservable<T>, ? extends R> converter) {
        return converter.apply(this);
    }


    /**
     * Buffer the event happening in a smaller time window to a minimum one event per window time frame. Buffered event
     * will be dispatched in a List instance.
     *
     * @param duration : time frame in which the buffering should occur
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<List<T>> buffer(@Nonnull SCRATCHDuration duration) {
        // Uses the timer factory from the shared configuration, read at this call.
        return new Buffer<>(this, duration);
    }


    /**
     * Buffer the event happening in a smaller time window to a minimum one event per window time frame. Buffered event
     * will be dispatched in a List instance.
     *
     * @param duration       : time frame in which the buffering should occur
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<List<T>> buffer(@Nonnull SCRATCHDuration duration, @Nonnull SCRATCHMockTimer.Factory timerFactory) {
        return new Buffer<>(this, duration, timerFactory);
    }


    /**
     * Buffer the event happening in a smaller time window to a minimum one event per window time frame. Buffered event
     * will be dispatched in a List instance.
     * @param timeUnit: time unit of the dispatch timeout
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<List<T>> buffer(long timeout, @Nonnull TimeUnit timeUnit) {
        // Converts the timeout and unit into a duration before building the operator.
        return new Buffer<>(this, SCRATCHDuration.of(timeout, timeUnit));
    }


    /**
     * Coalesces events that occur in close succession. The last event will be dispatched after the timeout delay elapses.
     *
     * @param selector : a function returning a delay accordingly to the given input.
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<T> debounce(@Nonnull SCRATCHFunction<? super T, Long> selector) {
        // The selector picks a delay for each value; Debounce forwards a value at once when its
        // delay is zero or less.
        return new Debounce<>(this, selector);
    }


    /**
     * Coalesces events that occur in close succession. The last event will be dispatched after the timeout delay elapses.
     * All events will be dispatched directly to the observer if the minimum delay is <= 0.
     *
     * @param timeout : the minimum delay between two event
     * @param timeUnit: time unit of the timeout parameter
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<T> debounce(long timeout, @Nonnull TimeUnit timeUnit) {
        // The delay is truncated to whole milliseconds before the check. debounce(1, SECONDS)
        // builds a 1000 ms operator, while debounce(0, SECONDS) or debounce(500, MICROSECONDS)
        // gives 0 and returns this unchanged.
        long delay = timeUnit.toMillis(timeout);
        if (delay <= 0) {
            return this;
        } else {
            return new Debounce<>(this, new Debounce.Selector<T>(delay));
        }
    }

    /**
     * Coalesces events that occur in close succession. The last event will be dispatched after the timeout delay elapses.
     * All events will be dispatched directly to the observer if the minimum delay is <= 0.
     *
     * @param delay : the minimum delay between two event
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<T> debounce(@Nonnull SCRATCHDuration delay) {
        return debounce(delay.toMillis(), TimeUnit.MILLISECONDS);
    }

    /**
     * Coalesces events that occur in close succession. The last event will be dispatched after the timeout delay elapses.
     * All events will be dispatched directly to the observer if the minimum delay is <= 0.
     *
     * @param delayMillis : the minimum delay between two event in milliseconds
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    @Deprecated
    public final SCRATCHObservable<T> debounce(long delayMillis) {
        return debounce(delayMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Filter successive identical values in an observable chain. Identity is determined using "equals".
     * <p>
     * All value emitted by an SCRATCHObservable implementing this method should guarantee proper equality implementation.
     *
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<T> distinctUntilChanged() {
        return new DistinctUntilChanged<>(this);
    }


    /**
     * Filter an observable chain. Element traversing the chain only called back only if the filter pass.
     *
     * @param filter : a filter used the validate element traversing the chain.
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<T> filter(@Nonnull SCRATCHFilter<? super T> filter) {
        // The one predicate instance is shared by the wrappers of every subscriber.
        return new Filter<>(this, filter);
    }


    /**
     * Modify the behavior of a chain. Calls to the result of the function function will be sent down the observable chain.
     *
     * @param func: a function used to modify the behavior of the Observable.
     * @return a new Observable
     */
    @Nonnull
    public <R> SCRATCHObservable<R> map(@Nonnull SCRATCHFunction<? super T, ? extends R> func) {
        // Overridable so SCRATCHSingle can rewrap the result.
        return new Map<>(this, func);
    }


    /**
     * Execute this observable on the specified execution queue.
     *
     * @param executionQueue : the execution queue on which the process should occur.
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public SCRATCHObservable<T> observeOn(@Nonnull SCRATCHExecutionQueue executionQueue) {
        // Overridable for the same reason. ObserveOn makes the queue serial when it is not
        // already.
        return new ObserveOn<>(this, executionQueue);
    }


    /**
     * Synchronize the calls to this observable chain callbacks.
     * <p>
     * IMPORTANT: if an event is triggered in a callback chain while another is going on, the later will be
     * dispatched AFTER the current one is finished. This could result in unexpected behaviors depending
     * on your use case.
     *
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<T> serialize() {
        // Each call creates a new serial queue, which all subscribers of the returned observable
        // share through its ObserveOn.
        return observeOn(new SCRATCHSerialQueue(SCRATCHSynchronousQueue.getInstance()));
    }


    /**
     * Share an observable chain between different callbacks.
     *
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<T> share() {
        // The configured transformer is cast to this element type; what sharing it does is up to
        // that transformer.
        return compose((SCRATCHObservableTransformer<T, T>) configuration().shareTransformer);
    }


    /**
     * Ignore the first "n" emitted events.
     *
     * @param skipCount: number of events to ignore
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<T> skip(int skipCount) {
        // A count of zero or less returns this observable. Otherwise one filter instance is built
        // here and given to every subscriber's wrapper, so any count it keeps is shared by all of
        // them.
        if (skipCount > 0) {
            return filter(new SCRATCHSkipFirstElementsFilter<T>(skipCount));
        }
        return this;
    }

    /**
     * Dispatch the given values on subscription, before the events of this observable.
     *
     * @param defaultValue: values to be dispatched directly
     * @return a new observable with the modifier behavior
     */
    @SafeVarargs
    @Nonnull
    public final SCRATCHObservable<T> startWith(T... defaultValue) {
        // The varargs array is kept as passed, not copied.
        return new StartWith<>(this, defaultValue);
    }

    /**
     * Forward a specific value to the observable callback on subscription. This would not work with {@link #subscribeOnce(Callback, SCRATCHDispatchQueue)}
     * since the value will be seen as the only one needed and callback will be canceled automatically.
     *
     * @param defaultValue: value to be forwarded on observable subscription.
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<T> defaultValueOnSubscription(T defaultValue) {
        // The default is sent only when the upstream forwarded no value during subscribe; see
        // DefaultValueOnSubscription.
        return new DefaultValueOnSubscription<>(this, defaultValue);
    }

    /**
     * Continue an observable chain with the result of another observable that will be produced by
     * applying a function. Limitations: The switchMap operator doesn't run in serial. This way,
     * if a previous observable has been generated but an event is forwarded before that previous
     * observable has completed, the switchMap operator will simply unsubscribe from the previous
     * observable and product a new one. The source observable needs to be serialized by calling
     * the "serialize()" method on it.
     *
     * @param func : convert the result of this observable to another observable to be continued
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final <R> SCRATCHObservable<R> switchMap(@Nonnull SCRATCHFunction<? super T, SCRATCHObservable<R>> func) {
        // Each subscriber gets its own inner subscription and its own serial queue for inner
        // values.
        return new SwitchMap<>(this, func);
    }


    /**
     * Filter the source observable to take the only the first "count" elements.
     *
     * @param count: number of elements to forward along the chain
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<T> take(int count) {
        // A negative count is not rejected here. The first value takes the wrapper's counter below
        // zero and fails its Validate.isTrue check after that value was delivered.
        return new Take<>(this, count);
    }


    /**
     * Filter the source observable to take only the first emitted element. Useful if you want to make sure you only
     * catch 1 event in a debounced chain.
     *
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public SCRATCHSingle<T> first() {
        // The wrapping SingleWrapper validates each subscriber. First sends either one value then
        // completion, or NO_SUCH_ELEMENT_ERROR, and both are valid for a single.
        return new SingleWrapper<>(new First<>(this));
    }

    /**
     * Filter the source observable to take only the last emitted element.
     *
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public SCRATCHSingle<T> last() {
        // Last waits for the upstream completion. It then sends the last stored value and
        // completes, or sends NO_SUCH_ELEMENT_ERROR when no value came.
        return new SingleWrapper<>(new Last<>(this));
    }


    /**
     * Emit the most recent element in the index interval
     *
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<T> sample(long interval, @Nonnull TimeUnit timeUnit) {
        // Uses the shared configuration's timer factory and date provider, read at this call.
        return new Sample<>(this, interval, timeUnit);
    }

    /**
     * Emit the most recent element in the index interval
     *
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<T> sample(long interval, @Nonnull TimeUnit timeUnit, @Nonnull SCRATCHMockTimer.Factory innerTimerFactory, @Nonnull SCRATCHDateProvider innerDateProvider) {
        return new Sample<>(this, interval, timeUnit, innerTimerFactory, innerDateProvider);
    }


    /**
     * Emit the most recent element in the index interval
     *
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<T> sample(@Nonnull SCRATCHDuration interval) {
        // Works in milliseconds: a SCRATCHDuration of 2 seconds becomes sample(2000,
        // MILLISECONDS).
        return sample(interval.toMillis(), TimeUnit.MILLISECONDS);
    }

    /**
     * Emit the most recent element in the index interval
     *
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<T> sample(@Nonnull SCRATCHDuration interval, @Nonnull SCRATCHMockTimer.Factory innerTimerFactory, @Nonnull SCRATCHDateProvider innerDateProvider) {
        return sample(interval.toMillis(), TimeUnit.MILLISECONDS, innerTimerFactory, innerDateProvider);
    }


    /**
     * Call the function {@link SCRATCHConsumer#accept(Object)} on every event.
     * Usefull for debugging.
     *
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<T> doOnEvent(@Nonnull SCRATCHConsumer<T> consumer) {
        // Runs the consumer through map, once per subscriber for each value, and passes the value
        // on unchanged.
        return map(new DoOnEvent<>(consumer));
    }


    /**
     * Take values until the predicate return false.
     * If you wan't the include the last value rejected by the predicate, use {@link #takeWhileAndIncludeLastValue(SCRATCHFunction)} instead.
     *
     * @param predicate filter values until predicate rejects it.
     * @return a new observable with the modifier behavior
     */
    public final @Nonnull SCRATCHObservable<T> takeWhile(@Nonnull SCRATCHFunction<T, Boolean> predicate) {
        // Builds TakeWhile without including the rejected value.
        return new TakeWhile<T>(this, predicate, false);
    }

    /**
     * Take values until the observer returns false.
     *
     * @param observableCondition an observer returning true while we should continue taking values
     * @return a new observable with the modifier behavior
     */
    public final @Nonnull SCRATCHObservable<T> takeWhile(@Nonnull SCRATCHObservable<Boolean> observableCondition) {
        // The condition observable is subscribed once for each subscriber of the result. The
        // stream ends on the condition's first false value or its error, or when the source
        // completes or fails.
        return new TakeWhileWithObservableCondition<T>(this, observableCondition);
    }

    /**
     * Take values until the predicate return false.
     * If you don't wan't the include the last value used in the predicate, use {@link #takeWhile(SCRATCHFunction)} instead.
     * The first value evaluated to false by the predicate will be passed to the following observables.
     *
     * @param predicate filter values until predicate rejects it.
     * @return a new observable with the modifier behavior
     */
    public final @Nonnull SCRATCHObservable<T> takeWhileAndIncludeLastValue(@Nonnull SCRATCHFunction<T, Boolean> predicate) {
        // Same operator with includeLastValue set.
        return new TakeWhile<T>(this, predicate, true);
    }

    /**
     * Take values until the predicate return true.
     * If this function returns true, then the current value will be rejected.
     *
     * @param predicate filter values until predicate rejects it.
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<T> takeUntil(@Nonnull SCRATCHFunction<T, Boolean> predicate) {
        // Inverts the predicate: the first value for which it returns true is dropped, and the
        // stream ends with completion.
        return new TakeWhile<T>(this, new TakeWhile.InvertedPredicate<T>(predicate), false);
    }

    /**
     * Propagate an {@link SCRATCHTimeoutError} if a value is not forwarded after a specific amount of time
     * on this observable is reached. If the observable completes or an error happens before that timer runs
     * out, it will be canceled.
     *
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<T> timeout(SCRATCHDuration delay) {
        // Reads the configured timer factory now. Timeout requires the delay to be at least one
        // millisecond.
        return new Timeout<T>(this, delay, configuration().timerFactory);
    }


    /**
     * If an error occurs in the callback chain, a function returning another SCRATCHObservable<T>
     * will be executed to continue the SCRATCHObservable pipeline.
     *
     * @param errorHandlingFunction: function applied if an error happen in the upstream observable chain.
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<T> onErrorResumeNextWithSelector(SCRATCHFunction<SCRATCHOperationError, SCRATCHObservable<T>> errorHandlingFunction) {
        return new OnErrorResumeNextWithSelector<T>(this, errorHandlingFunction);
    }


    /**
     * If an error occurs in the callback chain, continue the pipeline with the passed SCRATCHObservable.
     *
     * @param observableForResume: the next obervable resumed on event if an error occurs in the upstream observable chain.
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public final SCRATCHObservable<T> onErrorResumeNextWithObservable(SCRATCHObservable<T> observableForResume) {
        // The same resume observable is subscribed for every error of every subscriber.
        return new OnErrorResumeNextWithObservable<T>(this, observableForResume);
    }


    /**
     * Set the name of the observable. Useful for debug purposed.
     *
     * @return this observable
     */
    @Nonnull
    public final SCRATCHObservable<T> setName(@Nonnull String name) {
        // Unlike the operators, this changes and returns this observable, so the name is seen by
        // everyone sharing it.
        this.name = name;
        return this;
    }


    /**
     * Debug an observable. Log calls will be triggered when an event (value, error, completion)
     * occurs.
     *
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public SCRATCHObservable<T> debug(String debugName, DebugOptions... options) {
        return new Debug<T>(this, debugName, options);
    }

    /**
     * Describe an observable, allow developer to override the json generated to describe the observable.
     *
     * @param describeFunction a function that will return a @SCRATCHJsonNode describing the observable
     * @return a new observable with the modifier behavior
     */
    @Nonnull
    public SCRATCHObservable<T> describeWith(@Nonnull SCRATCHFunction<SCRATCHObservable<? super T>, SCRATCHJsonNode> describeFunction) {
        return new DescribeWith<>(this, describeFunction);
    }

    /**
     * Return the name of the observable. By default, it will be the observable class name.
     */
    public String getName() {
        // Debug.doDescribe reads the name field directly instead of calling this.
        return name != null ? name : this.getClass().getSimpleName();
    }

    /**
     * Describe the observable chain.
     */
    @Nonnull
    public SCRATCHJsonNode describe() {
        // Sets "name" before calling doDescribe; operator overrides write "name" again with the
        // same getName value. DescribeWith overrides this method entirely.
        SCRATCHMutableJsonNode root = configuration().jsonFactory.newMutableJsonNode();
        root.setString("name", getName());
        doDescribe(root);
        return root;
    }

    /**
     * Return the shared configuration, applying the default configuration if none was initialized.
     */
    private static Configuration configuration() {
        // Falls back to the default configurator on first use, then requires that it set the
        // shared instance.
        if (Configuration.sharedInstance == null) {
            SCRATCHDefaultConfigurator.apply();
            Validate.notNull(Configuration.sharedInstance);
        }
        return Configuration.sharedInstance;
    }

    /**
     * Strip the "@..." suffix of a default toString() representation.
     */
    @Nonnull
    static String cleanFunctionName(@Nonnull String functionName) {
        // Cuts at the first '@': "com.x.Foo@1a2b" becomes "com.x.Foo", "a@b@c" becomes "a", and a
        // string without '@' is returned unchanged.
        int separatorIndex = functionName.indexOf("@");
        if (separatorIndex == -1) {
            return functionName;
        }
        return functionName.substring(0, separatorIndex);
    }


    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class Timeout<T> extends SCRATCHObservableProxy<T, T> {
        private final SCRATCHDuration timeout;
        private final SCRATCHTimer.Factory innerTimerFactory;

        private Timeout(SCRATCHObservable<T> upstreamObservable, SCRATCHDuration timeout, SCRATCHTimer.Factory innerTimerFactory) {
            super(upstreamObservable);
            // The delay must be at least one whole millisecond; 500 microseconds converts to 0 ms
            // and fails this check.
            Validate.isTrue(timeout.toMillis() > 0);
            this.timeout = timeout;
            this.innerTimerFactory = innerTimerFactory;
        }


        @Nonnull
        @Override
        public ProxyWrappedCallback<T, T> wrapCallback(CallbackWithLifecycle<T> callback) {
            // Each subscriber gets its own timer state.
            return new TimeoutCallbackWrapper<T>(callback, timeout, innerTimerFactory);
        }

        @Override
        public void doDescribe(@Nonnull SCRATCHMutableJsonNode root) {
            root.setString("name", getName());
            root.setString("timeout", timeout.toString());
            super.doDescribe(root);
        }



        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class TimeoutCallbackWrapper<T> extends ProxyWrappedCallbackWithSerialQueueEventPassThrough<T> {
            /**
             * Timer currently pending for this subscription, or null. Swapping before cancelling
             * keeps only the newest timer referenced.
             */
            private final AtomicReference<SCRATCHTimer> timerRef = new AtomicReference<>();
            /**
             * Generation counter. Subscription, each value, completion and error all increment it,
             * and a timer acts only if the count is unchanged since it was scheduled. Example:
             * subscribe sets 1 and schedules timer 1; a value sets 2 and schedules timer 2; if
             * timer 1 still fires, it sees 2 and does nothing.
             */
            private final AtomicInteger eventCount = new AtomicInteger(0);
            private final SCRATCHDuration timeout;
            private final SCRATCHTimer.Factory innerTimerFactory;

            private TimeoutCallbackWrapper(CallbackWithLifecycle<T> callback, SCRATCHDuration delay, SCRATCHTimer.Factory innerTimerFactory) {
                super(callback);
                this.timeout = delay;
                this.innerTimerFactory = innerTimerFactory;
            }

            @Override
            @Nonnull
            public Token decorateSubscriptionTokenSynchronous(Token subscriptionToken) {
                // The downstream gets a TimeoutToken around the upstream token, so a cancel from
                // downstream also queues the removal of the timer.
                return super.decorateSubscriptionTokenSynchronous(new TimeoutToken<>(subscriptionToken, this));
            }

            /**
             * Starts the first timer before announcing the subscription, so the delay counts from
             * subscription; any timer from an earlier subscribe call is cancelled.
             */
            @Override
            public void onSubscribe(Token subscriptionToken) {
                SCRATCHTimer previousTimer;

                final SCRATCHTimer timer = innerTimerFactory.createNew();
                previousTimer = timerRef.getAndSet(timer);
                SCRATCHCancelableUtil.safeCancel(previousTimer);

                final int eventCountForThisSubscription = eventCount.incrementAndGet();
                // The timer is tagged with this subscription's generation and with the upstream
                // token, which is checked for cancellation when it fires.
                timer.schedule(new TimerCallback<>(this, eventCountForThisSubscription, subscriptionToken), timeout.toMillis());

                super.onSubscribe(subscriptionToken);
            }

            /**
             * Runs on the serial queue. It bumps the generation and drops the pending timer before
             * forwarding, so a timer task queued behind this one finds a stale count. It then arms
             * a new timer unless the upstream token was cancelled during delivery.
             */
            @Override
            protected void executeOnEvent(@Nonnull Token subscriptionToken, @Nullable T data) {
                SCRATCHTimer previousTimer;

                final int eventCountForThisSubscription = eventCount.incrementAndGet();
                previousTimer = timerRef.getAndSet(null);
                SCRATCHCancelableUtil.safeCancel(previousTimer);

                // The decorated token is forwarded, so a downstream cancel goes through
                // TimeoutToken.
                super.executeOnEvent(decoratedToken, data);

                // Once the upstream token reports cancelled, no new timer is armed; a downstream
                // cancel reaches that token through TimeoutToken's parent link.
                if (!subscriptionToken.isCancelled()) {
                    final SCRATCHTimer newTimer = innerTimerFactory.createNew();
                    this.timerRef.set(newTimer);
                    newTimer.schedule(new TimerCallback<>(this, eventCountForThisSubscription, subscriptionToken), timeout.toMillis());
                }
            }

            /**
             * Invalidates any pending timer task and forwards completion unless already cancelled.
             * It then cancels the decorated token, which cancels the upstream token and queues the
             * timer cleanup.
             */
            @Override
            protected void executeOnCompleted() {
                SCRATCHTimer timer;

                eventCount.incrementAndGet();
                timer = this.timerRef.getAndSet(null);
                SCRATCHCancelableUtil.safeCancel(timer);

                super.executeOnCompleted();
                this.decoratedToken.cancel();
            }

            /**
             * Same steps as completion. A timeout also reaches the downstream through this method.
             */
            @Override
            protected void executeOnError(SCRATCHOperationError error) {
                SCRATCHTimer timer;

                eventCount.incrementAndGet();
                timer = this.timerRef.getAndSet(null);
                SCRATCHCancelableUtil.safeCancel(timer);

                super.executeOnError(error);
                this.decoratedToken.cancel();
            }


            /**
             * Fires on the timer's schedule and hands the timeout to the wrapper's serial queue.
             * The wrapper is held weakly, so if it has been collected the firing does nothing.
             */
            @FieldsAreNonnullByDefault
            @ParametersAreNonnullByDefault
            private static class TimerCallback<T> implements SCRATCHTimerCallback {
                private final SCRATCHWeakReference<TimeoutCallbackWrapper<T>> weakParent;
                /**
                 * Generation value at scheduling time, compared in executeTimeoutError.
                 */
                private final int eventCountForThisSubscription;
                /**
                 * Upstream token of the subscription; when it is cancelled, the timeout error is
                 * not sent.
                 */
                private final Token subscriptionToken;

                public TimerCallback(TimeoutCallbackWrapper<T> parent, int eventCountForThisSubscription, Token subscriptionToken) {
                    this.weakParent = new SCRATCHWeakReference<>(parent);
                    this.eventCountForThisSubscription = eventCountForThisSubscription;
                    this.subscriptionToken = subscriptionToken;
                }

                @Override
                public void onTimeCompletion() {
                    final TimeoutCallbackWrapper<T> parent = weakParent.get();
                    if (parent != null) {
                        parent.triggerTimeoutError(eventCountForThisSubscription, subscriptionToken);
                    }
                }
            }


            /**
             * ParentTokenWrapper that also tells the wrapper to drop its timer. The parent cancel
             * runs once, but the timer cleanup is queued on every call to cancel.
             */
            @FieldsAreNonnullByDefault
            @ParametersAreNonnullByDefault
            private static class TimeoutToken<T> extends ParentTokenWrapper {
                private final SCRATCHWeakReference<TimeoutCallbackWrapper<T>> weakParent;

                private TimeoutToken(Token parentToken, TimeoutCallbackWrapper<T> parent) {
                    super(parentToken);
                    this.weakParent = new SCRATCHWeakReference<>(parent);
                }

                @Override
                public void cancel() {
                    super.cancel();
                    final TimeoutCallbackWrapper<T> parent = weakParent.get();
                    if (parent != null) {
                        parent.subscriptionCancelled();
                    }
                }
            }

            /**
             * Moves the timeout onto the serial queue, so it is ordered with the values,
             * completion and error of the same subscription.
             */
            private void triggerTimeoutError(final int eventCountForSubscription, final Token subscriptionToken) {
                serialQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
                    @Override
                    public void run() {
                        executeTimeoutError(eventCountForSubscription, subscriptionToken);
                    }
                });
            }

            /**
             * A timeout counts only if no value, completion or error happened since the timer was
             * armed and the upstream token is still live. The timer is then cleared, and the error
             * goes out through executeOnError, which also cancels the decorated token.
             */
            private void executeTimeoutError(int eventCountForSubscription, Token subscriptionToken) {
                if (eventCount.get() == eventCountForSubscription && !subscriptionToken.isCancelled()) {
                    SCRATCHTimer timer = this.timerRef.getAndSet(null);
                    SCRATCHCancelableUtil.safeCancel(timer);
                    executeOnError(SCRATCHTimeoutError.sharedInstance());
                }
            }

            /**
             * Queued rather than run directly, so it takes effect after tasks already queued for
             * this subscription.
             */
            private void subscriptionCancelled() {
                serialQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
                    @Override
                    public void run() {
                        SCRATCHTimer timer = timerRef.getAndSet(null);
                        SCRATCHCancelableUtil.safeCancel(timer);
                    }
                });
            }
        }
    }


    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class TakeWhile<INOUT> extends SCRATCHObservableProxy<INOUT, INOUT> {
        private final SCRATCHFunction<INOUT, Boolean> predicate;
        private final boolean includeLastValue;

        private TakeWhile(SCRATCHObservable<INOUT> upstreamObservable, SCRATCHFunction<INOUT, Boolean> predicate, boolean includeLastValue) {
            super(upstreamObservable);
            this.predicate = predicate;
            this.includeLastValue = includeLastValue;
        }

        @Nonnull
        @Override
        public ProxyWrappedCallback<INOUT, INOUT> wrapCallback(CallbackWithLifecycle<INOUT> callback) {
            return new TakeWhile.CallbackWrapper<>(callback, predicate, includeLastValue);
        }

        @Override
        public void doDescribe(@Nonnull SCRATCHMutableJsonNode root) {
            root.setString("name", getName());
            root.setBoolean("includeLastValue", includeLastValue);
            // The predicate is described by its toString without the '@' suffix.
            root.setString("predicate", cleanFunctionName(predicate.toString()));
            super.doDescribe(root);
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class InvertedPredicate<T> implements SCRATCHFunction<T, Boolean> {
            private final SCRATCHFunction<T, Boolean> predicate;

            public InvertedPredicate(SCRATCHFunction<T, Boolean> predicate) {
                this.predicate = predicate;
            }

            @Nonnull
            @Override
            public Boolean apply(T value) {
                return !predicate.apply(value);
            }
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class CallbackWrapper<INOUT> extends ProxyWrappedCallback<INOUT, INOUT> {

            private final SCRATCHFunction<INOUT, Boolean> predicate;
            private final boolean includeLastValue;

            private CallbackWrapper(CallbackWithLifecycle<INOUT> delegate, SCRATCHFunction<INOUT, Boolean> predicate, boolean includeLastValue) {
                super(delegate);
                this.predicate = predicate;
                this.includeLastValue = includeLastValue;
            }

            @Nonnull
            @Override
            public Token decorateSubscriptionTokenSynchronous(Token subscriptionToken) {
                // The downstream gets a ParentTokenWrapper, so its cancel and its cancelled flag
                // are separate from the upstream token.
                return super.decorateSubscriptionTokenSynchronous(new ParentTokenWrapper(subscriptionToken));
            }

            /**
             * Example with x < 3 on the values 1, 2, 5: 1 and 2 are forwarded. 5 fails the test,
             * so with includeLastValue it is forwarded before completion, otherwise only
             * completion is sent; in both cases the upstream token is cancelled.
             */
            @Override
            public void onEvent(CallbackWithLifecycle<INOUT> delegate, Token subscriptionToken, @Nullable INOUT data) {
                Token decoratedToken = this.decoratedToken();
                final Boolean shouldContinue = predicate.apply(data);
                if (!shouldContinue) {
                    // If the downstream has already cancelled, neither the final value nor
                    // completion is sent, but the upstream token is still cancelled.
                    if (!decoratedToken.isCancelled()) {
                        if (includeLastValue) {
                            delegate.onEvent(decoratedToken, data);
                        }
                        delegate.onCompleted();
                    }
                    // The upstream token is cancelled directly, so the decorated token keeps
                    // reporting not cancelled.
                    subscriptionToken.cancel();
                } else {
                    delegate.onEvent(decoratedToken, data);
                }
            }
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class TakeWhileWithObservableCondition<INOUT> extends SCRATCHObservableProxy<INOUT, INOUT> {
        private final SCRATCHObservable<Boolean> condition;

        private TakeWhileWithObservableCondition(SCRATCHObservable<INOUT> upstreamObservable, SCRATCHObservable<Boolean> condition) {
            super(upstreamObservable);
            this.condition = condition;
        }

        @Nonnull
        @Override
        public ProxyWrappedCallback<INOUT, INOUT> wrapCallback(CallbackWithLifecycle<INOUT> callback) {
            return new CallbackWrapper<>(callback, condition);
        }

        @Override
        public void doDescribe(@Nonnull SCRATCHMutableJsonNode root) {
            root.setString("name", getName());
            // The condition's own description goes under "condition", beside the upstream under
            // "observable".
            final SCRATCHMutableJsonNode node = configuration().jsonFactory.newMutableJsonNode();
            condition.doDescribe(node);
            root.setJsonNode("condition", node);
            super.doDescribe(root);
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class CallbackWrapper<INOUT> extends ProxyWrappedCallback<INOUT, INOUT> {

            private final SCRATCHObservable<Boolean> condition;
            /**
             * Set by the first end-of-stream task; later values and end tasks are ignored.
             */
            private boolean endOfStreamReached;
            /**
             * Records that the condition subscription should be cancelled, for the case where its
             * token arrives later through onSubscribe.
             */
            private boolean cancelledConditionSubscriptionToken;
            @Nullable
            private Token conditionSubscriptionToken;
            /**
             * Orders values and end-of-stream tasks for this subscriber. A value queued before the
             * end task still goes out; values queued after it are dropped.
             */
            private final SCRATCHSerialQueue serialQueue = new SCRATCHSerialQueue(SCRATCHSynchronousQueue.getInstance());

            private CallbackWrapper(CallbackWithLifecycle<INOUT> delegate, SCRATCHObservable<Boolean> condition) {
                super(delegate);
                this.condition = condition;
            }

            @FieldsAreNonnullByDefault
            @ParametersAreNonnullByDefault
            private abstract class CancelConditionSubscriptionToken extends SCRATCHQueueTaskImpl {

                private CancelConditionSubscriptionToken() {
                    super(SCRATCHQueueTask.Priority.NORMAL);
                }

                @Override
                public void run() {
                    if (!endOfStreamReached) {
                        endOfStreamReached = true;
                        cancelConditionSubscriptionToken();
                        internalRun();
                    }
                }

                public abstract void internalRun();
            }


            /**
             * Ends with completion; used both when the condition turns false and when the source
             * completes.
             */
            private void conditionReached() {
                serialQueue.add(new CancelConditionSubscriptionToken() {
                    @Override
                    public void internalRun() {
                        delegate.onCompleted();
                    }
                });
            }

            /**
             * Ends with the given error, which can come from the condition or from the source.
             */
            private void errorReached(final SCRATCHOperationError error) {
                serialQueue.add(new CancelConditionSubscriptionToken() {
                    @Override
                    public void internalRun() {
                        delegate.onError(error);
                    }
                });
            }

            /**
             * Cancelling the decorated token calls subscriptionCancelled, which queues another end
             * task; that task finds endOfStreamReached set and does nothing.
             */
            private void cancelConditionSubscriptionToken() {
                this.cancelledConditionSubscriptionToken = true;
                SCRATCHCancelableUtil.safeCancel(conditionSubscriptionToken);
                SCRATCHCancelableUtil.safeCancel(decoratedToken());
            }

            /**
             * The downstream learns of the subscription before the condition is subscribed, and
             * every subscriber gets its own condition subscription.
             */
            @Override
            public void onSubscribe(Token subscriptionToken) {
                super.onSubscribe(subscriptionToken);
                condition.subscribe(new CallbackWithLifecycle<Boolean>() {
                    @Override
                    public void onSubscribe(@Nonnull Token subscriptionToken) {
                        conditionSubscriptionToken = subscriptionToken;
                        // If the stream ended before the condition's token arrived, the token is
                        // cancelled as soon as it is known.
                        if (cancelledConditionSubscriptionToken) {
                            conditionSubscriptionToken.cancel();
                        }
                    }

                    @Override
                    public void onEvent(@Nonnull Token subscriptionToken, Boolean value) {
                        // Only false ends the stream; true values change nothing, and a null value
                        // fails on unboxing.
                        if (!value) {
                            conditionReached();
                        }
                    }

                    // Completion of the condition leaves the stream running.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(@Nonnull SCRATCHOperationError error) {
                        errorReached(error);
                    }
                });
            }

            @Override
            public void onCompleted() {
                conditionReached();
            }

            @Override
            public void onError(SCRATCHOperationError error) {
                errorReached(error);
            }

            /**
             * The value is queued, and when the task runs it is forwarded with the decorated token
             * only if the stream has not ended and that token is set and live.
             */
            @Override
            public void onEvent(final CallbackWithLifecycle<INOUT> delegate, final Token subscriptionToken, @Nullable final INOUT data) {
                serialQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
                    @Override
                    public void run() {
                        final Token decoratedSubscriptionToken = decoratedToken();
                        if (!endOfStreamReached && decoratedSubscriptionToken != null && !decoratedSubscriptionToken.isCancelled()) {
                            delegate.onEvent(decoratedSubscriptionToken, data);
                        }
                    }
                });
            }

            @Nonnull
            @Override
            public Token decorateSubscriptionTokenSynchronous(Token subscriptionToken) {
                // The downstream gets a TakeWhileToken, whose cancel also ends the condition
                // subscription.
                return super.decorateSubscriptionTokenSynchronous(new TakeWhileToken<>(this, subscriptionToken));
            }

            /**
             * Cancels once: first the upstream token, then, through the weakly held wrapper, the
             * condition subscription. It counts as ready to clean as soon as it is cancelled.
             */
            @FieldsAreNonnullByDefault
            @ParametersAreNonnullByDefault
            private static class TakeWhileToken<INOUT> implements Token, SCRATCHCancelable.Cleanable {
                private final AtomicBoolean isCancelled = new AtomicBoolean();
                private final SCRATCHWeakReference<CallbackWrapper<INOUT>> weakParent;
                private final Token delegateToken;

                private TakeWhileToken(CallbackWrapper<INOUT> parent, Token delegateToken) {
                    this.weakParent = new SCRATCHWeakReference<>(parent);
                    this.delegateToken = delegateToken;
                }

                @Override
                public void cancel() {
                    if (this.isCancelled.compareAndSet(false, true)) {
                        this.delegateToken.cancel();
                        final CallbackWrapper<INOUT> parent = weakParent.get();
                        if (parent != null) {
                            parent.subscriptionCancelled();
                        }
                    }
                }

                @Override
                public boolean isCancelled() {
                    return this.isCancelled.get();
                }

                @Override
                public void unsubscribe() {
                    this.cancel();
                }

                @Override
                public boolean isReadyToClean() {
                    return this.isCancelled.get();
                }
            }

            /**
             * Ends the stream without telling the downstream; the base task still cancels the
             * condition subscription and the decorated token.
             */
            public void subscriptionCancelled() {
                serialQueue.add(new CancelConditionSubscriptionToken() {
                    @Override
                    public void internalRun() {

                    }
                });
            }
        }
    }


    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class Take<INOUT> extends SCRATCHObservableProxy<INOUT, INOUT> {
        private final int remaining;

        private Take(SCRATCHObservable<INOUT> upstreamObservable, int remaining) {
            super(upstreamObservable);
            this.remaining = remaining;
        }

        @Nonnull
        @Override
        public ProxyWrappedCallback<INOUT, INOUT> wrapCallback(CallbackWithLifecycle<INOUT> callback) {
            return new CallbackWrapper<>(callback, remaining);
        }

        @Override
        public void doDescribe(@Nonnull SCRATCHMutableJsonNode root) {
            root.setString("name", getName());
            root.setInt("remaining", remaining);
            super.doDescribe(root);
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class CallbackWrapper<INOUT> extends ProxyWrappedCallback<INOUT, INOUT> {
            /**
             * Per-subscriber countdown, starting at the count given to take().
             */
            private int remaining;

            private CallbackWrapper(CallbackWithLifecycle<INOUT> callback, int remaining) {
                super(callback);
                this.remaining = remaining;
            }

            @Nonnull
            @Override
            public Token decorateSubscriptionTokenSynchronous(Token subscriptionToken) {
                return super.decorateSubscriptionTokenSynchronous(new ParentTokenWrapper(subscriptionToken));
            }

            @Override
            public void onSubscribe(Token subscriptionToken) {
                super.onSubscribe(subscriptionToken);
                // take(0) completes right at subscription, before any value, and cancels the
                // upstream token rather than the decorated one.
                if (remaining == 0) {
                    delegate.onCompleted();
                    subscriptionToken.cancel();
                }
            }

            /**
             * Example take(2) on a, b: a is forwarded and remaining becomes 1. b is forwarded,
             * remaining becomes 0, completion is sent and the upstream token is cancelled. A value
             * delivered after that would take remaining below zero and fail the check.
             */
            @Override
            public void onEvent(final CallbackWithLifecycle<INOUT> delegate, final Token subscriptionToken, @Nullable final INOUT data) {
                Token decoratedSubscriptionToken = decoratedToken();
                delegate.onEvent(decoratedSubscriptionToken, data);
                remaining--;
                Validate.isTrue(remaining >= 0);
                if (remaining == 0) {
                    // Completion is skipped if the downstream cancelled while handling the last
                    // value.
                    if (!decoratedSubscriptionToken.isCancelled()) {
                        delegate.onCompleted();
                    }
                    subscriptionToken.cancel();
                }
            }
        }
    }


    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SwitchMap<INPUT, OUTPUT> extends SCRATCHObservableProxy<INPUT, OUTPUT> {
        private final SCRATCHFunction<? super INPUT, SCRATCHObservable<OUTPUT>> func;

        private SwitchMap(SCRATCHObservable<INPUT> upstreamObservable, SCRATCHFunction<? super INPUT, SCRATCHObservable<OUTPUT>> func) {
            super(upstreamObservable);
            this.func = func;
        }

        @Nonnull
        @Override
        public ProxyWrappedCallback<INPUT, OUTPUT> wrapCallback(CallbackWithLifecycle<OUTPUT> callback) {
            return new MapCallbackWrapper<>(callback, func, this);
        }

        @Override
        public void doDescribe(@Nonnull SCRATCHMutableJsonNode root) {
            root.setString("name", getName());
            root.setString("func", cleanFunctionName(func.toString()));
            super.doDescribe(root);
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class SwitchMapToken<INPUT, OUTPUT> implements SCRATCHObservable.Token, SCRATCHCancelable.Cleanable {
            private final AtomicBoolean isCancelled = new AtomicBoolean();
            private final SCRATCHWeakReference<MapCallbackWrapper<INPUT, OUTPUT>> weakParent;
            private final SCRATCHObservable.Token delegateToken;

            private SwitchMapToken(MapCallbackWrapper<INPUT, OUTPUT> parent, SCRATCHObservable.Token delegateToken) {
                this.weakParent = new SCRATCHWeakReference<>(parent);
                this.delegateToken = delegateToken;
            }

            @Override
            public void cancel() {
                if (this.isCancelled.compareAndSet(false, true)) {
                    this.delegateToken.cancel();
                    final MapCallbackWrapper<INPUT, OUTPUT> parent = weakParent.get();
                    if (parent != null) {
                        parent.subscriptionCancelled();
                    }
                }
            }

            @Override
            public boolean isCancelled() {
                return this.isCancelled.get();
            }

            @Override
            public void unsubscribe() {
                this.cancel();
            }

            @Override
            public boolean isReadyToClean() {
                return this.isCancelled.get();
            }
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class SwitchCallbackWrapper<INPUT, OUTPUT> extends ProxyWrappedCallback<OUTPUT, OUTPUT> {
            private final SCRATCHWeakReference<MapCallbackWrapper<INPUT, OUTPUT>> weakParent;
            /**
             * Outer decorated token. The downstream only ever sees this token, so cancelling it
             * ends the whole switchMap.
             */
            private final SCRATCHObservable.Token mapDecoratedToken;
            @Nullable
            private Token subscriptionToken;

            private SwitchCallbackWrapper(MapCallbackWrapper<INPUT, OUTPUT> parent, SCRATCHObservable.CallbackWithLifecycle<OUTPUT> delegate, Token mapDecoratedToken) {
                super(delegate);
                this.weakParent = new SCRATCHWeakReference<>(parent);
                this.mapDecoratedToken = mapDecoratedToken;
            }

            /**
             * Sets decoratedToken straight to the outer token, so lifecycle checks pass, and
             * returns the inner token unchanged to the inner emitter.
             */
            @Nonnull
            @Override
            public Token decorateSubscriptionTokenSynchronous(Token subscriptionToken) {
                decoratedToken = mapDecoratedToken;
                return subscriptionToken;
            }

            @Override
            public void onEvent(CallbackWithLifecycle<OUTPUT> delegate, Token subscriptionToken, @Nullable OUTPUT data) {
                // Inner values stop once the outer subscription is cancelled.
                if (!mapDecoratedToken.isCancelled()) {
                    delegate.onEvent(mapDecoratedToken, data);
                }
            }

            /**
             * The downstream already got onSubscribe from the outer wrapper, so the inner
             * subscription is only recorded here.
             */
            @Override
            public void onSubscribe(Token subscriptionToken) {
                this.subscriptionToken = subscriptionToken;
            }

            @Override
            public void onCompleted() {
                final MapCallbackWrapper<INPUT, OUTPUT> parent = weakParent.get();
                if (parent != null) {
                    parent.childObservableCompleted();
                }
            }

            @Override
            public void onError(SCRATCHOperationError error) {
                final MapCallbackWrapper<INPUT, OUTPUT> parent = weakParent.get();
                if (parent != null) {
                    parent.childObservableError(error);
                }
            }
        }

        /**
         * Per-subscriber state of switchMap: which inner observable is current, and whether the
         * source and that inner observable have completed.
         */
        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class MapCallbackWrapper<INPUT, OUTPUT> extends ProxyWrappedCallback<INPUT, OUTPUT> {
            private final SCRATCHFunction<? super INPUT, SCRATCHObservable<OUTPUT>> func;
            private final SCRATCHWeakReference<SCRATCHObservable.SwitchMap<INPUT, OUTPUT>> weakParentObservable;
            /**
             * Inner observables are observed on this serial queue, one queue per subscriber.
             */
            private final SCRATCHSerialQueue serialQueue = new SCRATCHSerialQueue(SCRATCHSynchronousQueue.getInstance());
            private boolean upstreamIsCompleted;
            /**
             * Starts true, so a source that completes before sending any value completes the
             * stream at once.
             */
            private boolean childIsCompleted = true;
            /**
             * At most one inner callback is current, which compareAndSet from null enforces.
             */
            private final AtomicReference<SwitchCallbackWrapper<INPUT, OUTPUT>> currentSwitchCallbackWrapper = new AtomicReference<>();
            /**
             * Lets exactly one terminal notification, completion or error, reach the downstream.
             */
            private final AtomicBoolean completedDispatched = new AtomicBoolean();
            @Nullable
            private SCRATCHOperationError streamError;

            private MapCallbackWrapper(CallbackWithLifecycle<OUTPUT> delegate, SCRATCHFunction<? super INPUT, SCRATCHObservable<OUTPUT>> func, SCRATCHObservable.SwitchMap<INPUT, OUTPUT> parent) {
                super(delegate);
                this.func = func;
                this.weakParentObservable = new SCRATCHWeakReference<>(parent);
            }

            @Nonnull
            @Override
            public Token decorateSubscriptionTokenSynchronous(Token subscriptionToken) {
                return super.decorateSubscriptionTokenSynchronous(new SwitchMapToken<>(this, subscriptionToken));
            }

            /**
             * Example: the source emits A, then B. A subscribes func(A); B cancels A's inner
             * subscription and subscribes func(B). childIsCompleted stays false until B's inner
             * observable completes.
             */
            @Override
            public void onEvent(CallbackWithLifecycle<OUTPUT> delegate, Token subscriptionToken, @Nullable INPUT data) {
                // If an inner observable is already registered, remove it and unsubscribe
                detachFromInnerObservable();
                // The inner callback forwards with this wrapper's decorated token and reports its
                // own end back to this wrapper.
                final SwitchCallbackWrapper<INPUT, OUTPUT> innerObservable = new SwitchCallbackWrapper<>(this, delegate, this.decoratedToken());
                // Fails only when another value installed an inner callback between the detach and
                // this check, that is, when onEvent runs concurrently; the message points to
                // serialize().
                if (!currentSwitchCallbackWrapper.compareAndSet(null, innerObservable)) {
                    final SCRATCHObservable.SwitchMap<INPUT, OUTPUT> sourceObservable = weakParentObservable.get();
                    throw new RuntimeException("A race condition has occurred: there already is another registered innerObservable. Try making the `upstream` observable serialized by calling `serialize()` on it. SourceObservable " + (sourceObservable != null ? sourceObservable.describe().toString() : ""));
                }
                // Cleared before subscribing, so a completion from the new inner observable during
                // subscribe sets it back to true.
                childIsCompleted = false;
                final SCRATCHObservable<OUTPUT> processableObservable = func.apply(data);
                // The inner callback is installed before subscribing, so values the inner
                // observable emits during subscribe already reach the downstream.
                processableObservable.observeOn(serialQueue).subscribe(innerObservable);
            }

            /**
             * Completes the downstream only if the current inner observable has completed too.
             */
            @Override
            public void onCompleted() {
                this.upstreamIsCompleted = true;
                this.processObservableLifeCycle();
            }

            /**
             * A source error cancels the current inner subscription before the error is forwarded.
             */
            @Override
            public void onError(SCRATCHOperationError error) {
                this.upstreamIsCompleted = true;
                this.streamError = error;
                detachFromInnerObservable();
                this.processObservableLifeCycle();
            }

            /**
             * getAndSet leaves no current inner, so this method does not cancel the same inner
             * subscription twice. The inner token is still null if the inner observable has not
             * called onSubscribe yet.
             */
            private void detachFromInnerObservable() {
                SwitchCallbackWrapper<INPUT, OUTPUT> oldWrapper = currentSwitchCallbackWrapper.getAndSet(null);
                if (oldWrapper != null) {
                    SCRATCHCancelableUtil.safeCancel(oldWrapper.subscriptionToken);
                }
            }

            private void childObservableCompleted() {
                this.childIsCompleted = true;
                this.processObservableLifeCycle();
            }

            private void childObservableError(SCRATCHOperationError error) {
                this.streamError = error;
                this.processObservableLifeCycle();
            }

            /**
             * An error wins: with streamError set, the error goes out; otherwise completion needs
             * both flags. Example: the source completes while B's inner observable is live, and
             * nothing happens; when B completes, completion is sent once. After either,
             * subscriptionCancelled ends the outer and inner subscriptions.
             */
            private void processObservableLifeCycle() {
                if (this.streamError != null) {
                    if (this.completedDispatched.compareAndSet(false, true)) {
                        // super.onError is the base forwarding, not this class's override.
                        super.onError(streamError);
                        subscriptionCancelled();
                    }
                } else if (this.upstreamIsCompleted && this.childIsCompleted) {
                    if (this.completedDispatched.compareAndSet(false, true)) {
                        super.onCompleted();
                        subscriptionCancelled();
                    }
                }
            }


            /**
             * Cancels the outer decorated token, which cancels the upstream token, then the
             * current inner subscription.
             */
            public void subscriptionCancelled() {
                SCRATCHCancelableUtil.safeCancel(this.decoratedToken());
                detachFromInnerObservable();
            }
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class StartWith<INOUT> extends SCRATCHObservableProxy<INOUT, INOUT> {
        /**
         * Shared by every subscriber's wrapper.
         */
        private final INOUT[] values;

        @SafeVarargs
        private StartWith(SCRATCHObservable<INOUT> upstreamObservable, INOUT... values) {
            super(upstreamObservable);
            this.values = values;
        }

        @Nonnull
        @Override
        public ProxyWrappedCallback<INOUT, INOUT> wrapCallback(CallbackWithLifecycle<INOUT> callback) {
            return new CallbackWrapper<>(callback, values);
        }


        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class CallbackWrapper<INOUT> extends ProxyWrappedCallback<INOUT, INOUT> {
            private final INOUT[] values;

            @SafeVarargs
            private CallbackWrapper(CallbackWithLifecycle<INOUT> callback, INOUT... values) {
                super(callback);
                this.values = values;
            }

            @Override
            public void onSubscribe(Token subscriptionToken) {
                // The subscription is announced first, so the downstream has its token before the
                // start values arrive.
                super.onSubscribe(subscriptionToken);
                Token decoratedSubscriptionToken = decoratedToken();
                for (INOUT value : values) {
                    // Checked before each value: if the downstream cancels while handling the
                    // first value, the rest are skipped.
                    if (decoratedSubscriptionToken.isCancelled()) {
                        break;
                    }
                    delegate.onEvent(decoratedSubscriptionToken, value);
                }
            }

            @Override
            public void onEvent(CallbackWithLifecycle<INOUT> delegate, Token subscriptionToken, @Nullable INOUT data) {
                delegate.onEvent(decoratedToken(), data);
            }
        }

        /**
         * Example: startWith("a", "b") writes valuesCount 2 and values [{"[0]": "a"}, {"[1]":
         * "b"}] before the upstream node.
         */
        @Override
        public void doDescribe(@Nonnull SCRATCHMutableJsonNode root) {
            root.setString("name", getName());
            root.setInt("valuesCount", this.values.length);

            final SCRATCHMutableJsonArray jsArray = configuration().jsonFactory.newMutableJsonArray();
            int i = 0;
            for (INOUT value : this.values) {
                final SCRATCHMutableJsonNode childNode = configuration().jsonFactory.newMutableJsonNode();
                childNode.setString("[" + i + "]", value.toString());
                jsArray.addNode(childNode);
                i++;
            }
            root.setJsonArray("values", jsArray);

            super.doDescribe(root);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class DefaultValueOnSubscription<INOUT> extends SCRATCHObservableProxy<INOUT, INOUT> {
        @Nullable
        private final INOUT defaultValue;

        private DefaultValueOnSubscription(SCRATCHObservable<INOUT> upstreamObservable, @Nullable INOUT defaultValue) {
            super(upstreamObservable);
            this.defaultValue = defaultValue;
        }

        /**
         * Runs after the upstream subscribe returned; the cast holds because wrapCallback builds
         * this wrapper type.
         */
        @Override
        public void afterSubscribe(ProxyWrappedCallback<INOUT, INOUT> callback) {
            super.afterSubscribe(callback);
            ((DefaultValueOnSubscription.CallbackWrapper<INOUT>) callback).dispatchDefaultValueAfterSubscription();
        }

        @Nonnull
        @Override
        public ProxyWrappedCallback<INOUT, INOUT> wrapCallback(CallbackWithLifecycle<INOUT> callback) {
            return new DefaultValueOnSubscription.CallbackWrapper<>(callback, defaultValue);
        }

        @Override
        public void doDescribe(@Nonnull SCRATCHMutableJsonNode root) {
            root.setString("name", getName());
            root.setString("defaultValue", String.valueOf(defaultValue));
            super.doDescribe(root);
        }

        /**
         * Values and the default-value check run on one serial queue, so the check sees every
         * value queued before it.
         */
        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class CallbackWrapper<INOUT> extends ProxyWrappedCallback<INOUT, INOUT> {

            /**
             * Number of values forwarded so far; the default-value task reads and decrements it.
             */
            private final AtomicInteger dispatchedValueCount = new AtomicInteger();
            private final SCRATCHSerialQueue serialQueue = new SCRATCHSerialQueue(SCRATCHSynchronousQueue.getInstance());
            @Nullable
            private final INOUT defaultValue;

            private CallbackWrapper(CallbackWithLifecycle<INOUT> delegate, @Nullable INOUT defaultValue) {
                super(delegate);
                this.defaultValue = defaultValue;
            }

            @Override
            public void onEvent(final CallbackWithLifecycle<INOUT> delegate, final Token subscriptionToken, @Nullable final INOUT data) {
                serialQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
                    @Override
                    public void run() {
                        if (!subscriptionToken.isCancelled()) {
                            dispatchedValueCount.incrementAndGet();
                            delegate.onEvent(subscriptionToken, data);
                        }
                    }
                });
            }

            /**
             * Example: the upstream forwards X during subscribe, so the count is 1 and the task
             * skips the default. With no value the count is 0 and the default goes out, provided
             * the decorated token is set and not cancelled.
             */
            public void dispatchDefaultValueAfterSubscription() {
                serialQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
                    @Override
                    public void run() {
                        Token decoratedSubscriptionToken = decoratedToken();
                        if (dispatchedValueCount.getAndDecrement() == 0 && decoratedSubscriptionToken != null && !decoratedSubscriptionToken.isCancelled()) {
                            delegate.onEvent(decoratedSubscriptionToken, defaultValue);
                        }
                    }
                });
            }
        }
    }


    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class Sample<INOUT> extends SCRATCHObservableProxy<INOUT, INOUT> {
        private final long interval;
        private final TimeUnit timeUnit;
        private final SCRATCHTimer.Factory innerTimerFactory;
        private final SCRATCHDateProvider innerDateProvider;

        private Sample(SCRATCHObservable<INOUT> upstreamObservable, long interval, TimeUnit timeUnit) {
            // Reads the timer factory and date provider from the shared configuration.
            this(upstreamObservable, interval, timeUnit, configuration().timerFactory, configuration().dateProvider);
        }

        private Sample(SCRATCHObservable<INOUT> upstreamObservable, long interval, TimeUnit timeUnit, SCRATCHTimer.Factory innerTimerFactory, SCRATCHDateProvider innerDateProvider) {
            super(upstreamObservable);
            this.interval = interval;
            this.timeUnit = timeUnit;
            this.innerTimerFactory = innerTimerFactory;
            this.innerDateProvider = innerDateProvider;
        }

        @Nonnull
        @Override
        public ProxyWrappedCallback<INOUT, INOUT> wrapCallback(CallbackWithLifecycle<INOUT> callback) {
            return new Sample.CallbackWrapper<>(callback, interval, timeUnit, innerTimerFactory, innerDateProvider);
        }

        @Override
        public void doDescribe(@Nonnull SCRATCHMutableJsonNode root) {
            root.setString("name", getName());
            root.setLong("interval", interval);
            root.setString("unit", timeUnit.toString());
            super.doDescribe(root);
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class CallbackWrapper<INOUT> extends ProxyWrappedCallbackWithSerialQueueEventPassThrough<INOUT> {
            /**
             * Recurring timer built at decoration and scheduled at onSubscribe.
             */
            private final AtomicReference<SCRATCHTimer> timerRef = new AtomicReference<>();
            /**
             * Latest value not yet sampled, or null when none is pending; a null upstream value
             * looks like no value and is not emitted.
             */
            private final AtomicReference<INOUT> nextValue = new AtomicReference<>();
            private final long interval;
            private final TimeUnit timeUnit;
            private final SCRATCHTimer.Factory innerTimerFactory;
            private final SCRATCHDateProvider innerDateProvider;


            private CallbackWrapper(CallbackWithLifecycle<INOUT> delegate, long interval, TimeUnit timeUnit, SCRATCHTimer.Factory innerTimerFactory, SCRATCHDateProvider innerDateProvider) {
                super(delegate);
                this.interval = interval;
                this.timeUnit = timeUnit;
                this.innerTimerFactory = innerTimerFactory;
                this.innerDateProvider = innerDateProvider;
            }

            @Nonnull
            @Override
            public Token decorateSubscriptionTokenSynchronous(Token subscriptionToken) {
                // The timer is created here so that the SampleTokenWrapper can own it and stop it
                // on cancel.
                SCRATCHRecurringTimer newTimer = new SCRATCHRecurringTimer(innerTimerFactory, innerDateProvider);
                this.timerRef.getAndSet(newTimer);
                return super.decorateSubscriptionTokenSynchronous(new Sample.CallbackWrapper.SampleTokenWrapper(subscriptionToken, newTimer));
            }

            @Override
            public void onSubscribe(Token subscriptionToken) {
                super.onSubscribe(subscriptionToken);

                SCRATCHTimer timer = this.timerRef.get();
                // Ticks use the interval in milliseconds; sample(2, SECONDS), for example,
                // schedules 2000 ms. The callback keeps the decorated token for forwarding.
                timer.schedule(new TimerCallback<INOUT>(this, this.nextValue, this.decoratedToken()), this.timeUnit.toMillis(interval));
            }

            /**
             * Overrides the queued path: values are only stored. Example: a, b and c within one
             * interval give only c at the next tick.
             */
            @Override
            public void onEvent(Token subscriptionToken, @Nullable INOUT data) {
                nextValue.set(data);
            }


            /**
             * Sends a sampled value through the inherited serial-queue path, which drops it once
             * the decorated token is cancelled.
             */
            public void onSampledEvent(Token subscriptionToken, @Nullable INOUT data) {
                super.onEvent(subscriptionToken, data);
            }

            @FieldsAreNonnullByDefault
            @ParametersAreNonnullByDefault
            private static class TimerCallback<INOUT> implements SCRATCHTimerCallback {
                /**
                 * The wrapper is held weakly, so a pending timer does not keep it reachable; the
                 * value holder is shared with the wrapper.
                 */
                private final SCRATCHWeakReference<CallbackWrapper<INOUT>> weakParent;
                private final AtomicReference<INOUT> nextValue;
                private final Token decoratedToken;

                private TimerCallback(CallbackWrapper<INOUT> parent, AtomicReference<INOUT> nextValue, Token decoratedToken) {
                    this.weakParent = new SCRATCHWeakReference<>(parent);
                    this.nextValue = nextValue;
                    this.decoratedToken = decoratedToken;
                }

                @Override
                public void onTimeCompletion() {
                    // getAndSet(null) consumes the value, so the next tick emits only something
                    // newer.
                    final INOUT currentNextValue = this.nextValue.getAndSet(null);
                    if (currentNextValue != null) {
                        final CallbackWrapper<INOUT> parent = this.weakParent.get();
                        if (parent != null) {
                            parent.onSampledEvent(this.decoratedToken, currentNextValue);
                        }
                    }
                }
            }


            /**
             * Stops the recurring timer before cancelling the upstream token. The timer is
             * cancelled on every call, the upstream token only on the first.
             */
            @FieldsAreNonnullByDefault
            @ParametersAreNonnullByDefault
            public static class SampleTokenWrapper extends ParentTokenWrapper {
                private final SCRATCHTimer timer;

                private SampleTokenWrapper(Token parentToken, SCRATCHTimer timer) {
                    super(parentToken);
                    this.timer = timer;
                }

                @Override
                public void cancel() {
                    this.timer.cancel();
                    super.cancel();
                }
            }
        }
    }

    /**
     * Decorated token of the resume operators. Its first cancel cancels the upstream token and,
     * through the weakly held wrapper, any fallback subscription.
     */
    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class OnErrorResumeNextToken<T> implements Token, SCRATCHCancelable.Cleanable {
        private final AtomicBoolean isCancelled = new AtomicBoolean();
        private final SCRATCHWeakReference<OnErrorResumeNextCallbackWrapper<T>> weakParent;
        private final Token delegateToken;

        private OnErrorResumeNextToken(OnErrorResumeNextCallbackWrapper<T> parent, Token delegateToken) {
            this.weakParent = new SCRATCHWeakReference<>(parent);
            this.delegateToken = delegateToken;
        }

        @Override
        public void cancel() {
            if (this.isCancelled.compareAndSet(false, true)) {
                this.delegateToken.cancel();
                final OnErrorResumeNextCallbackWrapper<T> parent = weakParent.get();
                if (parent != null) {
                    parent.subscriptionCancelled();
                }
            }
        }

        @Override
        public boolean isCancelled() {
            return this.isCancelled.get();
        }

        @Override
        public void unsubscribe() {
            this.cancel();
        }

        @Override
        public boolean isReadyToClean() {
            return this.isCancelled.get();
        }
    }


    /**
     * Ignores the error and returns the same fallback observable every time.
     */
    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    public static class OnErrorResumeNextWithObservableHandlingFunction<T> implements SCRATCHFunction<SCRATCHOperationError, SCRATCHObservable<T>> {

        private final SCRATCHObservable<T> observableForResume;

        public OnErrorResumeNextWithObservableHandlingFunction(SCRATCHObservable<T> observableForResume) {
            this.observableForResume = observableForResume;
        }

        @Override
        public SCRATCHObservable<T> apply(SCRATCHOperationError param) {
            return observableForResume;
        }
    }

    /**
     * Continues with one fixed fallback observable after an upstream error.
     */
    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class OnErrorResumeNextWithObservable<T> extends SCRATCHObservableProxy<T, T> {
        private final SCRATCHObservable<T> observableToUseForResume;

        private OnErrorResumeNextWithObservable(SCRATCHObservable<T> upstreamObservable, SCRATCHObservable<T> observableToUseForResume) {
            super(upstreamObservable);
            this.observableToUseForResume = observableToUseForResume;
        }

        @Nonnull
        @Override
        public ProxyWrappedCallback<T, T> wrapCallback(CallbackWithLifecycle<T> callback) {
            return new OnErrorResumeNextCallbackWrapper<>(callback, new OnErrorResumeNextWithObservableHandlingFunction<T>(observableToUseForResume));
        }

        @Override
        public void doDescribe(@Nonnull SCRATCHMutableJsonNode root) {
            root.setString("name", getName());
            // The fallback is described with describe(), so its node includes its name.
            root.setJsonNode("observableToUseForResume", observableToUseForResume.describe());
            super.doDescribe(root);
        }
    }

    /**
     * Continues with an observable that a function chooses from the error.
     */
    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class OnErrorResumeNextWithSelector<T> extends SCRATCHObservableProxy<T, T> {
        private final SCRATCHFunction<SCRATCHOperationError, SCRATCHObservable<T>> errorHandlingFunction;

        private OnErrorResumeNextWithSelector(SCRATCHObservable<T> upstreamObservable, SCRATCHFunction<SCRATCHOperationError, SCRATCHObservable<T>> errorHandlingFunction) {
            super(upstreamObservable);
            this.errorHandlingFunction = errorHandlingFunction;
        }

        @Nonnull
        @Override
        public ProxyWrappedCallback<T, T> wrapCallback(CallbackWithLifecycle<T> callback) {
            return new OnErrorResumeNextCallbackWrapper<>(callback, errorHandlingFunction);
        }

        @Override
        public void doDescribe(@Nonnull SCRATCHMutableJsonNode root) {
            root.setString("name", getName());
            // The function is described by its raw toString, including the '@' suffix.
            root.setString("errorHandlingFunction", errorHandlingFunction.toString());
            super.doDescribe(root);
        }
    }

    /**
     * On an upstream error, subscribes the fallback through its own subscription manager and
     * forwards the fallback's values, error and completion downstream with the outer decorated
     * token. The upstream error itself is not forwarded.
     */
    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class OnErrorResumeNextCallbackWrapper<T> extends ProxyWrappedCallback<T, T> {
        private final SCRATCHFunction<SCRATCHOperationError, SCRATCHObservable<T>> errorHandlingFunction;
        /**
         * Holds the fallback subscriptions. Each upstream error adds one more, and the manager is
         * cancelled when the decorated token is cancelled.
         */
        private final SCRATCHSubscriptionManager subscriptionManager = new SCRATCHSubscriptionManager();

        private OnErrorResumeNextCallbackWrapper(CallbackWithLifecycle<T> delegate, SCRATCHFunction<SCRATCHOperationError, SCRATCHObservable<T>> errorHandlingFunction) {
            super(delegate);
            this.errorHandlingFunction = errorHandlingFunction;
        }

        /**
         * Forwards with the decorated token, so a downstream cancel also reaches the fallback
         * subscription.
         */
        @Override
        public void onEvent(CallbackWithLifecycle<T> delegate, Token subscriptionToken, @Nullable T data) {
            delegate.onEvent(decoratedToken, data);
        }

        @Nonnull
        @Override
        public Token decorateSubscriptionTokenSynchronous(Token subscriptionToken) {
            return super.decorateSubscriptionTokenSynchronous(new OnErrorResumeNextToken<>(this, subscriptionToken));
        }

        @Override
        public void onError(SCRATCHOperationError error) {
            // Errors from the fallback go straight downstream and are not fed back into the
            // selector.
            SCRATCHObservable<T> observable = this.errorHandlingFunction.apply(error);
            observable.subscribe(subscriptionManager, new SCRATCHConsumer<T>() {
                @Override
                public void accept(T data) {
                    delegate.onEvent(decoratedToken, data);
                }
            }, new SCRATCHConsumer<SCRATCHOperationError>() {
                @Override
                public void accept(SCRATCHOperationError error) {
                    delegate.onError(error);
                }
            }, new SCRATCHAction() {
                @Override
                public void run() {
                    delegate.onCompleted();
                }
            });
        }

        private void subscriptionCancelled() {
            this.subscriptionManager.cancel();
        }
    }


    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class Debounce<T> extends SCRATCHObservableProxy<T, T> {
        private final SCRATCHFunction<? super T, Long> selector;
        private final SCRATCHTimer.Factory innerTimerFactory;

        /**
         * Reads the configured timer factory when the operator is built.
         */
        private Debounce(SCRATCHObservable<T> upstreamObservable, SCRATCHFunction<? super T, Long> selector) {
            this(upstreamObservable, selector, configuration().timerFactory);
        }

        private Debounce(SCRATCHObservable<T> upstreamObservable, SCRATCHFunction<? super T, Long> selector, SCRATCHTimer.Factory innerTimerFactory) {
            super(upstreamObservable);
            this.selector = selector;
            this.innerTimerFactory = innerTimerFactory;
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class Selector<T> implements SCRATCHFunction<T, Long> {
            private final long timeoutInMilliseconds;

            public Selector(long timeoutInMilliseconds) {
                this.timeoutInMilliseconds = timeoutInMilliseconds;
            }

            @Nonnull
            @Override
            public Long apply(@Nullable T data) {
                return timeoutInMilliseconds;
            }

            @Nonnull
            @Override
            public String toString() {
                return Long.toString(timeoutInMilliseconds);
            }
        }

        @Nonnull
        @Override
        public ProxyWrappedCallback<T, T> wrapCallback(CallbackWithLifecycle<T> callback) {
            return new Debounce.CallbackWrapper<>(callback, selector, innerTimerFactory);
        }

        @Override
        public void doDescribe(@Nonnull SCRATCHMutableJsonNode root) {
            root.setString("name", getName());
            root.setString("debounceInterval", selector.toString());
            super.doDescribe(root);
        }


        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class CallbackWrapper<T> extends ProxyWrappedCallbackWithSerialQueueEventPassThrough<T> {
            private final SCRATCHFunction<? super T, Long> selector;
            /**
             * Pending timer, or null when nothing is waiting.
             */
            private final AtomicReference<SCRATCHTimer> timerRef = new AtomicReference<>();
            private final SCRATCHTimer.Factory innerTimerFactory;

            private CallbackWrapper(CallbackWithLifecycle<T> delegate, SCRATCHFunction<? super T, Long> selector, SCRATCHTimer.Factory innerTimerFactory) {
                super(delegate);
                this.selector = selector;
                this.innerTimerFactory = innerTimerFactory;
            }

            @Nonnull
            @Override
            public Token decorateSubscriptionTokenSynchronous(Token subscriptionToken) {
                // The downstream gets a token whose cancel drops the pending timer before
                // cancelling upstream.
                return super.decorateSubscriptionTokenSynchronous(new Debounce.CallbackWrapper.DebounceParentTokenWrapper<>(subscriptionToken, this));
            }

            /**
             * Runs on the calling thread rather than the serial queue; only forwarding goes
             * through the queue. Example with 300 ms: a at 0 arms a timer; b at 100 cancels it and
             * arms another; with no more values, b goes out at about 400.
             */
            @Override
            public void onEvent(Token subscriptionToken, @Nullable T data) {
                final SCRATCHTimer previousTimer;
                Token decoratedSubscriptionToken = decoratedToken();
                // The selector result is unboxed for the comparison, so the selector must not
                // return null.
                Long timeout = selector.apply(data);
                if (timeout > 0) {
                    SCRATCHTimer timer = innerTimerFactory.createNew();
                    previousTimer = timerRef.getAndSet(timer);
                    SCRATCHCancelableUtil.safeCancel(previousTimer);
                    timer.schedule(new TimerCallback<>(this, decoratedSubscriptionToken, data, timer), timeout);
                } else {
                    previousTimer = timerRef.getAndSet(null);
                    SCRATCHCancelableUtil.safeCancel(previousTimer);
                    super.onEvent(subscriptionToken, data);
                }
            }

            /**
             * Forwards through the serial queue, then clears timerRef only if it still holds the
             * timer that fired, so a timer armed by a newer value stays referenced.
             */
            public void onTimeCompletion(Token subscriptionToken, @Nullable T data, SCRATCHTimer timer) {
                super.onEvent(subscriptionToken, data);
                timerRef.compareAndSet(timer, null);
            }


            @FieldsAreNonnullByDefault
            @ParametersAreNonnullByDefault
            private static class TimerCallback<T> implements SCRATCHTimerCallback {
                /**
                 * Strong reference: the wrapper stays reachable at least until the timer fires.
                 */
                private final CallbackWrapper<T> strongParent;
                /**
                 * Weak reference to the timer this callback belongs to. If that timer is gone,
                 * null is passed on, and the compareAndSet then matches only an empty timerRef.
                 */
                private final SCRATCHWeakReference<SCRATCHTimer> weakParentTimer;
                private final Token decoratedToken;
                @Nullable
                private final T eventData;


                private TimerCallback(CallbackWrapper<T> parent, Token decoratedToken, @Nullable T eventData, SCRATCHTimer timerToTrack) {
                    this.strongParent = parent;
                    this.weakParentTimer = new SCRATCHWeakReference<>(timerToTrack);
                    this.decoratedToken = decoratedToken;
                    this.eventData = eventData;
                }

                @Override
                public void onTimeCompletion() {
                    strongParent.onTimeCompletion(decoratedToken, eventData, weakParentTimer.get());
                }
            }

            /**
             * Cancels the pending timer on every call to cancel, then runs the ParentTokenWrapper
             * cancel, which reaches upstream only once.
             */
            @FieldsAreNonnullByDefault
            @ParametersAreNonnullByDefault
            private static class DebounceParentTokenWrapper<T> extends ParentTokenWrapper {
                private final SCRATCHWeakReference<Debounce.CallbackWrapper<T>> weakParent;

                public DebounceParentTokenWrapper(Token parentToken, Debounce.CallbackWrapper<T> parent) {
                    super(parentToken);
                    this.weakParent = new SCRATCHWeakReference<>(parent);
                }

                @Override
                public void cancel() {
                    final Debounce.CallbackWrapper<T> parent = weakParent.get();
                    if (parent != null) {
                        SCRATCHCancelableUtil.safeCancel(parent.timerRef.getAndSet(null));
                    }
                    super.cancel();
                }
            }
        }
    }


    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class DistinctUntilChanged<T> extends SCRATCHObservableProxy<T, T> {
        private DistinctUntilChanged(SCRATCHObservable<T> upstreamObservable) {
            super(upstreamObservable);
        }

        @Nonnull
        @Override
        public ProxyWrappedCallback<T, T> wrapCallback(CallbackWithLifecycle<T> callback) {
            return new CallbackWrapper<>(callback);
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class CallbackWrapper<T> extends ProxyWrappedCallback<T, T> {
            /**
             * Last forwarded value; null before the first one.
             */
            @Nullable
            private T lastResult;

            private CallbackWrapper(CallbackWithLifecycle<T> callback) {
                super(callback);
            }

            /**
             * Example: null, 1, 1, 2, null, null forwards 1, 2, null. A null with nothing
             * forwarded yet is dropped, and after a null has been forwarded the branches treat the
             * state as empty again, so the second null is dropped too.
             */
            @Override
            public void onEvent(CallbackWithLifecycle<T> delegate, Token subscriptionToken, @Nullable T data) {
                if (lastResult == null && data != null) {
                    triggerCallback(delegate, data);
                } else if (lastResult != null) {
                    // Arrays are rejected because equals on them compares identity. The check runs
                    // when the previously forwarded value is an Object[], so the first array goes
                    // through and the next value fails.
                    if (lastResult instanceof Object[]) {
                        throw new RuntimeException("distinctUntilChanged() is not supported on Object[] (j2js limitation)");
                    }
                    if (!lastResult.equals(data)) {
                        triggerCallback(delegate, data);
                    }
                }
            }

            private void triggerCallback(Callback<T> delegate, @Nullable T data) {
                this.lastResult = data;
                delegate.onEvent(decoratedToken(), data);
            }
        }
    }


    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class Filter<T> extends SCRATCHObservableProxy<T, T> {
        private final SCRATCHFilter<? super T> predicate;

        private Filter(SCRATCHObservable<T> upstreamObservable, SCRATCHFilter<? super T> predicate) {
            super(upstreamObservable);
            this.predicate = predicate;
        }

        @Nonnull
        @Override
        public ProxyWrappedCallback<T, T> wrapCallback(CallbackWithLifecycle<T> callback) {
            return new CallbackWrapper<>(callback, predicate);
        }

        @Override
        public void doDescribe(@Nonnull SCRATCHMutableJsonNode root) {
            root.setString("name", getName());
            root.setString("filter", cleanFunctionName(predicate.toString()));
            super.doDescribe(root);
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class CallbackWrapper<T> extends ProxyWrappedCallback<T, T> {
            private final SCRATCHFilter<? super T> predicate;

            private CallbackWrapper(CallbackWithLifecycle<T> delegate, SCRATCHFilter<? super T> predicate) {
                super(delegate);
                this.predicate = predicate;
            }

            @Override
            public void onEvent(CallbackWithLifecycle<T> delegate, Token subscriptionToken, @Nullable T data) {
                if (predicate.passesFilter(data)) {
                    delegate.onEvent(decoratedToken(), data);
                }
            }
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class First<INOUT> extends SCRATCHObservableProxy<INOUT, INOUT> {
        private First(SCRATCHObservable<INOUT> upstreamObservable) {
            super(upstreamObservable);
        }

        @Nonnull
        @Override
        public ProxyWrappedCallback<INOUT, INOUT> wrapCallback(CallbackWithLifecycle<INOUT> callback) {
            return new First.CallbackWrapper<>(callback);
        }


        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class CallbackWrapper<INOUT> extends ProxyWrappedCallback<INOUT, INOUT> {
            private CallbackWrapper(CallbackWithLifecycle<INOUT> delegate) {
                super(delegate);
            }

            @Nonnull
            @Override
            public Token decorateSubscriptionTokenSynchronous(Token subscriptionToken) {
                return super.decorateSubscriptionTokenSynchronous(new ParentTokenWrapper(subscriptionToken));
            }

            @Override
            public void onCompleted() {
                delegate.onError(NO_SUCH_ELEMENT_ERROR);
            }

            @Override
            public void onEvent(CallbackWithLifecycle<INOUT> delegate, Token subscriptionToken, @Nullable INOUT data) {
                // The upstream is told to stop before the delegate runs.
                subscriptionToken.cancel();
                Token decoratedSubscriptionToken = decoratedToken();
                delegate.onEvent(decoratedSubscriptionToken, data);
                // Completion is skipped when the delegate cancelled while handling the value.
                if (!decoratedSubscriptionToken.isCancelled()) {
                    delegate.onCompleted();
                }
            }
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class Last<INOUT> extends SCRATCHObservableProxy<INOUT, INOUT> {
        private Last(SCRATCHObservable<INOUT> upstreamObservable) {
            super(upstreamObservable);
        }

        @Nonnull
        @Override
        public ProxyWrappedCallback<INOUT, INOUT> wrapCallback(CallbackWithLifecycle<INOUT> callback) {
            return new CallbackWrapper<>(callback);
        }


        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class CallbackWrapper<INOUT> extends ProxyWrappedCallback<INOUT, INOUT> {
            @Nullable
            private INOUT lastValue;
            /**
             * Also serves as the flag for having seen a value, so a last value of null is still
             * sent.
             */
            @Nullable
            private Token subscriptionToken;

            private CallbackWrapper(CallbackWithLifecycle<INOUT> delegate) {
                super(delegate);
            }

            @Nonnull
            @Override
            public Token decorateSubscriptionTokenSynchronous(Token subscriptionToken) {
                return super.decorateSubscriptionTokenSynchronous(new ParentTokenWrapper(subscriptionToken));
            }

            @Override
            public void onEvent(CallbackWithLifecycle<INOUT> delegate, Token subscriptionToken, @Nullable INOUT data) {
                this.subscriptionToken = subscriptionToken;
                this.lastValue = data;
            }

            /**
             * Example: a, null, completion sends null and then completion; completion alone sends
             * NO_SUCH_ELEMENT_ERROR.
             */
            @Override
            public void onCompleted() {
                if (subscriptionToken != null) {
                    Token decoratedSubscriptionToken = decoratedToken();
                    delegate.onEvent(decoratedSubscriptionToken, lastValue);
                    if (!decoratedSubscriptionToken.isCancelled()) {
                        super.onCompleted();
                    }
                } else {
                    delegate.onError(NO_SUCH_ELEMENT_ERROR);
                }
            }
        }
    }


    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class Map<INPUT, OUTPUT> extends SCRATCHObservableProxy<INPUT, OUTPUT> {
        private final SCRATCHFunction<? super INPUT, ? extends OUTPUT> func;

        private Map(SCRATCHObservable<INPUT> upstreamObservable, SCRATCHFunction<? super INPUT, ? extends OUTPUT> func) {
            super(upstreamObservable);
            this.func = func;
        }

        @Nonnull
        @Override
        public ProxyWrappedCallback<INPUT, OUTPUT> wrapCallback(CallbackWithLifecycle<OUTPUT> callback) {
            return new Map.CallbackWrapper<>(callback, func);
        }

        @Override
        public void doDescribe(@Nonnull SCRATCHMutableJsonNode root) {
            root.setString("name", getName());
            root.setString("func", cleanFunctionName(func.toString()));
            super.doDescribe(root);
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class CallbackWrapper<INPUT, OUTPUT> extends ProxyWrappedCallback<INPUT, OUTPUT> {
            private final SCRATCHFunction<? super INPUT, ? extends OUTPUT> func;

            private CallbackWrapper(CallbackWithLifecycle<OUTPUT> delegate, SCRATCHFunction<? super INPUT, ? extends OUTPUT> func) {
                super(delegate);
                this.func = func;
            }


            /**
             * Keeps the base decoration: the upstream token itself becomes the decorated token, so
             * a downstream cancel acts on it directly.
             */
            @Nonnull
            @Override
            public Token decorateSubscriptionTokenSynchronous(Token subscriptionToken) {
                return super.decorateSubscriptionTokenSynchronous(subscriptionToken);
            }

            @Override
            public void onEvent(CallbackWithLifecycle<OUTPUT> delegate, Token subscriptionToken, @Nullable INPUT data) {
                Token decoratedSubscriptionToken = decoratedToken();
                OUTPUT result = func.apply(data);
                delegate.onEvent(decoratedSubscriptionToken, result);
            }
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class ObserveOn<INOUT> extends SCRATCHObservableProxy<INOUT, INOUT> {
        private final SCRATCHExecutionQueue queue;

        private ObserveOn(SCRATCHObservable<INOUT> upstreamObservable, SCRATCHExecutionQueue queue) {
            super(upstreamObservable);
            // A non-serial queue is wrapped so tasks keep their order; the one queue is shared by
            // every subscriber of this operator.
            this.queue = SCRATCHSerialQueue.wrapExecutionQueueIfNotSerial(queue);
        }

        @Nonnull
        @Override
        public ProxyWrappedCallback<INOUT, INOUT> wrapCallback(CallbackWithLifecycle<INOUT> callback) {
            return new ObserveOn.CallbackWrapper<>(callback, queue);
        }

        @Override
        public void doDescribe(@Nonnull SCRATCHMutableJsonNode root) {
            root.setString("name", getName());
            root.setString("executionQueue", cleanFunctionName(queue.toString()));
            super.doDescribe(root);
        }


        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class CallbackWrapper<INOUT> extends ProxyWrappedCallback<INOUT, INOUT> {
            private final SCRATCHExecutionQueue queue;

            private CallbackWrapper(CallbackWithLifecycle<INOUT> delegate, SCRATCHExecutionQueue queue) {
                super(delegate);
                this.queue = queue;
            }

            @Override
            public void onEvent(CallbackWithLifecycle<INOUT> delegate, Token subscriptionToken, @Nullable INOUT data) {
                // The decorated token is captured when the task is queued.
                this.queue.add(new OnEventQueueTask<>(delegate, decoratedToken(), data));
            }

            /**
             * Completion and errors are queued behind earlier values rather than delivered ahead
             * of them.
             */
            @Override
            public void onCompleted() {
                this.queue.add(new OnCompletedQueueTask<>(delegate, decoratedToken()));
            }

            @Override
            public void onError(SCRATCHOperationError error) {
                this.queue.add(new OnErrorQueueTask<>(delegate, decoratedToken(), error));
            }


            @Nonnull
            @Override
            public Token decorateSubscriptionTokenSynchronous(Token subscriptionToken) {
                return super.decorateSubscriptionTokenSynchronous(new ParentTokenWrapper(subscriptionToken));
            }


            /**
             * Checks the token when it runs, so values still queued when the downstream cancels
             * are dropped.
             */
            @FieldsAreNonnullByDefault
            @ParametersAreNonnullByDefault
            private static class OnEventQueueTask<INOUT> extends SCRATCHQueueTaskImpl {
                private final CallbackWithLifecycle<INOUT> delegate;
                private final Token decoratedToken;
                @Nullable
                private final INOUT eventData;

                private OnEventQueueTask(CallbackWithLifecycle<INOUT> delegate, Token decoratedToken, @Nullable INOUT eventData) {
                    super(SCRATCHQueueTask.Priority.NORMAL);
                    this.delegate = delegate;
                    this.decoratedToken = decoratedToken;
                    this.eventData = eventData;
                }


                @Override
                public void run() {
                    if (!this.decoratedToken.isCancelled()) {
                        this.delegate.onEvent(decoratedToken, eventData);
                    }
                }

                @Override
                public String getDebugId() {
                    return SCRATCHDebug.getDebugId(delegate);
                }
            }

            /**
             * Error counterpart: dropped if the token was cancelled before the task ran.
             */
            @FieldsAreNonnullByDefault
            @ParametersAreNonnullByDefault
            private static class OnErrorQueueTask<T> extends SCRATCHQueueTaskImpl {
                private final CallbackWithLifecycle<T> delegate;
                private final Token token;
                private final SCRATCHOperationError error;

                private OnErrorQueueTask(CallbackWithLifecycle<T> delegate, Token token, SCRATCHOperationError error) {
                    super(SCRATCHQueueTask.Priority.NORMAL);
                    this.delegate = delegate;
                    this.token = token;
                    this.error = error;
                }


                @Override
                public void run() {
                    if (!this.token.isCancelled()) {
                        this.delegate.onError(error);
                    }
                }
            }

            /**
             * Completion counterpart: dropped if the token was cancelled before the task ran.
             */
            @FieldsAreNonnullByDefault
            @ParametersAreNonnullByDefault
            private static class OnCompletedQueueTask<T> extends SCRATCHQueueTaskImpl {
                private final CallbackWithLifecycle<T> delegate;
                private final Token token;

                private OnCompletedQueueTask(CallbackWithLifecycle<T> delegate, Token token) {
                    super(SCRATCHQueueTask.Priority.NORMAL);
                    this.delegate = delegate;
                    this.token = token;
                }


                @Override
                public void run() {
                    if (!this.token.isCancelled()) {
                        this.delegate.onCompleted();
                    }
                }
            }
        }
    }


    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class Buffer<T> extends SCRATCHObservableProxy<T, List<T>> {
        private final SCRATCHDuration duration;
        private final SCRATCHTimer.Factory innerTimerFactory;

        private Buffer(SCRATCHObservable<T> upstreamObservable, SCRATCHDuration duration) {
            this(upstreamObservable, duration, configuration().timerFactory);
        }

        private Buffer(SCRATCHObservable<T> upstreamObservable, SCRATCHDuration duration, SCRATCHTimer.Factory innerTimerFactory) {
            super(upstreamObservable);
            this.duration = duration;
            this.innerTimerFactory = innerTimerFactory;
        }

        @Nonnull
        @Override
        public ProxyWrappedCallback<T, List<T>> wrapCallback(CallbackWithLifecycle<List<T>> callback) {
            return new Buffer.CallbackWrapper<>(callback, duration, innerTimerFactory);
        }

        @Override
        public void doDescribe(@Nonnull SCRATCHMutableJsonNode root) {
            root.setString("name", getName());
            root.setLong("durationInMs", duration.toMillis());
            super.doDescribe(root);
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class CallbackWrapper<T> extends ProxyWrappedCallback<T, List<T>> {
            /**
             * List of the open window, or null. It is shared with the timer callback, which takes
             * it out when the window closes.
             */
            private final AtomicReference<List<T>> buffer = new AtomicReference<>();
            /**
             * Timer of the latest window, used only inside serial-queue tasks.
             */
            @Nullable
            private SCRATCHTimer timer;
            private final SCRATCHDuration duration;
            private final SCRATCHTimer.Factory timerFactory;
            /**
             * Orders value handling with window closing for this subscriber.
             */
            private final SCRATCHSerialQueue serialQueue = new SCRATCHSerialQueue(SCRATCHSynchronousQueue.getInstance());

            private CallbackWrapper(CallbackWithLifecycle<List<T>> delegate, SCRATCHDuration duration, SCRATCHTimer.Factory timerFactory) {
                super(delegate);
                this.duration = duration;
                this.timerFactory = timerFactory;
            }


            @Nonnull
            @Override
            public Token decorateSubscriptionTokenSynchronous(Token subscriptionToken) {
                return super.decorateSubscriptionTokenSynchronous(new ParentTokenWrapper(subscriptionToken));
            }

            @Override
            public void onEvent(final CallbackWithLifecycle<List<T>> delegate, final Token subscriptionToken, @Nullable final T data) {
                this.serialQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
                    @Override
                    public void run() {
                        Token decoratedSubscriptionToken = decoratedToken();
                        long durationInMillis = duration.toMillis();
                        if (durationInMillis > 0) {
                            // Example with 100 ms: a at 0 opens a window and arms the timer; b at
                            // 50 is appended; at 100, [a, b] is sent; c at 120 opens a new window.
                            if (buffer.compareAndSet(null, new ArrayList<T>())) {
                                // Cancels the timer left from the previous window before arming a
                                // new one.
                                if (timer != null) {
                                    SCRATCHCancelableUtil.safeCancel(timer);
                                }
                                timer = timerFactory.createNew();
                                // The timer callback gets the shared list holder and the serial
                                // queue, not the wrapper.
                                timer.schedule(new TimerCallback<>(delegate, decoratedSubscriptionToken, buffer, serialQueue), durationInMillis);
                            }
                            buffer.get().add(data);
                        } else {
                            // Immediate mode: any leftover timer is cancelled and the value is
                            // sent alone.
                            SCRATCHCancelableUtil.safeCancel(timer);
                            if (!decoratedSubscriptionToken.isCancelled()) {
                                delegate.onEvent(decoratedSubscriptionToken, Collections.singletonList(data));
                            }
                        }
                    }
                });
            }


            /**
             * Closes the window on the serial queue, so closing is ordered with appends.
             */
            @FieldsAreNonnullByDefault
            @ParametersAreNonnullByDefault
            private static class TimerCallback<T> implements SCRATCHTimerCallback {
                private final Callback<List<T>> delegate;
                private final Token decoratedToken;
                private final AtomicReference<List<T>> buffer;
                private final SCRATCHSerialQueue serialQueue;

                private TimerCallback(Callback<List<T>> delegate, Token decoratedToken, AtomicReference<List<T>> buffer, SCRATCHSerialQueue serialQueue) {
                    this.delegate = delegate;
                    this.decoratedToken = decoratedToken;
                    this.buffer = buffer;
                    this.serialQueue = serialQueue;
                }

                @Override
                public void onTimeCompletion() {
                    serialQueue.add(new SCRATCHQueueTaskImpl(SCRATCHQueueTask.Priority.NORMAL) {
                        @Override
                        public void run() {
                            // Taking the list out closes the window; the next value opens a new
                            // one.
                            List<T> currentBuffer = buffer.getAndSet(null);
                            if (!decoratedToken.isCancelled()) {
                                delegate.onEvent(decoratedToken, Collections.unmodifiableList(currentBuffer));
                            }
                        }
                    });
                }
            }
        }
    }


    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class Debug<T> extends SCRATCHObservableProxy<T, T> {
        /**
         * Frame limit for the stack log in non-verbose mode.
         */
        private static final int CALLSTACK_MAX_LINES = 20;
        /**
         * Frames from classes under this prefix are collapsed into a count unless
         * VERBOSE_CALL_STACK is set.
         */
        private static final String SCRATCH_PACKAGE_NAME = "com.dralanor.scratch";
        private final String debugName;
        private final boolean shouldOutputSubscriptionCallStack;
        private final boolean isVerboseCallStack;
        private final boolean shouldOutputEventsDuration;


        private Debug(SCRATCHObservable<T> upstreamObservable, String debugName, DebugOptions[] options) {
            super(upstreamObservable);
            this.debugName = debugName;
            // Options are matched by presence, so repeating one changes nothing.
            List<DebugOptions> debugOptions = Arrays.asList(options);
            this.shouldOutputSubscriptionCallStack = debugOptions.contains(DebugOptions.OUTPUT_SUBSCRIPTION_CALL_STACK);
            this.isVerboseCallStack = debugOptions.contains(DebugOptions.VERBOSE_CALL_STACK);
            this.shouldOutputEventsDuration = debugOptions.contains(DebugOptions.OUTPUT_EVENTS_DURATION);
        }


        @Nonnull
        @Override
        public ProxyWrappedCallback<T, T> wrapCallback(CallbackWithLifecycle<T> callback) {
            return new Debug.CallbackWrapper<>(callback, this.debugName, this.shouldOutputSubscriptionCallStack, this.isVerboseCallStack, this.shouldOutputEventsDuration);
        }

        @Override
        public void doDescribe(@Nonnull SCRATCHMutableJsonNode root) {
            // Writes the name field, which is null unless setName was called on this operator; the
            // debug name itself is not described.
            root.setString("name", name);
            super.doDescribe(root);
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class CallbackWrapper<T> extends ProxyWrappedCallback<T, T> {
            private final String observableName;
            /**
             * Each wrapper takes the next number from the class-wide counter: the first gets
             * 10000, the next 10001.
             */
            private final int uniqueId = nextUniqueId++;
            private final boolean shouldOutputSubscriptionCallStack;
            private final boolean isVerboseCallStack;
            private final boolean shouldOutputEventsDuration;

            private static int nextUniqueId = 10000;

            CallbackWrapper(CallbackWithLifecycle<T> delegate, String debugName, boolean shouldOutputSubscriptionCallStack, boolean isVerboseCallStack, boolean shouldOutputEventsDuration) {
                super(delegate);
                this.observableName = debugName;
                this.shouldOutputSubscriptionCallStack = shouldOutputSubscriptionCallStack;
                this.isVerboseCallStack = isVerboseCallStack;
                this.shouldOutputEventsDuration = shouldOutputEventsDuration;
                // Logging in the constructor records the stack of the subscribing code, since
                // wrappers are built inside subscribe.
                if (this.shouldOutputSubscriptionCallStack) {
                    logSubscription();
                }
            }

            /**
             * Builds one log message. Library frames are collapsed into "skipped N" lines, other
             * frames are listed, and in non-verbose mode the listing stops with an "and N more
             * lines" summary.
             */
            void logSubscription() {
                final String callstackString = "(" + observableName + " uid " + this.getUniqueId() + ")\n";
                StringBuilder str = new StringBuilder("Subscription callback: ").append(this).append(callstackString);
                SCRATCHCallStackService.Entry[] entries = configuration().callStackService.getCallStack();
                int consecutiveHiddenScratchLines = 0;
                int lineCount = 0;

                for (int i = 0; i < entries.length; i++) {
                    SCRATCHCallStackService.Entry entry = entries[i];

                    // A frame with no class name is listed, not hidden.
                    if (!isVerboseCallStack && entry.getClassName() != null && entry.getClassName().startsWith(SCRATCH_PACKAGE_NAME)) {
                        consecutiveHiddenScratchLines++;
                        continue;
                    }

                    if (consecutiveHiddenScratchLines > 0) {
                        // Each run of hidden frames is summarized just before the next listed
                        // frame.
                        str.append("\tat ... (skipped ").append(consecutiveHiddenScratchLines).append(" " + SCRATCH_PACKAGE_NAME + " callstack lines)").append(callstackString);
                        consecutiveHiddenScratchLines = 0;
                    }

                    str.append("\tat ").append(entry.getLineString()).append(" (").append(observableName).append(" uid ").append(getUniqueId()).append(")\n");

                    if (!isVerboseCallStack) {
                        // The check uses the count before incrementing, so 21 frames are listed.
                        // Example: 3 library frames followed by 25 others give "skipped 3", then
                        // 21 frames, then "and 4 more lines", since 28 - 23 - 1 = 4.
                        if (lineCount++ >= CALLSTACK_MAX_LINES) {
                            str.append("\tat ... and ").append(entries.length - i - 1 + consecutiveHiddenScratchLines).append(" more lines ").append(callstackString);
                            break;
                        }
                    }
                }

                // Only the hidden lines at the end of a complete call stack are still counted here
                if (consecutiveHiddenScratchLines > 0) {
                    str.append("\tat ... (skipped ").append(consecutiveHiddenScratchLines).append(" scratch callstack lines) ").append(callstackString);
                }

                SCRATCHLogger.log(SCRATCHLogLevel.DEBUG, str.toString());
            }

            int getUniqueId() {
                return this.uniqueId;
            }


            @Override
            public void onEvent(CallbackWithLifecycle<T> delegate, Token subscriptionToken, @Nullable T data) {
                // Only the downstream onEvent is timed. The value is logged after the delegate
                // returns, so logs made downstream appear first.
                long startTime = 0;

                if (shouldOutputEventsDuration) {
                    startTime = System.nanoTime();
                }

                delegate.onEvent(decoratedToken(), data);

                SCRATCHLogger.log(SCRATCHLogLevel.DEBUG, observableName + " onEvent: " + data);

                if (shouldOutputEventsDuration) {
                    long endTime = System.nanoTime();
                    logEventDuration(endTime - startTime, delegate);
                }
            }


            /**
             * Picks a unit from the microsecond value. 2,500,000 ns is 2500 us and prints as 2.5
             * ms; exactly 1,000,000 us is not above the seconds threshold and prints as 1000.0 ms.
             */
            void logEventDuration(long durationInNanoSec, Object object) {
                float durationInMicroSec = durationInNanoSec / (float) (1000);
                String unit;
                float divisor;
                if (durationInMicroSec > 1000 * 1000) {
                    unit = " s";
                    divisor = 1000 * 1000;
                } else if (durationInMicroSec > 1000) {
                    unit = " ms";
                    divisor = 1000;
                } else {
                    unit = " us";
                    divisor = 1;
                }

                SCRATCHLogger.log(SCRATCHLogLevel.DEBUG, observableName + "time: " + durationInMicroSec / divisor + unit + " uid " + this.uniqueId + " (" + SCRATCHDebug.getDebugId(object) + ")");
            }


            /**
             * Logs before forwarding; this override skips the decoration check that the base
             * performs.
             */
            @Override
            public void onError(@Nonnull SCRATCHOperationError error) {
                SCRATCHLogger.log(SCRATCHLogLevel.DEBUG, observableName + " onError: " + error);
                this.delegate.onError(error);
            }

            @Override
            public void onCompleted() {
                SCRATCHLogger.log(SCRATCHLogLevel.DEBUG, observableName + " onCompleted");
                delegate.onCompleted();
            }
        }
    }


    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class DoOnEvent<T> implements SCRATCHFunction<T, T> {
        private final SCRATCHConsumer<T> consumer;

        public DoOnEvent(SCRATCHConsumer<T> consumer) {
            this.consumer = consumer;
        }

        @Override
        public T apply(T param) {
            this.consumer.accept(param);
            return param;
        }
    }


    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class DescribeWith<T> extends SCRATCHObservableProxy<T, T> {
        private final SCRATCHFunction<SCRATCHObservable<? super T>, SCRATCHJsonNode> describeFunction;

        private DescribeWith(SCRATCHObservable<T> upstreamObservable, @Nonnull SCRATCHFunction<SCRATCHObservable<? super T>, SCRATCHJsonNode> describeFunction) {
            super(upstreamObservable);
            this.describeFunction = describeFunction;
        }

        @Nonnull
        @Override
        public ProxyWrappedCallback<T, T> wrapCallback(CallbackWithLifecycle<T> callback) {
            return new DescribeWith.CallbackWrapper<>(callback);
        }

        /**
         * Returns the function's output as the whole description, without the name that describe()
         * normally adds.
         */
        @Nonnull
        @Override
        public SCRATCHJsonNode describe() {
            return describeFunction.apply(upstreamObservable);
        }

        /**
         * When embedded in a downstream description, the function's output goes under
         * "descriptionOverride" and the upstream is not described further.
         */
        @Override
        public void doDescribe(@Nonnull SCRATCHMutableJsonNode root) {
            root.setJsonNode("descriptionOverride", describeFunction.apply(upstreamObservable));
        }


        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class CallbackWrapper<T> extends ProxyWrappedCallback<T, T> {

            private CallbackWrapper(CallbackWithLifecycle<T> delegate) {
                super(delegate);
            }

            @Override
            public void onEvent(CallbackWithLifecycle<T> delegate, Token subscriptionToken, @Nullable T data) {
                delegate.onEvent(decoratedToken(), data);
            }
        }
    }


    /**
     * Plain callback that holds its parent weakly and skips values once the parent is collected;
     * unlike WeakCallbackProxy, it does not cancel the token then.
     */
    @FieldsAreNonnullByDefault
    public abstract static class CallbackWithWeakParent<DataType, ParentType> implements Callback<DataType> {
        private final SCRATCHWeakReference<ParentType> weakParent;

        public CallbackWithWeakParent(@Nonnull ParentType parent) {
            this.weakParent = new SCRATCHWeakReference<>(parent);
        }

        @Override
        public final void onEvent(@Nonnull Token subscriptionToken, DataType data) {
            final ParentType parent = weakParent.get();
            if (parent != null) {
                onEvent(subscriptionToken, data, parent);
            }
        }

        public String getParentDebugId() {
            return SCRATCHDebug.getDebugId(weakParent.get());
        }

        protected abstract void onEvent(@Nonnull Token subscriptionToken, DataType data, @Nonnull ParentType parent);
    }

    /**
     * Lifecycle version: all four notifications are skipped after the parent is collected.
     */
    @FieldsAreNonnullByDefault
    public abstract static class CallbackWithLifecycleWithWeakParent<DataType, ParentType> implements CallbackWithLifecycle<DataType> {
        private final SCRATCHWeakReference<ParentType> weakParent;

        public CallbackWithLifecycleWithWeakParent(@Nonnull ParentType parent) {
            this.weakParent = new SCRATCHWeakReference<>(parent);
        }

        @Override
        public final void onEvent(@Nonnull Token subscriptionToken, DataType data) {
            final ParentType parent = weakParent.get();
            if (parent != null) {
                onEvent(subscriptionToken, data, parent);
            }
        }

        @Override
        public final void onSubscribe(@Nonnull Token subscriptionToken) {
            final ParentType parent = weakParent.get();
            if (parent != null) {
                onSubscribe(subscriptionToken, parent);
            }
        }

        @Override
        public final void onCompleted() {
            final ParentType parent = weakParent.get();
            if (parent != null) {
                onCompleted(parent);
            }
        }

        @Override
        public final void onError(@Nonnull SCRATCHOperationError error) {
            final ParentType parent = weakParent.get();
            if (parent != null) {
                onError(error, parent);
            }
        }

        protected abstract void onCompleted(@Nonnull ParentType parent);

        protected abstract void onError(@Nonnull SCRATCHOperationError error, @Nonnull ParentType parent);

        protected abstract void onEvent(@Nonnull Token subscriptionToken, DataType data, @Nonnull ParentType parent);

        protected abstract void onSubscribe(@Nonnull Token subscriptionToken, @Nonnull ParentType parent);
    }


    /**
     * Base of the subscription-manager callbacks. At onSubscribe it stores the token and adds it
     * to the manager. Values are passed on without the token, and completion and error do nothing
     * unless a subclass overrides them.
     */
    @FieldsAreNonnullByDefault
    abstract static class CallbackWithLifecycleAndSubscriptionManager<T> implements CallbackWithLifecycle<T> {
        /**
         * Null until onSubscribe, so getSubscriptionToken returns null before then despite its
         * annotation.
         */
        private Token subscriptionToken;
        private final SCRATCHSubscriptionManager masterSubscriptionManager;

        public CallbackWithLifecycleAndSubscriptionManager(@Nonnull SCRATCHSubscriptionManager subscriptionManager) {
            this.masterSubscriptionManager = Validate.notNull(subscriptionManager);
        }

        @Nonnull
        public SCRATCHSubscriptionManager masterSubscriptionManager() {
            return masterSubscriptionManager;
        }

        @Nonnull
        public Token getSubscriptionToken() {
            return subscriptionToken;
        }

        @Override
        public void onSubscribe(@Nonnull Token subscriptionToken) {
            this.subscriptionToken = subscriptionToken;
            masterSubscriptionManager.add(subscriptionToken);
        }

        @Override
        public final void onEvent(@Nonnull Token subscriptionToken, T data) {
            onEvent(data);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(@Nonnull SCRATCHOperationError error) {

        }

        public abstract void onEvent(T data);
    }

    /**
     * Adds a weakly held parent. Values are dropped once the parent is collected, while the
     * lifecycle methods are not guarded.
     */
    @FieldsAreNonnullByDefault
    abstract static class CallbackWithLifecycleAndSubscriptionManagerAndWeakParent<T, ParentType> extends CallbackWithLifecycleAndSubscriptionManager<T> implements SCRATCHDebug.Id {
        private final SCRATCHWeakReference<ParentType> weakParent;

        CallbackWithLifecycleAndSubscriptionManagerAndWeakParent(@Nonnull SCRATCHSubscriptionManager subscriptionManager, @Nonnull ParentType parent) {
            super(subscriptionManager);
            this.weakParent = new SCRATCHWeakReference<>(parent);
        }

        @Override
        public final void onEvent(T data) {
            final ParentType parent = weakParent.get();
            if (parent != null) {
                onEvent(data, parent);
            }
        }

        public String getParentDebugId() {
            return SCRATCHDebug.getDebugId(weakParent.get());
        }

        public abstract void onEvent(T data, @Nonnull ParentType parent);
    }

    /**
     * Gives each value its own child subscription manager, kept inside a cleanable manager that is
     * registered with the master at construction.
     */
    @FieldsAreNonnullByDefault
    abstract static class CallbackWithLifecycleAndSubscriptionManagerAndChildSubscriptionManager<T> extends CallbackWithLifecycleAndSubscriptionManager<T> {
        /**
         * Child manager of the latest value.
         */
        private final AtomicReference<SCRATCHSubscriptionManager> currentSubscriptionManager = new AtomicReference<>();
        private final SCRATCHSubscriptionManager cleanableSubscriptionManager = new SCRATCHSubscriptionManager();

        public CallbackWithLifecycleAndSubscriptionManagerAndChildSubscriptionManager(@Nonnull SCRATCHSubscriptionManager subscriptionManager) {
            super(subscriptionManager);
            subscriptionManager.add(cleanableSubscriptionManager);
        }

        /**
         * Example: value 1 gets child A. Value 2 creates child B and adds it, cancels A, cleans
         * the holder, and then passes B along with value 2. The new child is added before the old
         * one is cancelled, and cleanup runs only when there was a previous child.
         */
        @Override
        public final void onEvent(T data) {
            SCRATCHSubscriptionManager childSubscriptionManager = new SCRATCHSubscriptionManager();
            cleanableSubscriptionManager.add(childSubscriptionManager);
            SCRATCHSubscriptionManager previousSubscriptionManager = currentSubscriptionManager.getAndSet(childSubscriptionManager);
            if (previousSubscriptionManager != null) {
                previousSubscriptionManager.cancel();
                cleanableSubscriptionManager.cleanup();
            }
            onEvent(childSubscriptionManager, data);
        }

        public abstract void onEvent(@Nonnull SCRATCHSubscriptionManager childSubscriptionManager, T data);
    }

    /**
     * Weak-parent form of the child-manager callback; the child managers are swapped before the
     * parent is checked.
     */
    @FieldsAreNonnullByDefault
    abstract static class CallbackWithLifecycleAndSubscriptionManagerAndChildSubscriptionManagerAndWeakParent<T, ParentType> extends CallbackWithLifecycleAndSubscriptionManagerAndChildSubscriptionManager<T> {
        private final SCRATCHWeakReference<ParentType> weakParent;

        CallbackWithLifecycleAndSubscriptionManagerAndChildSubscriptionManagerAndWeakParent(@Nonnull SCRATCHSubscriptionManager subscriptionManager, @Nonnull ParentType parent) {
            super(subscriptionManager);
            this.weakParent = new SCRATCHWeakReference<>(parent);
        }

        @Override
        public final void onEvent(@Nonnull SCRATCHSubscriptionManager childSubscriptionManager, T data) {
            final ParentType parent = weakParent.get();
            if (parent != null) {
                onEvent(childSubscriptionManager, data, parent);
            }
        }

        public abstract void onEvent(@Nonnull SCRATCHSubscriptionManager childSubscriptionManager, T data, @Nonnull ParentType parent);
    }


    /**
     * Only keeps the subscription registered; values are ignored.
     */
    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SubscribeUsingSubscriptionManager<T> extends CallbackWithLifecycleAndSubscriptionManager<T> {
        public SubscribeUsingSubscriptionManager(SCRATCHSubscriptionManager subscriptionManager) {
            super(subscriptionManager);
        }

        @Override
        public void onEvent(@Nullable T data) {

        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SubscribeUsingSubscriptionManagerOnNext<T> extends CallbackWithLifecycleAndSubscriptionManager<T> implements SCRATCHDebug.Id {
        private final SCRATCHConsumer<? super T> onNext;

        public SubscribeUsingSubscriptionManagerOnNext(SCRATCHSubscriptionManager subscriptionManager, SCRATCHConsumer<? super T> onNext) {
            super(subscriptionManager);
            this.onNext = onNext;
        }

        @Override
        public void onEvent(@Nullable T data) {
            onNext.accept(data);
        }

        /**
         * The debug id is the onNext consumer's.
         */
        @Override
        public String getDebugId() {
            return SCRATCHDebug.getDebugId(onNext);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SubscribeUsingSubscriptionManagerOnNextOnError<T> extends CallbackWithLifecycleAndSubscriptionManager<T> implements SCRATCHDebug.Id {
        private final SCRATCHConsumer<? super T> onNext;
        private final SCRATCHConsumer<SCRATCHOperationError> onError;

        public SubscribeUsingSubscriptionManagerOnNextOnError(SCRATCHSubscriptionManager subscriptionManager, SCRATCHConsumer<? super T> onNext, SCRATCHConsumer<SCRATCHOperationError> onError) {
            super(subscriptionManager);
            this.onNext = onNext;
            this.onError = onError;
        }

        @Override
        public void onEvent(@Nullable T data) {
            onNext.accept(data);
        }

        @Override
        public void onError(SCRATCHOperationError error) {
            onError.accept(error);
        }

        @Override
        public String getDebugId() {
            return SCRATCHDebug.getDebugId(onNext);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SubscribeUsingSubscriptionManagerOnNextOnErrorOnComplete<T> extends CallbackWithLifecycleAndSubscriptionManager<T> implements SCRATCHDebug.Id {
        private final SCRATCHConsumer<? super T> onNext;
        private final SCRATCHConsumer<SCRATCHOperationError> onError;
        private final SCRATCHAction onComplete;

        public SubscribeUsingSubscriptionManagerOnNextOnErrorOnComplete(SCRATCHSubscriptionManager subscriptionManager, SCRATCHConsumer<? super T> onNext, SCRATCHConsumer<SCRATCHOperationError> onError, SCRATCHAction onComplete) {
            super(subscriptionManager);
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
        }

        @Override
        public void onEvent(@Nullable T data) {
            onNext.accept(data);
        }

        @Override
        public void onError(SCRATCHOperationError error) {
            onError.accept(error);
        }

        @Override
        public void onCompleted() {
            onComplete.run();
        }

        @Override
        public String getDebugId() {
            return SCRATCHDebug.getDebugId(onNext);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SubscribeUsingSubscriptionManagerObserver<T> extends CallbackWithLifecycleAndSubscriptionManager<T> implements SCRATCHDebug.Id {
        private final SCRATCHObserver<T> observer;

        public SubscribeUsingSubscriptionManagerObserver(SCRATCHSubscriptionManager subscriptionManager, SCRATCHObserver<T> observer) {
            super(subscriptionManager);
            this.observer = observer;
        }

        /**
         * The token is added to the manager before the observer sees it.
         */
        @Override
        public void onSubscribe(Token subscriptionToken) {
            super.onSubscribe(subscriptionToken);
            observer.onSubscribe(subscriptionToken);
        }

        @Override
        public void onEvent(@Nullable T data) {
            observer.onNext(data);
        }

        @Override
        public void onError(SCRATCHOperationError error) {
            observer.onError(error);
        }

        @Override
        public void onCompleted() {
            observer.onComplete();
        }

        @Override
        public String getDebugId() {
            return SCRATCHDebug.getDebugId(observer);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SubscribeUsingSubscriptionManagerWeakParentOnNext<T, ParentType> extends CallbackWithLifecycleAndSubscriptionManagerAndWeakParent<T, ParentType> implements SCRATCHDebug.Id {
        private final SCRATCHConsumer2<? super T, ParentType> onNext;

        public SubscribeUsingSubscriptionManagerWeakParentOnNext(SCRATCHSubscriptionManager subscriptionManager, ParentType rootParent, SCRATCHConsumer2<? super T, ParentType> onNext) {
            super(subscriptionManager, rootParent);
            this.onNext = onNext;
        }

        @Override
        public void onEvent(@Nullable T data, ParentType parent) {
            onNext.accept(data, parent);
        }

        /**
         * Weak-parent callbacks append "+Parent=" and the parent's debug id.
         */
        @Override
        public String getDebugId() {
            return SCRATCHDebug.getDebugId(onNext) + "+Parent=" + super.getParentDebugId();
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SubscribeUsingSubscriptionManagerWeakParentOnNextOnError<T, ParentType> extends CallbackWithLifecycleAndSubscriptionManagerAndWeakParent<T, ParentType> implements SCRATCHDebug.Id {
        private final SCRATCHConsumer2<? super T, ParentType> onNext;
        private final SCRATCHConsumer<SCRATCHOperationError> onError;

        public SubscribeUsingSubscriptionManagerWeakParentOnNextOnError(SCRATCHSubscriptionManager subscriptionManager, ParentType rootParent, SCRATCHConsumer2<? super T, ParentType> onNext, SCRATCHConsumer<SCRATCHOperationError> onError) {
            super(subscriptionManager, rootParent);
            this.onNext = onNext;
            this.onError = onError;
        }

        @Override
        public void onEvent(@Nullable T data, ParentType parent) {
            onNext.accept(data, parent);
        }

        @Override
        public void onError(SCRATCHOperationError error) {
            onError.accept(error);
        }

        @Override
        public String getDebugId() {
            return SCRATCHDebug.getDebugId(onNext) + "+Parent=" + super.getParentDebugId();
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SubscribeUsingSubscriptionManagerWeakParentOnNextOnErrorOnComplete<T, ParentType> extends CallbackWithLifecycleAndSubscriptionManagerAndWeakParent<T, ParentType> implements SCRATCHDebug.Id {
        private final SCRATCHConsumer2<? super T, ParentType> onNext;
        private final SCRATCHConsumer<SCRATCHOperationError> onError;
        private final SCRATCHAction onComplete;

        public SubscribeUsingSubscriptionManagerWeakParentOnNextOnErrorOnComplete(SCRATCHSubscriptionManager subscriptionManager, ParentType rootParent, SCRATCHConsumer2<? super T, ParentType> onNext, SCRATCHConsumer<SCRATCHOperationError> onError, SCRATCHAction onComplete) {
            super(subscriptionManager, rootParent);
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
        }

        @Override
        public void onEvent(@Nullable T data, ParentType parent) {
            onNext.accept(data, parent);
        }

        @Override
        public void onError(SCRATCHOperationError error) {
            onError.accept(error);
        }

        @Override
        public void onCompleted() {
            onComplete.run();
        }

        @Override
        public String getDebugId() {
            return SCRATCHDebug.getDebugId(onNext) + "+Parent=" + super.getParentDebugId();
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SubscribeUsingSubscriptionManagerWeakParentObserver<T, ParentType> extends CallbackWithLifecycleAndSubscriptionManagerAndWeakParent<T, ParentType> implements SCRATCHDebug.Id {
        private final SCRATCHObserverWithWeakParent<T, ParentType> observer;

        public SubscribeUsingSubscriptionManagerWeakParentObserver(SCRATCHSubscriptionManager subscriptionManager, ParentType rootParent, SCRATCHObserverWithWeakParent<T, ParentType> observer) {
            super(subscriptionManager, rootParent);
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Token subscriptionToken) {
            super.onSubscribe(subscriptionToken);
            observer.onSubscribe(subscriptionToken);
        }

        @Override
        public void onEvent(@Nullable T data, ParentType parent) {
            observer.onNext(data, parent);
        }

        @Override
        public void onError(SCRATCHOperationError error) {
            observer.onError(error);
        }

        @Override
        public void onCompleted() {
            observer.onComplete();
        }

        @Override
        public String getDebugId() {
            return SCRATCHDebug.getDebugId(observer) + "+Parent=" + super.getParentDebugId();
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SubscribeUsingSubscriptionManagerWithChildSubscriptionManagerOnNext<T> extends CallbackWithLifecycleAndSubscriptionManagerAndChildSubscriptionManager<T> implements SCRATCHDebug.Id {
        private final SCRATCHConsumer2<? super T, SCRATCHSubscriptionManager> onNext;

        public SubscribeUsingSubscriptionManagerWithChildSubscriptionManagerOnNext(SCRATCHSubscriptionManager subscriptionManager, SCRATCHConsumer2<? super T, SCRATCHSubscriptionManager> onNext) {
            super(subscriptionManager);
            this.onNext = onNext;
        }

        @Override
        public void onEvent(SCRATCHSubscriptionManager childSubscriptionManager, @Nullable T data) {
            onNext.accept(data, childSubscriptionManager);
        }

        @Override
        public String getDebugId() {
            return SCRATCHDebug.getDebugId(onNext);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SubscribeUsingSubscriptionManagerWithChildSubscriptionManagerOnNextOnError<T> extends CallbackWithLifecycleAndSubscriptionManagerAndChildSubscriptionManager<T> implements SCRATCHDebug.Id {
        private final SCRATCHConsumer2<? super T, SCRATCHSubscriptionManager> onNext;
        private final SCRATCHConsumer<SCRATCHOperationError> onError;

        public SubscribeUsingSubscriptionManagerWithChildSubscriptionManagerOnNextOnError(SCRATCHSubscriptionManager subscriptionManager, SCRATCHConsumer2<? super T, SCRATCHSubscriptionManager> onNext, SCRATCHConsumer<SCRATCHOperationError> onError) {
            super(subscriptionManager);
            this.onNext = onNext;
            this.onError = onError;
        }

        @Override
        public void onEvent(SCRATCHSubscriptionManager childSubscriptionManager, @Nullable T data) {
            onNext.accept(data, childSubscriptionManager);
        }

        @Override
        public void onError(SCRATCHOperationError error) {
            onError.accept(error);
        }

        @Override
        public String getDebugId() {
            return SCRATCHDebug.getDebugId(onNext);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SubscribeUsingSubscriptionManagerWithChildSubscriptionManagerOnNextOnErrorOnComplete<T> extends CallbackWithLifecycleAndSubscriptionManagerAndChildSubscriptionManager<T> implements SCRATCHDebug.Id {
        private final SCRATCHConsumer2<? super T, SCRATCHSubscriptionManager> onNext;
        private final SCRATCHConsumer<SCRATCHOperationError> onError;
        private final SCRATCHAction onComplete;

        public SubscribeUsingSubscriptionManagerWithChildSubscriptionManagerOnNextOnErrorOnComplete(SCRATCHSubscriptionManager subscriptionManager, SCRATCHConsumer2<? super T, SCRATCHSubscriptionManager> onNext, SCRATCHConsumer<SCRATCHOperationError> onError, SCRATCHAction onComplete) {
            super(subscriptionManager);
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
        }

        @Override
        public void onEvent(SCRATCHSubscriptionManager childSubscriptionManager, @Nullable T data) {
            onNext.accept(data, childSubscriptionManager);
        }

        @Override
        public void onError(SCRATCHOperationError error) {
            onError.accept(error);
        }

        @Override
        public void onCompleted() {
            onComplete.run();
        }

        @Override
        public String getDebugId() {
            return SCRATCHDebug.getDebugId(onNext);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SubscribeUsingSubscriptionManagerWithChildSubscriptionManagerObserver<T> extends CallbackWithLifecycleAndSubscriptionManagerAndChildSubscriptionManager<T> implements SCRATCHDebug.Id {
        private final SCRATCHObserverWithChildSubscriptionManager<T> observer;

        public SubscribeUsingSubscriptionManagerWithChildSubscriptionManagerObserver(SCRATCHSubscriptionManager subscriptionManager, SCRATCHObserverWithChildSubscriptionManager<T> observer) {
            super(subscriptionManager);
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Token subscriptionToken) {
            super.onSubscribe(subscriptionToken);
            observer.onSubscribe(subscriptionToken);
        }

        @Override
        public void onEvent(SCRATCHSubscriptionManager childSubscriptionManager, @Nullable T data) {
            observer.onNext(data, childSubscriptionManager);
        }

        @Override
        public void onError(SCRATCHOperationError error) {
            observer.onError(error);
        }

        @Override
        public void onCompleted() {
            observer.onComplete();
        }

        @Override
        public String getDebugId() {
            return SCRATCHDebug.getDebugId(observer);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SubscribeUsingSubscriptionManagerWeakParentWithChildSubscriptionManagerOnNext<T, ParentType> extends CallbackWithLifecycleAndSubscriptionManagerAndChildSubscriptionManagerAndWeakParent<T, ParentType> implements SCRATCHDebug.Id {
        private final SCRATCHConsumer3<? super T, SCRATCHSubscriptionManager, ParentType> onNext;

        public SubscribeUsingSubscriptionManagerWeakParentWithChildSubscriptionManagerOnNext(SCRATCHSubscriptionManager subscriptionManager, ParentType rootParent, SCRATCHConsumer3<? super T, SCRATCHSubscriptionManager, ParentType> onNext) {
            super(subscriptionManager, rootParent);
            this.onNext = onNext;
        }

        @Override
        public void onEvent(SCRATCHSubscriptionManager childSubscriptionManager, @Nullable T data, ParentType parent) {
            onNext.accept(data, childSubscriptionManager, parent);
        }

        /**
         * The child-manager weak-parent callbacks report only the consumer's id, without the
         * parent.
         */
        @Override
        public String getDebugId() {
            return SCRATCHDebug.getDebugId(onNext);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SubscribeUsingSubscriptionManagerWeakParentWithChildSubscriptionManagerOnNextOnError<T, ParentType> extends CallbackWithLifecycleAndSubscriptionManagerAndChildSubscriptionManagerAndWeakParent<T, ParentType> implements SCRATCHDebug.Id {
        private final SCRATCHConsumer3<? super T, SCRATCHSubscriptionManager, ParentType> onNext;
        private final SCRATCHConsumer<SCRATCHOperationError> onError;

        public SubscribeUsingSubscriptionManagerWeakParentWithChildSubscriptionManagerOnNextOnError(SCRATCHSubscriptionManager subscriptionManager, ParentType rootParent, SCRATCHConsumer3<? super T, SCRATCHSubscriptionManager, ParentType> onNext, SCRATCHConsumer<SCRATCHOperationError> onError) {
            super(subscriptionManager, rootParent);
            this.onNext = onNext;
            this.onError = onError;
        }

        @Override
        public void onEvent(SCRATCHSubscriptionManager childSubscriptionManager, @Nullable T data, ParentType parent) {
            onNext.accept(data, childSubscriptionManager, parent);
        }

        @Override
        public void onError(SCRATCHOperationError error) {
            onError.accept(error);
        }

        @Override
        public String getDebugId() {
            return SCRATCHDebug.getDebugId(onNext);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SubscribeUsingSubscriptionManagerWeakParentWithChildSubscriptionManagerOnNextOnErrorOnComplete<T, ParentType> extends CallbackWithLifecycleAndSubscriptionManagerAndChildSubscriptionManagerAndWeakParent<T, ParentType> implements SCRATCHDebug.Id {
        private final SCRATCHConsumer3<? super T, SCRATCHSubscriptionManager, ParentType> onNext;
        private final SCRATCHConsumer<SCRATCHOperationError> onError;
        private final SCRATCHAction onComplete;

        public SubscribeUsingSubscriptionManagerWeakParentWithChildSubscriptionManagerOnNextOnErrorOnComplete(SCRATCHSubscriptionManager subscriptionManager, ParentType rootParent, SCRATCHConsumer3<? super T, SCRATCHSubscriptionManager, ParentType> onNext, SCRATCHConsumer<SCRATCHOperationError> onError, SCRATCHAction onComplete) {
            super(subscriptionManager, rootParent);
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
        }

        @Override
        public void onEvent(SCRATCHSubscriptionManager childSubscriptionManager, @Nullable T data, ParentType parent) {
            onNext.accept(data, childSubscriptionManager, parent);
        }

        @Override
        public void onError(SCRATCHOperationError error) {
            onError.accept(error);
        }

        @Override
        public void onCompleted() {
            onComplete.run();
        }

        @Override
        public String getDebugId() {
            return SCRATCHDebug.getDebugId(onNext);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SubscribeUsingSubscriptionManagerWeakParentWithChildSubscriptionManagerObserver<T, ParentType> extends CallbackWithLifecycleAndSubscriptionManagerAndChildSubscriptionManagerAndWeakParent<T, ParentType> implements SCRATCHDebug.Id {
        private final SCRATCHObserverWithChildSubscriptionManagerAndWeakParent<T, ParentType> observer;

        public SubscribeUsingSubscriptionManagerWeakParentWithChildSubscriptionManagerObserver(SCRATCHSubscriptionManager subscriptionManager, ParentType rootParent, SCRATCHObserverWithChildSubscriptionManagerAndWeakParent<T, ParentType> observer) {
            super(subscriptionManager, rootParent);
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Token subscriptionToken) {
            super.onSubscribe(subscriptionToken);
            observer.onSubscribe(subscriptionToken);
        }

        @Override
        public void onEvent(SCRATCHSubscriptionManager childSubscriptionManager, @Nullable T data, ParentType parent) {
            observer.onNext(data, childSubscriptionManager, parent);
        }

        @Override
        public void onError(SCRATCHOperationError error) {
            observer.onError(error);
        }

        @Override
        public void onCompleted() {
            observer.onComplete();
        }

        @Override
        public String getDebugId() {
            return SCRATCHDebug.getDebugId(observer);
        }
    }
}
