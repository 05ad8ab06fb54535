/*
 * Declares one call, storeScope, whose result is an observable of state data carrying a String.
 */
package com.pelranex.bridge;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHStateData;

public interface ScopeRepositoryBackBridge {
    SCRATCHObservable<SCRATCHStateData<String>> storeScope();
}
