/*
 * Stateless filter passing non-empty collections, served as one shared instance for any element
 * type.
 */
package com.dralanor.scratch.core.filter;

import java.util.Collection;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHIsNotEmptyFilter<T> implements SCRATCHFilter<Collection<? extends T>> {
    /**
     * Raw-typed so the single object can be returned for every `T` through the unchecked cast
     * below.
     */
    private final static SCRATCHFilter sharedInstance = new SCRATCHIsNotEmptyFilter<>();

    private SCRATCHIsNotEmptyFilter() {
    }

    @SuppressWarnings("unchecked")
    public static <T> SCRATCHFilter<Collection<? extends T>> sharedInstance() {
        return sharedInstance;
    }

    @Override
    public boolean passesFilter(Collection<? extends T> value) {
        // The argument must not be `null`, since `isEmpty()` is called on it directly.
        return !value.isEmpty();
    }

}
