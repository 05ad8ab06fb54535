/*
 * Maps a parent observable to a new observable, possibly with a different event type.
 */
package com.dralanor.scratch.core.event;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface SCRATCHObservableTransformer<T, R> {
    @Nonnull
    SCRATCHObservable<R> apply(SCRATCHObservable<T> parent);
}
