/*
 * Implements a push-style observable: producers publish values with notifyEvent, and each
 * subscriber gets a TokenImpl that queues its lifecycle callbacks on a serial dispatch queue.
 * Subscribing has two phases: subscribe queues the callback's onSubscribe, and only afterwards
 * does PostSubscriptionTask register the token, replay the stored last result when enabled, and
 * either replay an existing completion or tell the weakly held SubscriptionListener. Completion,
 * either completed or error, is set once through compareAndSet, and later notify or complete calls
 * throw. Cancelling a token queues its removal from the registry, and emptying the registry
 * reports the last unsubscribe to the subscription listener.
 */
package com.dralanor.scratch.core.event;

import com.dralanor.scratch.SCRATCHConfiguration;
import com.dralanor.scratch.core.SCRATCHObjectUtils;
import com.dralanor.scratch.core.Validate;
import com.dralanor.scratch.core.debug.SCRATCHDebug;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.core.operation.SCRATCHQueueTask;
import com.dralanor.scratch.core.operation.SCRATCHQueueTaskImpl;
import com.dralanor.scratch.core.operation.SCRATCHSerialQueue;
import com.dralanor.scratch.core.weak.SCRATCHWeakReference;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Observable implementation. Observables will immediately dispatch their last result to new subscribers
 * when {@code dispatchLastResultOnSubscribe} is set to true.
 */
@FieldsAreNonnullByDefault
@ParametersAreNonnullByDefault
public class SCRATCHObservableImpl<T> extends SCRATCHBaseObservable<T> implements SCRATCHDebug.Id {
    /**
     * Callbacks about subscriber count: onSubscribed runs after a token is registered, with
     * isFirstSubscriber true when the registry was empty just before; onLastSubscriberUnSubscribe
     * runs when a cancel removal leaves the registry empty.
     */
    @ParametersAreNonnullByDefault
    public interface SubscriptionListener {
        void onLastSubscriberUnSubscribe(SCRATCHObservableImpl observable);

        void onSubscribed(SCRATCHObservableImpl observable, boolean isFirstSubscriber);
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class TokenImpl<T> implements SCRATCHObservable.Token, SCRATCHCancelable.Cleanable, SCRATCHDebug.Id {
        /**
         * Flips from false to true once and never back; both isCancelled and isReadyToClean read
         * it.
         */
        private final AtomicBoolean isCancelled = new AtomicBoolean(false);
        /**
         * Set as soon as any value, error or completion reaches the callback, so a replay of the
         * last result queued at subscription time can tell it has been overtaken.
         */
        private final AtomicBoolean wasLastResultDispatched = new AtomicBoolean(false);
        private final SCRATCHWeakReference<SCRATCHObservableImpl<T>> weakParent;
        @Nullable
        private volatile SCRATCHObservable.CallbackWithLifecycle<T> callback;
        private final SCRATCHDispatchQueue dispatchQueue;

        TokenImpl(@Nonnull SCRATCHObservable.CallbackWithLifecycle<T> callback, @Nonnull SCRATCHObservableImpl<T> parent, @Nonnull SCRATCHDispatchQueue dispatchQueue) {
            this.weakParent = new SCRATCHWeakReference<>(parent);
            this.callback = callback;
            this.dispatchQueue = dispatchQueue;
        }

        @Override
        public boolean isCancelled() {
            return isCancelled.get();
        }

        @Override
        public void cancel() {
            // compareAndSet lets only one of several racing cancel calls queue an
            // OnCancelQueueTask, so the token is removed and the last-unsubscribe check made once.
            if (isCancelled.compareAndSet(false, true)) {
                dispatchQueue.add(new OnCancelQueueTask<T>(this));
            }
        }

        @Override
        public boolean isReadyToClean() {
            return isCancelled.get();
        }

        @Override
        public void unsubscribe() {
            cancel();
        }

        public void onSubscribe(final Runnable postSubscriptionTask) {
            dispatchQueue.add(new OnSubscribeQueueTask<T>(callback, this, postSubscriptionTask));
        }

        /**
         * Queued rather than called inline, so the replay lands after the OnSubscribeQueueTask
         * already queued on the same serial queue.
         */
        public void dispatchLastResult(final T lastResult) {
            dispatchQueue.add(new DispatchLastResultOnSubscribeQueueTask<T>(this, lastResult));
        }

        /**
         * Runs for each value the registry hands to this token; the flag is set before the
         * callback so a pending DispatchLastResultOnSubscribeQueueTask skips its older value, and
         * nothing happens once the token is cancelled.
         */
        private void executeCallbackForListener(@Nullable T value) {
            if (!isCancelled()) {
                wasLastResultDispatched.set(true);
                callback.onEvent(this, value);
            }
        }

        /**
         * Terminal signals are queued, not run inline, so they arrive after any task already
         * queued for this token, such as a last-result replay.
         */
        private void executeOnCompleted() {
            dispatchQueue.add(new OnCompletedSubscriptionQueueTask<T>(callback, this));
        }

        private void executeOnError(@Nonnull final SCRATCHOperationError operationError) {
            dispatchQueue.add(new OnErrorSubscriptionQueueTask<T>(callback, this, operationError));
        }

        @Override
        public String getDebugId() {
            return SCRATCHDebug.getDebugId(callback);
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class OnSubscribeQueueTask<T> extends SCRATCHQueueTaskImpl {
            private final SCRATCHObservable.CallbackWithLifecycle<T> callback;
            private final TokenImpl<T> subscriptionToken;
            private final Runnable postSubscriptionTask;

            public OnSubscribeQueueTask(SCRATCHObservable.CallbackWithLifecycle<T> callback, TokenImpl<T> subscriptionToken, Runnable postSubscriptionTask) {
                super(SCRATCHQueueTask.Priority.NORMAL);
                this.callback = callback;
                this.subscriptionToken = subscriptionToken;
                this.postSubscriptionTask = postSubscriptionTask;
            }

            @Override
            public void run() {
                // Checked twice: the caller may cancel the returned token before this task runs,
                // or the callback may cancel inside onSubscribe; in the second case
                // postSubscriptionTask is skipped, so that token is not added to the registry.
                if (!subscriptionToken.isCancelled()) {
                    callback.onSubscribe(subscriptionToken);
                    if (!subscriptionToken.isCancelled()) {
                        postSubscriptionTask.run();
                    }
                }
            }

            @Override
            public String getDebugId() {
                return "OnSubscribeQueueTask@" + SCRATCHDebug.getDebugId(callback);
            }
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class OnErrorSubscriptionQueueTask<T> extends SCRATCHQueueTaskImpl {
            private final SCRATCHObservable.CallbackWithLifecycle<T> callback;
            private final TokenImpl<T> subscriptionToken;
            private final SCRATCHOperationError error;

            public OnErrorSubscriptionQueueTask(final SCRATCHObservable.CallbackWithLifecycle<T> callback,
                                                final TokenImpl<T> subscriptionToken,
                                                final SCRATCHOperationError error) {
                super(SCRATCHQueueTask.Priority.NORMAL);
                this.callback = callback;
                this.subscriptionToken = subscriptionToken;
                this.error = error;
            }

            @Override
            public void run() {
                if (!subscriptionToken.isCancelled()) {
                    // Marked delivered first so a replay still queued behind this task does not
                    // reach the callback after the error.
                    subscriptionToken.wasLastResultDispatched.set(true);
                    callback.onError(error);
                    subscriptionToken.cancel();
                }
                // Cleared even when the token was cancelled before this task ran, releasing the
                // subscriber either way.
                subscriptionToken.callback = null;
            }
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class OnCompletedSubscriptionQueueTask<T> extends SCRATCHQueueTaskImpl {
            private final SCRATCHObservable.CallbackWithLifecycle<T> callback;
            private final TokenImpl<T> subscriptionToken;

            public OnCompletedSubscriptionQueueTask(SCRATCHObservable.CallbackWithLifecycle<T> callback, TokenImpl<T> subscriptionToken) {
                super(SCRATCHQueueTask.Priority.NORMAL);
                this.callback = callback;
                this.subscriptionToken = subscriptionToken;
            }

            @Override
            public void run() {
                if (!subscriptionToken.isCancelled()) {
                    subscriptionToken.wasLastResultDispatched.set(true);
                    callback.onCompleted();
                    subscriptionToken.cancel();
                }
                subscriptionToken.callback = null;
            }
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class OnCancelQueueTask<T> extends SCRATCHQueueTaskImpl {
            private final TokenImpl<T> subscriptionToken;

            public OnCancelQueueTask(TokenImpl<T> subscriptionToken) {
                super(SCRATCHQueueTask.Priority.NORMAL);
                this.subscriptionToken = subscriptionToken;
            }

            @Override
            public void run() {
                SCRATCHObservableImpl parent = subscriptionToken.weakParent.get();
                // The parent is held weakly; if it was already collected there is no registry to
                // update and only the callback is released.
                if (parent != null) {
                    parent.registeredListeners.remove(subscriptionToken);
                    // Example: with tokens A and B registered, cancelling A leaves B and notifies
                    // nobody; cancelling B then empties the registry and the subscription
                    // listener's onLastSubscriberUnSubscribe runs.
                    if (parent.registeredListeners.isEmpty()) {
                        parent.notifySubscriptionListenerOnLastUnSubscribe();
                    }
                }
                subscriptionToken.callback = null;
            }

            @Override
            public String getDebugId() {
                return SCRATCHDebug.getDebugId(subscriptionToken);
            }
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class DispatchLastResultOnSubscribeQueueTask<T> extends SCRATCHQueueTaskImpl {
            private final TokenImpl<T> subscriptionToken;
            private final T lastResultEventData;

            public DispatchLastResultOnSubscribeQueueTask(TokenImpl<T> subscriptionToken, T lastResultEventData) {
                super(SCRATCHQueueTask.Priority.NORMAL);
                this.subscriptionToken = subscriptionToken;
                this.lastResultEventData = lastResultEventData;
            }

            @Override
            public void run() {
                if (!subscriptionToken.isCancelled() && !subscriptionToken.wasLastResultDispatched.get()) {
                    subscriptionToken.executeCallbackForListener(lastResultEventData);
                }
            }

            @Override
            public String getDebugId() {
                return SCRATCHDebug.getDebugId(subscriptionToken);
            }
        }
    }

    @ParametersAreNonnullByDefault
    interface ObservableDescriber {
        void doDescribe(SCRATCHMutableJsonNode node);
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class NotifyAllListenersCallback<T> implements SCRATCHRegisteredListeners.CallbackGenerator<TokenImpl<T>> {
        @Nullable
        private final T eventData;

        NotifyAllListenersCallback(@Nullable T eventData) {
            this.eventData = eventData;
        }

        @Override
        public void executeCallbackForListener(TokenImpl<T> listener) {
            listener.executeCallbackForListener(eventData);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class CallbackGeneratorOnError<T> implements SCRATCHRegisteredListeners.CallbackGenerator<TokenImpl<T>> {
        private final SCRATCHOperationError error;

        private CallbackGeneratorOnError(SCRATCHOperationError error) {
            this.error = error;
        }

        @Override
        public void executeCallbackForListener(TokenImpl<T> listener) {
            listener.executeOnError(error);
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class CallbackGeneratorOnCompleted<T> implements SCRATCHRegisteredListeners.CallbackGenerator<TokenImpl<T>> {
        @Override
        public void executeCallbackForListener(TokenImpl<T> listener) {
            listener.executeOnCompleted();
        }
    }


    @ParametersAreNonnullByDefault
    private interface SCRATCHCompletion {
        void dispatchTo(TokenImpl listener);
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SCRATCHCompletionCompleted implements SCRATCHCompletion {

        @Override
        public void dispatchTo(TokenImpl listener) {
            listener.executeOnCompleted();
        }

        @Nonnull
        @Override
        public String toString() {
            // toString feeds the exception messages of later notify or complete calls and the
            // "completion" field of doDescribe.
            return "completed";
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class SCRATCHCompletionError implements SCRATCHCompletion {
        private final SCRATCHOperationError error;

        private SCRATCHCompletionError(SCRATCHOperationError error) {
            this.error = error;
        }

        @Override
        public void dispatchTo(TokenImpl listener) {
            listener.executeOnError(error);
        }

        @Nonnull
        @Override
        public String toString() {
            return error.toString();
        }
    }

    @FieldsAreNonnullByDefault
    @ParametersAreNonnullByDefault
    private static class PostSubscriptionTask<T> implements Runnable {
        private final SCRATCHObservableImpl<T> parent;
        private final TokenImpl<T> token;
        private final SCRATCHDispatchQueue serialDispatchQueue;

        public PostSubscriptionTask(SCRATCHObservableImpl<T> parent, TokenImpl<T> token, SCRATCHDispatchQueue serialDispatchQueue) {
            this.parent = parent;
            this.token = token;
            this.serialDispatchQueue = serialDispatchQueue;
        }

        @Override
        public void run() {
            T lastResult;
            boolean previousListenersListIsEmpty = false;
            final SCRATCHCompletion completion;
            // Reading completion, checking emptiness, adding the token and reading the last result
            // happen under one lock on the registry, so other blocks synchronized on the registry
            // see them as one step.
            synchronized (parent.registeredListeners) {
                completion = parent.completion.get();
                // Once completed, the token is never registered; it only gets the last-result
                // replay, when enabled, and the stored completion below.
                if (completion == null) {
                    previousListenersListIsEmpty = parent.registeredListeners.isEmpty();
                    parent.registeredListeners.add(token, serialDispatchQueue);
                }

                // Read even on the completed path so a late subscriber still gets the final value
                // before the terminal signal.
                lastResult = parent.lastResult.get();
            }
            // A null last result is skipped by dispatchLastResultOnSubscription, so null is never
            // replayed.
            parent.dispatchLastResultOnSubscription(token, lastResult);

            if (completion != null) {
                // Queued after the replay above, so a late subscriber sees the last result first
                // and then onCompleted or onError.
                completion.dispatchTo(token);
            } else {

                boolean notifyOnSubscribe = false;
                // With onSubscribeOnce only the first registration after
                // setWeakSubscriptionListener notifies; setWeakSubscriptionListener resets
                // didNotifyOnSubscribe, so a new listener gets its own first notice.
                if (parent.onSubscribeOnce) {

                    // Double-checked locking
                    if (!parent.didNotifyOnSubscribe) {
                        // Locks on the observable itself, the same monitor notifyEventIfChanged
                        // takes, so only one thread can flip didNotifyOnSubscribe and notify.
                        synchronized (parent) {
                            // Prevents other threads from performing the block
                            if (!parent.didNotifyOnSubscribe) {
                                notifyOnSubscribe = true;
                                parent.didNotifyOnSubscribe = true;
                            }
                        }
                    }

                } else {
                    notifyOnSubscribe = true;
                }

                if (notifyOnSubscribe) {
                    parent.notifySubscriptionListener(previousListenersListIsEmpty);
                }
            }
        }
    }

    /**
     * Transient, so initializeTransients rebuilds it in the constructor and after deserialization;
     * also the lock PostSubscriptionTask takes while registering.
     */
    private transient SCRATCHRegisteredListeners<TokenImpl<T>> registeredListeners;
    /**
     * Null while the observable is active; setCompletion fills it at most once, and any non-null
     * value makes notifyEvent throw.
     */
    public final AtomicReference<SCRATCHCompletion> completion = new AtomicReference<SCRATCHCompletion>();
    /**
     * Null means nothing to replay; filled by the constructor, passed to the registry on notify
     * when replay is enabled, and cleared by cleanup, invalidateLastResult and clearLastResult.
     */
    private final AtomicReference<T> lastResult = new AtomicReference<T>();

    /**
     * Whether the last result is dispatched to new subscribers.
     */
    private final boolean dispatchLastResultOnSubscribe;
    /**
     * Weak, so the observable does not keep its listener alive; if the listener is collected both
     * notify methods skip it without error.
     */
    private transient volatile SCRATCHWeakReference<SubscriptionListener> weakSubscriptionListener;
    /**
     * Only ever set to true inside synchronized(this) in PostSubscriptionTask; volatile so the
     * unlocked first check sees that write.
     */
    private transient volatile boolean didNotifyOnSubscribe;
    /**
     * If true the subscription listener will only be notified the first time a subscription happens.
     */
    private transient volatile boolean onSubscribeOnce;

    @Nullable
    private ObservableDescriber additionalDescriber;

    /**
     * Whether or not the observable should check, when it is finalized, that all subscribing listeners have
     * been removed. If some listeners are still registered, they are notified with a diagnostic message.
     * <p/>
     * This is meant for memory leak detection while debugging and should remain false (default) otherwise.
     */
    public static boolean VALIDATE_NO_REGISTERED_LISTENERS_IN_FINALIZE = false;

    /**
     * Create a new instance of an observable. An observable can dispatch a last result to
     * new subscribers when {@code dispatchLastResultOnSubscribe} is set to true.
     *
     * @param dispatchLastResultOnSubscribe boolean that indicates if the last result should be dispatched on subscription
     * @param defaultDispatchQueue          the dispatch queue used to notify callbacks
     * @param initialLastResultValue        the initial value to dispatch as last result
     */
    @SuppressWarnings("WeakerAccess")
    public SCRATCHObservableImpl(boolean dispatchLastResultOnSubscribe, @Nullable SCRATCHDispatchQueue defaultDispatchQueue, T initialLastResultValue) {
        super(defaultDispatchQueue);
        this.dispatchLastResultOnSubscribe = dispatchLastResultOnSubscribe;
        lastResult.set(initialLastResultValue);
        // The registry must exist before any subscribe or notify call; a null initial value means
        // new subscribers get no replay until a value is notified.
        initializeTransients();
        resetWeakSubscriptionListener();
    }

    /**
     * Create a new instance of an observable. An observable can dispatch a last result to
     * new subscribers when {@code dispatchLastResultOnSubscribe} is set to true.
     *
     * @param dispatchLastResultOnSubscribe boolean that indicates if the last result should be dispatched on subscription
     * @param initialLastResultValue        the initial value to dispatch as last result
     */
    public SCRATCHObservableImpl(boolean dispatchLastResultOnSubscribe, T initialLastResultValue) {
        this(dispatchLastResultOnSubscribe, null, initialLastResultValue);
    }

    /**
     * Create a new instance of an observable. An observable can dispatch a last result to
     * new subscribers when {@code dispatchLastResultOnSubscribe} is set to true.
     *
     * @param dispatchLastResultOnSubscribe boolean that indicates if the last result should be dispatched on subscription
     * @param defaultDispatchQueue          the dispatch queue used to notify callbacks
     */
    @SuppressWarnings("unused")
    public SCRATCHObservableImpl(boolean dispatchLastResultOnSubscribe, @Nullable SCRATCHDispatchQueue defaultDispatchQueue) {
        this(dispatchLastResultOnSubscribe, defaultDispatchQueue, null);
    }

    /**
     * Create a new instance of an observable. An observable can dispatch a last result to
     * new subscribers when {@code dispatchLastResultOnSubscribe} is set to true. No
     * initial last result value will be dispatched.
     *
     * @param dispatchLastResultOnSubscribe boolean that indicates if the initial value should be dispatched
     */
    public SCRATCHObservableImpl(boolean dispatchLastResultOnSubscribe) {
        this(dispatchLastResultOnSubscribe, null, null);
    }

    /**
     * The registry and subscription listener are transient and not restored, so a deserialized
     * observable starts with no subscribers and no listener before the didReadObject hook runs.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        initializeTransients();
        didReadObject();
    }

    @SuppressWarnings("WeakerAccess")
    public void initializeTransients() {
        registeredListeners = new SCRATCHRegisteredListeners<TokenImpl<T>>();
        weakSubscriptionListener = new SCRATCHWeakReference<>(null);
    }

    @SuppressWarnings("WeakerAccess")
    public void notifyEvent(@Nullable T value) {
        notifyEvent(value, false);
    }

    /**
     * Notifies a final event. {@link #notifyEvent} should be preferred.
     *
     * @param value New value to notify all the registered listeners.
     * @throws SCRATCHAlreadyCompletedException exception can be thrown synchronously if complete has already been notified
     */
    @Deprecated
    public void notifyFinalEvent(@Nullable T value) {
        notifyEvent(value, true);
    }

    /**
     * Shared path of notifyEvent and notifyFinalEvent, which differ only in passing true for
     * shouldSetLastResultToNull; throws once completed and otherwise hands the value to the
     * registry.
     */
    private void notifyEvent(@Nullable T finalEventData, boolean shouldSetLastResultToNull) {
        if (completion.get() != null) {
            throw new SCRATCHAlreadyCompletedException(String.format("Unable to notify an observable because it is already completed.%nPrevious completion Status: %s",
                    completion.get()));
        }

        // Only when replay is enabled is the lastResult reference handed to the registry along
        // with the value.
        if (dispatchLastResultOnSubscribe) {
            registeredListeners.notifyAllListenersAndSetLastResult(new NotifyAllListenersCallback<T>(finalEventData), shouldSetLastResultToNull, lastResult, finalEventData);
        } else {
            registeredListeners.notifyAllListeners(new NotifyAllListenersCallback<T>(finalEventData), shouldSetLastResultToNull);
        }
    }

    /**
     * setCompletion runs first, so a second completion throws before any listener is notified;
     * tokens leave the registry one by one as each completed task cancels its token.
     */
    public void dispatchOnCompleted() {
        setCompletion(new SCRATCHCompletionCompleted());
        registeredListeners.notifyAllListeners(new CallbackGeneratorOnCompleted<T>());
    }

    public void dispatchOnError(SCRATCHOperationError error) {
        setCompletion(new SCRATCHCompletionError(error));
        registeredListeners.notifyAllListeners(new CallbackGeneratorOnError<T>(error));
    }

    private void setCompletion(SCRATCHCompletion completedStatus) {
        // The first completion wins. Example: after dispatchOnError(e), a call to
        // dispatchOnCompleted throws with e's text in the message and listeners only ever see e.
        if (!completion.compareAndSet(null, completedStatus)) {
            throw new SCRATCHAlreadyCompletedException(String.format("Unable to complete an observable because it is already completed.%nPrevious completion Status: %s",
                    completion.get()));
        }
    }

    /**
     * Notifies the event only if it is different from current value. In other words, prevent notifying two times the same value.
     *
     * @param newEventData New value to notify.
     */
    public void notifyEventIfChanged(@Nullable T newEventData) {
        // Compares with null-safe equality against the stored last result. Example: if the last
        // result is 3, notifying 3 again does nothing while notifying 4 dispatches it.
        final boolean objectsAreEquals;
        synchronized (this) {
            objectsAreEquals = SCRATCHObjectUtils.nullSafeObjectEquals(lastResult.get(), newEventData);
        }

        if (!objectsAreEquals) {
            notifyEvent(newEventData);
        }
    }

    @SuppressWarnings("deprecation")
    @Nonnull
    @Override
    public SCRATCHObservable.Token subscribe(SCRATCHObservable.Callback<T> callback) {
        // Uses defaultDispatchQueue, supplied to the base class by the constructor.
        return subscribe(callback, defaultDispatchQueue);
    }

    @SuppressWarnings("deprecation")
    @Deprecated
    @Nonnull
    @Override
    public SCRATCHObservable.Token subscribe(SCRATCHObservable.Callback<T> callback, @Nullable SCRATCHDispatchQueue queue) {
        // Throws at once on a null callback, before a token exists.
        Validate.notNull(callback, "callback cannot be null");

        final SCRATCHObservable.CallbackWithLifecycle<T> safeCallback = asCallbackWithLifecycle(callback);
        SCRATCHDispatchQueue validQueue = (queue != null) ? queue : defaultDispatchQueue;

        // Always make sure we have a serial queue.
        @SuppressWarnings("unchecked")
        final SCRATCHDispatchQueue serialDispatchQueue = SCRATCHSerialQueue.wrapDispatchQueueIfNotSerialUnchecked(validQueue);
        // The token exists before it is registered and is returned straight away, so the caller
        // may cancel it before onSubscribe runs, in which case OnSubscribeQueueTask does nothing.
        TokenImpl<T> token = new TokenImpl<T>(safeCallback, this, serialDispatchQueue);

        // Decorators receive the token synchronously, before any subscription task is queued.
        if (callback instanceof SCRATCHObservable.SubscriptionTokenDecorator) {
            ((SCRATCHObservable.SubscriptionTokenDecorator) callback).decorateSubscriptionTokenSynchronous(token);
        }

        // Only queues the work; the token joins the registry later on its queue, so values
        // notified in between do not reach it directly and can only arrive through the last-result
        // replay when that is enabled.
        token.onSubscribe(new PostSubscriptionTask<T>(this, token, serialDispatchQueue));

        return token;
    }

    private void dispatchLastResultOnSubscription(TokenImpl<T> token, @Nullable T lastResult) {
        // Replays only when the observable was built with replay enabled and a non-null value was
        // captured at registration.
        if (dispatchLastResultOnSubscribe && lastResult != null) {
            token.dispatchLastResult(lastResult);
        }
    }

    @Override
    public void cleanup() {
        // Drops the replay value, then the registry contents and the subscription listener.
        lastResult.set(null);
        cleanupSubscriptions();
    }

    /**
     * Cleanup existing subscriptions
     */
    @SuppressWarnings("WeakerAccess")
    public void cleanupSubscriptions() {
        registeredListeners.clear();
        // Goes through setWeakSubscriptionListener(null), which also sets onSubscribeOnce and
        // didNotifyOnSubscribe back to false.
        resetWeakSubscriptionListener();
    }

    @SuppressWarnings("WeakerAccess")
    public void notifySubscriptionListener(boolean hadEmptyListenerListBeforeNewSubscription) {
        SubscriptionListener listener = weakSubscriptionListener.get();
        if (listener != null) {
            listener.onSubscribed(this, hadEmptyListenerListBeforeNewSubscription);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public T getLastResult() {
        return lastResult.get();
    }

    @SuppressWarnings("unused")
    public void invalidateLastResult() {
        lastResult.set(null);
    }

    @SuppressWarnings("WeakerAccess")
    public void setWeakSubscriptionListener(@Nullable SubscriptionListener subscriptionListener) {
        // Defaults to notifying on every registration, not only the first.
        setWeakSubscriptionListener(subscriptionListener, false);
    }

    /**
     * If onSubscribeOnce is true the listener is called a single time upon first subscription.
     *
     * @param subscriptionListener The subscription listener
     * @param onSubscribeOnce      whether or not it should be NotifyOnce
     */
    public void setWeakSubscriptionListener(@Nullable SubscriptionListener subscriptionListener, boolean onSubscribeOnce) {
        // Replacing the listener resets the once-only state, so the new listener can be notified
        // again even if an earlier one already was.
        this.onSubscribeOnce = onSubscribeOnce;
        weakSubscriptionListener = new SCRATCHWeakReference<>(subscriptionListener);
        didNotifyOnSubscribe = false;
    }

    private void resetWeakSubscriptionListener() {
        setWeakSubscriptionListener(null);
    }

    @SuppressWarnings("WeakerAccess")
    public void notifySubscriptionListenerOnLastUnSubscribe() {
        SubscriptionListener listener = weakSubscriptionListener.get();
        if (listener != null) {
            listener.onLastSubscriberUnSubscribe(this);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void clearLastResult() {
        lastResult.set(null);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            if (VALIDATE_NO_REGISTERED_LISTENERS_IN_FINALIZE && registeredListeners.listenerWrappers.size() > 0) {
                registeredListeners.notifyAllListeners(new NotifyAllListenersCallback("Releasing an observable while having attached registered listeners. This object is the wrong type and this is the intended behaviour."));
            }
        } finally {
            super.finalize();
        }
    }

    /**
     * Empty hook for subclasses, called from readObject after the transient fields have been
     * rebuilt.
     */
    public void didReadObject() { }

    /**
     * Describes the observable, including the details of the additional describer if one is set.
     * @param jsonNode will contain the description of the observable.
     */
    @SuppressWarnings("unused")
    @Override
    public void doDescribe(SCRATCHMutableJsonNode jsonNode) {
        jsonNode.setString("name", getName());
        jsonNode.setString("lastResult", lastResult.toString());
        jsonNode.setString("completion", completion.toString());
        jsonNode.setInt("subscriptionCount", registeredListeners.size());

        if (additionalDescriber != null) {
            // The details node is built only when a describer is set, so the "details" key is
            // absent otherwise.
            SCRATCHMutableJsonNode detailsNode = SCRATCHConfiguration.jsonFactory().newMutableJsonNode();
            additionalDescriber.doDescribe(detailsNode);
            jsonNode.setJsonNode("details", detailsNode);
        }
    }

    /**
     * Package-private view of the live registry size, the same number reported as
     * subscriptionCount in doDescribe.
     */
    int subscriptionCount() {
        return registeredListeners.size();
    }

    @SuppressWarnings("unused")
    public void setAdditionalDescriber(ObservableDescriber additionalDescriber) {
        this.additionalDescriber = additionalDescriber;
    }

    @Override
    public String getDebugId() {
        return "Observable.Listeners:" + registeredListeners.getDebugId();
    }
}
