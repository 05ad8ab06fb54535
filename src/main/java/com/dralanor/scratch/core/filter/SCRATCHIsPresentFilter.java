/*
 * Stateless filter passing a `SCRATCHOptional` that holds a value, served as one shared instance
 * for any type.
 */
package com.dralanor.scratch.core.filter;

import com.dralanor.scratch.core.event.SCRATCHOptional;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHIsPresentFilter<T> implements SCRATCHFilter<SCRATCHOptional<T>> {
    /**
     * Raw-typed so the one object is returned for every `T` through the unchecked cast.
     */
    private final static SCRATCHFilter sharedInstance = new SCRATCHIsPresentFilter<>();

    private SCRATCHIsPresentFilter() {
    }

    @SuppressWarnings("unchecked")
    public static <T> SCRATCHFilter<SCRATCHOptional<T>> sharedInstance() {
        return sharedInstance;
    }

    @Override
    public boolean passesFilter(SCRATCHOptional<T> value) {
        // The optional itself must not be `null`; only its contents are tested, via `isPresent()`.
        return value.isPresent();
    }
}
