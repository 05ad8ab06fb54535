/*
 * Declares an observable stream of the stamps URL as a string.
 */
package com.pelranex.bridge.usecase;

import com.dralanor.scratch.core.event.SCRATCHObservable;

public interface StampsUrlUseCaseBridge {
    SCRATCHObservable<String> stampsUrl();
}
