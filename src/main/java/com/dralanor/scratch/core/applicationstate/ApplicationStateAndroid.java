/*
 * Turns Android lifecycle callbacks into application states: onStart pushes FOREGROUND and onStop
 * pushes BACKGROUND into one subject, which getStateChangedObservable hands to listeners.
 * Callbacks arrive only after this observer is added to a lifecycle.
 */
package com.dralanor.scratch.core.applicationstate;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dralanor.scratch.core.event.SCRATCHBehaviorSubject;
import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;

public class ApplicationStateAndroid implements SCRATCHApplicationState, DefaultLifecycleObserver {
    private final SCRATCHBehaviorSubject<State> state = SCRATCHObservables.behaviorSubject();

    @Override
    public void onStart(LifecycleOwner owner) {
         state.notifyEventIfChanged(State.FOREGROUND);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        state.notifyEventIfChanged(State.BACKGROUND);
    }

    @Override
    public SCRATCHObservable<State> getStateChangedObservable() {
        // Returns the subject itself, so listeners see every later state push.
        return state;
    }
}
