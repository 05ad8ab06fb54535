/*
 * Supplies a marketing id as a non-null observable of strings.
 */
package com.pelranex.context;

import com.dralanor.scratch.core.event.SCRATCHObservable;

import javax.annotation.Nonnull;

public interface StampsPwaMarketingIdProvider {
    @Nonnull
    SCRATCHObservable<String> getMarketingId();
}
