/*
 * Stateless filter passing any non-null value, served as one shared instance for any type.
 */
package com.dralanor.scratch.core.filter;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHIsNotNullFilter<T> implements SCRATCHFilter<T> {
    /**
     * Raw-typed so the one object is reused for every `T` via the unchecked cast.
     */
    private final static SCRATCHFilter sharedInstance = new SCRATCHIsNotNullFilter<>();

    private SCRATCHIsNotNullFilter() {
    }

    @SuppressWarnings("unchecked")
    public static <T> SCRATCHFilter<T> sharedInstance() {
        return sharedInstance;
    }

    @Override
    public boolean passesFilter(T value) {
        return value != null;
    }
}
