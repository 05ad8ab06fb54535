/*
 * Stateless `Boolean` filter passing only `true`, served as one shared instance.
 */
package com.dralanor.scratch.core.filter;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHIsTrueFilter implements SCRATCHFilter<Boolean> {
    private final static SCRATCHFilter<Boolean> sharedInstance = new SCRATCHIsTrueFilter();

    private SCRATCHIsTrueFilter() {
    }

    public static SCRATCHFilter<Boolean> sharedInstance() {
        return sharedInstance;
    }

    @Override
    public boolean passesFilter(Boolean value) {
        // The `null` check comes first so a `null` fails instead of throwing when it is unboxed.
        return value != null && value;
    }
}
