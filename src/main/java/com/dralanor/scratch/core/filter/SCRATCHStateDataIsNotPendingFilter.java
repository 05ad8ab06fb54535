/*
 * Stateless filter passing `SCRATCHStateData` for which `isPending()` is false, served as one
 * shared instance.
 */
package com.dralanor.scratch.core.filter;

import com.dralanor.scratch.core.event.SCRATCHStateData;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHStateDataIsNotPendingFilter implements SCRATCHFilter<SCRATCHStateData<?>> {
    /**
     * The wildcard type lets this one instance accept state data of any payload type.
     */
    private final static SCRATCHFilter<SCRATCHStateData<?>> sharedInstance = new SCRATCHStateDataIsNotPendingFilter();

    private SCRATCHStateDataIsNotPendingFilter() {
    }

    public static SCRATCHFilter<SCRATCHStateData<?>> sharedInstance() {
        return sharedInstance;
    }

    @Override
    public boolean passesFilter(SCRATCHStateData<?> value) {
        // Negates `isPending()`, so any non-pending state passes, not only successful ones.
        return !value.isPending();
    }
}
