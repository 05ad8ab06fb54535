/*
 * Contract for reporting foreground or background application state as an observable stream.
 */
package com.dralanor.scratch.core.applicationstate;

import com.dralanor.scratch.core.event.SCRATCHObservable;

public interface SCRATCHApplicationState {

    enum State {
        FOREGROUND,
        BACKGROUND
    }

    SCRATCHObservable<State> getStateChangedObservable();
}
