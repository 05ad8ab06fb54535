/*
 * Supplies a timezone id as a non-null observable.
 */
package com.pelranex.context;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import javax.annotation.Nonnull;

public interface TimezoneProvider {
    @Nonnull
    SCRATCHObservable<String> timezoneId();
}
