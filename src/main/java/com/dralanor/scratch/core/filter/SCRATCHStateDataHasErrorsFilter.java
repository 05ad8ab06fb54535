/*
 * Stateless filter passing `SCRATCHStateData` whose `hasErrors()` is true. It is served as one
 * shared instance for every payload type.
 */
package com.dralanor.scratch.core.filter;

import com.dralanor.scratch.core.event.SCRATCHStateData;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHStateDataHasErrorsFilter implements SCRATCHFilter<SCRATCHStateData<?>> {
    /**
     * The wildcard type lets this one instance accept state data of any payload type.
     */
    private final static SCRATCHFilter<SCRATCHStateData<?>> sharedInstance = new SCRATCHStateDataHasErrorsFilter();

    private SCRATCHStateDataHasErrorsFilter() {
    }

    public static SCRATCHFilter<SCRATCHStateData<?>> sharedInstance() {
        return sharedInstance;
    }

    @Override
    public boolean passesFilter(SCRATCHStateData<?> value) {
        // The result is exactly `hasErrors()`, so its meaning follows `SCRATCHStateData`.
        return value.hasErrors();
    }
}
