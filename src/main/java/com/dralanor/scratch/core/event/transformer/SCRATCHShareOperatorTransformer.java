/*
 * Shares one upstream subscription among many subscribers and replays the last event, or terminal
 * state, to each newcomer. The first subscriber opens the upstream subscription through an
 * Observer that records each signal in lastSeen and forwards it to a snapshot of the registered
 * subscribers. Each subscriber gets a SubscriptionToken; cancelling the last one cancels upstream
 * and clears lastSeen. The observers map is also the lock that orders subscribing, cancelling and
 * upstream delivery.
 */
package com.dralanor.scratch.core.event.transformer;

import com.dralanor.scratch.core.debug.SCRATCHDebug;
import com.dralanor.scratch.core.event.SCRATCHCancelable;
import com.dralanor.scratch.core.event.SCRATCHCancelableUtil;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservableTransformer;
import com.dralanor.scratch.core.json.SCRATCHMutableJsonNode;
import com.dralanor.scratch.core.operation.SCRATCHDispatchQueue;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.dralanor.scratch.java.annotation.FieldsAreNonnullByDefault;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@FieldsAreNonnullByDefault
public final class SCRATCHShareOperatorTransformer<T> implements SCRATCHObservableTransformer<T, T>, Serializable {

    @Nonnull
    @Override
    public SCRATCHObservable<T> apply(@Nonnull SCRATCHObservable<T> upstream) {
        return new Observable<T>(upstream);
    }

    @FieldsAreNonnullByDefault
    private static class Observable<T> extends SCRATCHObservable<T> {

        private final SCRATCHObservable<T> upstream;

        /**
         * Current upstream token, or null while nobody is subscribed; swapped with getAndSet so
         * each token is taken out for cancelling once.
         */
        private final AtomicReference<Token> upstreamSubscriptionToken = new AtomicReference<Token>();
        /**
         * Registered subscribers mapped to their tokens; also the monitor guarding lastSeen
         * updates and upstream token changes.
         */
        private final java.util.Map<CallbackWithLifecycle<? super T>, Token> observers = new ConcurrentHashMap<CallbackWithLifecycle<? super T>, Token>();
        /**
         * Last event and terminal state seen from upstream, kept for replay; the shared
         * NO_LAST_SEEN record means nothing seen yet.
         */
        private final AtomicReference<LastSeen<T>> lastSeen = new AtomicReference<LastSeen<T>>(LastSeen.<T>noLastSeen());

        private Observable(@Nonnull SCRATCHObservable<T> upstream) {
            this.upstream = upstream;

            this.name = "share";
        }

        /**
         * Registration runs under the observers lock, so an event recorded before the lock is
         * taken is replayed, and one arriving after it is released reaches the subscriber through
         * Observer's snapshot; the old upstream token is cancelled only after the lock is
         * released.
         */
        @Nonnull
        private Token subscribeActual(@Nonnull CallbackWithLifecycle<? super T> lifecycle) {
            Token upstreamToDispose = null;
            final Token callbackToken;
            synchronized (observers) {
                // First subscriber, or the first after all others left: clear stale replay state
                // and open a new upstream subscription. If upstream emits synchronously here,
                // Observer records the event (the lock is reentrant) but has nobody to forward to,
                // so the replay below delivers the latest such event.
                if (observers.isEmpty()) {
                    lastSeen.set(LastSeen.<T>noLastSeen());
                    final Token newSubscriptionToken = upstream.subscribe(new Observer<T>(observers, lastSeen));
                    // Any token still stored is swapped out here and cancelled at the end, outside
                    // the lock.
                    upstreamToDispose = upstreamSubscriptionToken.getAndSet(newSubscriptionToken);
                }

                // The token shares the map, upstream token and lastSeen references so it can
                // unregister itself and close upstream when it is the last one.
                callbackToken = new SubscriptionToken<T>(upstreamSubscriptionToken, observers, lastSeen, lifecycle);
                // Decorating callbacks get the token before onSubscribe and before any replayed
                // event.
                if (lifecycle instanceof SubscriptionTokenDecorator) {
                    final SubscriptionTokenDecorator decorator = (SubscriptionTokenDecorator) lifecycle;
                    decorator.decorateSubscriptionTokenSynchronous(callbackToken);
                }

                lifecycle.onSubscribe(callbackToken);

                // Replay the last seen event and terminal state to the new subscriber
                final LastSeen<T> lastSeen = Observable.this.lastSeen.get();
                // Replay is skipped once the subscriber has cancelled its token, for example from
                // within onSubscribe.
                if (!callbackToken.isCancelled() && lastSeen.onEvent != null) {
                    lifecycle.onEvent(callbackToken, lastSeen.onEvent);
                }
                if (!callbackToken.isCancelled()) {
                    // A terminal state is replayed after the event and ends the subscription: the
                    // token is cancelled in finally even if the callback throws, and since the
                    // subscriber is not yet in the map that cancel can also close upstream.
                    if (lastSeen.onCompleted) {
                        try {
                            lifecycle.onCompleted();
                        } finally {
                            callbackToken.cancel();
                        }
                    } else if (lastSeen.onError != null) {
                        try {
                            lifecycle.onError(lastSeen.onError);
                        } finally {
                            callbackToken.cancel();
                        }
                    }
                }
                // Only a subscriber still live after replay is registered, so a replayed
                // completion or error leaves no entry behind.
                if (!callbackToken.isCancelled()) {
                    observers.put(lifecycle, callbackToken);
                }
            }

            // May be given null when no old token was stored.
            SCRATCHCancelableUtil.safeCancel(upstreamToDispose);
            return callbackToken;
        }

        @Nonnull
        @Override
        public Token subscribe(@Nonnull Callback<T> callback) {
            // Plain callbacks are adapted to the lifecycle interface before the shared
            // registration path.
            return subscribeActual(asCallbackWithLifecycle(callback));
        }

        @Deprecated
        @Nonnull
        @Override
        public Token subscribeOnce(@Nonnull final Callback<T> callback) {
            return first().subscribe(callback);
        }

        @Deprecated
        @Nonnull
        @Override
        public Token subscribeWeak(@Nonnull Callback<T> callback) {
            return subscribe(new WeakCallbackProxy<T>(asCallbackWithLifecycle(callback)));
        }

        @Deprecated
        @Nonnull
        @Override
        public Token subscribe(@Nonnull Callback<T> callback, @Nonnull SCRATCHDispatchQueue queue) {
            return observeOn(queue).subscribe(callback);
        }

        @Deprecated
        @Nonnull
        @Override
        public Token subscribeOnce(@Nonnull Callback<T> callback, @Nonnull SCRATCHDispatchQueue queue) {
            return observeOn(queue).subscribeOnce(callback);
        }

        @Deprecated
        @Nonnull
        @Override
        public Token subscribeWeak(@Nonnull Callback<T> callback, @Nonnull SCRATCHDispatchQueue queue) {
            // The weak variant with a dispatch queue is not supported and always throws.
            throw new UnsupportedOperationException();
        }

        @Override
        public void doDescribe(@Nonnull SCRATCHMutableJsonNode json) {
            // Counts only registered subscribers, so one still inside subscribeActual is not
            // included; lastValue uses LastSeen.toString.
            json.setInt("subscribersCount", observers.size());
            json.setString("lastValue", "" + lastSeen.get());
            json.setJsonNode("upstream", upstream.describe());
        }

        /**
         * Nothing to release here: upstream is closed by the tokens when the last subscriber
         * cancels.
         */
        @Override
        public void cleanup() {
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class SubscriptionToken<T> implements Token, SCRATCHCancelable.Cleanable {
            private final AtomicReference<Token> upstreamSubscriptionToken;
            private final java.util.Map<CallbackWithLifecycle<? super T>, Token> observers;
            private final AtomicReference<LastSeen<T>> lastSeen;

            private final AtomicReference<CallbackWithLifecycle<? super T>> observer;
            private final AtomicBoolean isCancelled;

            private SubscriptionToken(AtomicReference<Token> upstreamSubscriptionToken,
                                      java.util.Map<CallbackWithLifecycle<? super T>, Token> observers,
                                      AtomicReference<LastSeen<T>> lastSeen,
                                      CallbackWithLifecycle<? super T> observer) {
                this.upstreamSubscriptionToken = upstreamSubscriptionToken;
                this.observers = observers;
                this.lastSeen = lastSeen;

                // Held in an AtomicReference so the first removal takes the callback out and drops
                // this token's hold on it.
                this.observer = new AtomicReference<CallbackWithLifecycle<? super T>>(observer);
                this.isCancelled = new AtomicBoolean();
            }

            @Override
            public boolean isCancelled() {
                return isCancelled.get();
            }

            @Override
            public void unsubscribe() {
                this.cancel();
            }

            @Override
            public boolean isReadyToClean() {
                return isCancelled.get();
            }

            @Override
            public void cancel() {
                // compareAndSet lets only the first cancel run the removal, so repeated or
                // concurrent cancels close upstream at most once.
                if (isCancelled.compareAndSet(false, true)) {
                    removeObserverAndCancelSubscriptionIfLast();
                }
            }

            private void removeObserverAndCancelSubscriptionIfLast() {
                Token upstreamToDispose = null;
                synchronized (observers) {
                    // The key may be absent when cancel runs during replay, before the subscriber
                    // was put in the map; removing it then changes nothing.
                    observers.remove(observer.getAndSet(null));
                    // The last subscriber out closes upstream and resets lastSeen, so a later
                    // first subscriber starts a new subscription with nothing to replay.
                    if (observers.isEmpty()) {
                        upstreamToDispose = upstreamSubscriptionToken.getAndSet(null);
                        lastSeen.set(LastSeen.<T>noLastSeen());
                    }
                }

                SCRATCHCancelableUtil.safeCancel(upstreamToDispose);
            }
        }

        @FieldsAreNonnullByDefault
        private static class Observer<T> implements CallbackWithLifecycle<T>, SCRATCHDebug.Id {
            private final java.util.Map<CallbackWithLifecycle<? super T>, Token> observers;
            private final AtomicReference<LastSeen<T>> lastSeen;

            private Observer(@Nonnull java.util.Map<CallbackWithLifecycle<? super T>, Token> observers,
                             @Nonnull AtomicReference<LastSeen<T>> lastSeen) {
                this.observers = observers;
                this.lastSeen = lastSeen;
            }

            @Override
            public void onSubscribe(@Nonnull Token token) {
            }

            @Override
            public void onEvent(@Nonnull Token token, T event) {
                List<java.util.Map.Entry<CallbackWithLifecycle<? super T>, Token>> observers;
                synchronized (this.observers) {
                    // An event replaces the whole record, clearing any earlier terminal state.
                    lastSeen.set(new LastSeen<T>(event, false, null));
                    // Copying under the lock pairs the lastSeen update with a fixed subscriber
                    // set; the callbacks then run without holding the lock.
                    observers = new ArrayList<java.util.Map.Entry<CallbackWithLifecycle<? super T>, Token>>(this.observers.entrySet());
                }

                for (java.util.Map.Entry<CallbackWithLifecycle<? super T>, Token> observer : observers) {
                    if (!observer.getValue().isCancelled()) {
                        observer.getKey().onEvent(observer.getValue(), event);
                    }
                }
            }

            @Override
            public void onCompleted() {
                List<java.util.Map.Entry<CallbackWithLifecycle<? super T>, Token>> observers;
                synchronized (this.observers) {
                    // The last event is kept alongside the completion flag so a replay delivers
                    // the event and then completion.
                    lastSeen.set(new LastSeen<T>(lastSeen.get().onEvent, true, null));
                    observers = new ArrayList<java.util.Map.Entry<CallbackWithLifecycle<? super T>, Token>>(this.observers.entrySet());
                }

                for (java.util.Map.Entry<CallbackWithLifecycle<? super T>, Token> observer : observers) {
                    if (!observer.getValue().isCancelled()) {
                        try {
                            observer.getKey().onCompleted();
                        } finally {
                            // Each token is cancelled even if its callback throws, removing it
                            // from the map; when the last one goes, upstream is cancelled and
                            // lastSeen reset.
                            observer.getValue().cancel();
                        }
                    }
                }
            }

            @Override
            public void onError(@Nonnull SCRATCHOperationError e) {
                List<java.util.Map.Entry<CallbackWithLifecycle<? super T>, Token>> observers;
                synchronized (this.observers) {
                    // The error is recorded with the last event and completion cleared, then
                    // delivered with tokens cancelled as on completion.
                    lastSeen.set(new LastSeen<T>(lastSeen.get().onEvent, false, e));
                    observers = new ArrayList<java.util.Map.Entry<CallbackWithLifecycle<? super T>, Token>>(this.observers.entrySet());
                }

                for (java.util.Map.Entry<CallbackWithLifecycle<? super T>, Token> observer : observers) {
                    if (!observer.getValue().isCancelled()) {
                        try {
                            observer.getKey().onError(e);
                        } finally {
                            observer.getValue().cancel();
                        }
                    }
                }
            }

            @Override
            public String getDebugId() {
                // Lists the debug ids of the subscribers copied under the lock, e.g.
                // SCRATCHObservableShare(a,b) for subscribers with ids a and b.
                List<CallbackWithLifecycle<? super T>> observerCallbacks;
                synchronized (observers) {
                    observerCallbacks = new ArrayList<CallbackWithLifecycle<? super T>>(observers.keySet());
                }

                StringBuilder sb = new StringBuilder(2000);
                sb.append("SCRATCHObservableShare(");

                boolean first = true;
                for (CallbackWithLifecycle<? super T> observerCallback : observerCallbacks) {
                    if (!first)
                        sb.append(",");

                    sb.append(SCRATCHDebug.getDebugId(observerCallback));
                    first = false;
                }

                sb.append(")");
                return sb.toString();
            }
        }

        @FieldsAreNonnullByDefault
        @ParametersAreNonnullByDefault
        private static class LastSeen<T> implements Serializable {
            /**
             * Shared empty record: no event, not completed, no error. Because replay tests onEvent
             * against null, a null event value is never replayed either.
             */
            static final LastSeen NO_LAST_SEEN = new LastSeen<Object>(null, false, null);

            @Nullable
            final T onEvent;
            final boolean onCompleted;

            @Nullable
            final SCRATCHOperationError onError;

            private LastSeen(@Nullable T onEvent, boolean onCompleted, @Nullable SCRATCHOperationError onError) {
                this.onEvent = onEvent;
                this.onCompleted = onCompleted;
                this.onError = onError;
            }

            @SuppressWarnings("unchecked")
            @Nonnull
            private static <T> LastSeen<T> noLastSeen() {
                return (LastSeen<T>) NO_LAST_SEEN;
            }

            @Override
            public String toString() {
                return "LastSeen{" +
                        "onEvent=" + onEvent +
                        ", onCompleted=" + onCompleted +
                        ", onError=" + onError +
                        '}';
            }
        }
    }
}
