/*
 * Exposes a SCRATCHObservable of model property changes as an Android data binding Observable.
 * Callbacks are subscribed through a wrapper, and each subscription token is stored per callback
 * so removeOnPropertyChangedCallback can cancel it; repeated adds of one callback are ignored. The
 * sender passed to the callback comes from each PropertyChange event rather than from a fixed
 * object, and the property id is always 0.
 */
package com.dralanor.scratch.model.impl;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.model.SCRATCHObservableModel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SCRATCHAndroidObservableAdapter<T extends SCRATCHObservableModel<T>> implements Observable {
    private final SCRATCHObservable<SCRATCHObservableModel.PropertyChange<T>> scratchObservable;
    /**
     * Callback to token map; an entry exists exactly while that callback's subscription is live.
     */
    private Map<OnPropertyChangedCallback, SCRATCHObservable.Token> subscriptions = new ConcurrentHashMap<>();

    public SCRATCHAndroidObservableAdapter(SCRATCHObservable<SCRATCHObservableModel.PropertyChange<T>> scratchObservable) {
        this.scratchObservable = scratchObservable;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (subscriptions.containsKey(callback)) {
            return;
        }

        SCRATCHObservable.Token token = scratchObservable.subscribe(new OnPropertyChangedCallbackAdapter<>(callback));
        subscriptions.put(callback, token);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // A callback that was never added, or was already removed, finds no token, so nothing is
        // cancelled.
        SCRATCHObservable.Token token = subscriptions.get(callback);
        if (token != null) {
            token.cancel();
            subscriptions.remove(callback);
        }
    }

    private static class OnPropertyChangedCallbackAdapter<T extends SCRATCHObservableModel<T>> implements SCRATCHObservable.Callback<SCRATCHObservableModel.PropertyChange<T>> {
        private final OnPropertyChangedCallback callback;

        public OnPropertyChangedCallbackAdapter(OnPropertyChangedCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onEvent(SCRATCHObservable.Token token, SCRATCHObservableModel.PropertyChange<T> propertyChange) {
            // Only the sender is forwarded; the set of changed properties carried by the event is
            // not passed on.
            callback.onPropertyChanged(propertyChange.sender(), 0); // 0: no specific property id, any property may have changed
        }
    }
}
