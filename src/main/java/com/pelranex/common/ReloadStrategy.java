/*
 * Pairs an observable stream of ReloadReason values with a refreshIfNeeded call.
 */
package com.pelranex.common;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import javax.annotation.Nonnull;

public interface ReloadStrategy {
    @Nonnull
    SCRATCHObservable<ReloadReason> shouldReload();
    void refreshIfNeeded();
}
