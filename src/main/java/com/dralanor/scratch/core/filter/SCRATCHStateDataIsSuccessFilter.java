/*
 * Stateless filter passing `SCRATCHStateData` whose `isSuccess()` is true, served as one shared
 * instance.
 */
package com.dralanor.scratch.core.filter;

import com.dralanor.scratch.core.event.SCRATCHStateData;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHStateDataIsSuccessFilter implements SCRATCHFilter<SCRATCHStateData<?>> {
    /**
     * The wildcard type lets this one instance accept state data of any payload type.
     */
    private final static SCRATCHFilter<SCRATCHStateData<?>> sharedInstance = new SCRATCHStateDataIsSuccessFilter();

    private SCRATCHStateDataIsSuccessFilter() {
    }

    public static SCRATCHFilter<SCRATCHStateData<?>> sharedInstance() {
        return sharedInstance;
    }

    @Override
    public boolean passesFilter(SCRATCHStateData<?> value) {
        // The result is exactly `isSuccess()`, so its meaning follows `SCRATCHStateData`.
        return value.isSuccess();
    }
}
