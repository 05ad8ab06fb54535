/*
 * Adapts a SCRATCHObservable to the Android data binding Observable interface so binding code can
 * register property-change callbacks on it. Each callback is wrapped and subscribed to the SCRATCH
 * observable, and the returned token is kept in a map keyed by callback so that removal cancels
 * exactly that subscription. Every event reaches the callback as a change of property id 0,
 * reported from the fixed sender given at construction.
 */
package com.dralanor.scratch.model.impl;

import androidx.databinding.Observable;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SCRATCHAndroidGenericObservableAdapter implements Observable, Serializable {
    private final Observable sender;
    private final SCRATCHObservable scratchObservable;
    /**
     * Maps each registered callback to its subscription token, giving at most one subscription per
     * callback.
     */
    private Map<OnPropertyChangedCallback, SCRATCHObservable.Token> subscriptions = new ConcurrentHashMap<>();

    public SCRATCHAndroidGenericObservableAdapter(Observable sender, SCRATCHObservable<?> scratchObservable) {
        this.sender = sender;
        this.scratchObservable = scratchObservable;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Adding the same callback twice keeps the first subscription, so the callback still fires
        // once per event.
        if (subscriptions.containsKey(callback)) {
            return;
        }

        SCRATCHObservable.Token token = scratchObservable.subscribe(new OnPropertyChangedCallbackAdapter(sender, callback));
        subscriptions.put(callback, token);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Removing an unknown callback returns no token and does nothing.
        SCRATCHObservable.Token token = subscriptions.remove(callback);
        if (token != null) {
            token.cancel();
        }
    }

    private static class OnPropertyChangedCallbackAdapter implements SCRATCHObservable.Callback {
        private final Observable sender;
        private final OnPropertyChangedCallback callback;

        public OnPropertyChangedCallbackAdapter(Observable sender, OnPropertyChangedCallback callback) {
            this.sender = sender;
            this.callback = callback;
        }

        @Override
        public void onEvent(SCRATCHObservable.Token token, Object propertyChange) {
            // With a null sender, events are dropped and the callback is never invoked.
            if (sender != null) {
                callback.onPropertyChanged(sender, 0); // 0: no specific property id, any property may have changed
            }
        }
    }
}
