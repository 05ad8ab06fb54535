/*
 * Stateless `Boolean` filter passing only `false`, served as one shared instance.
 */
package com.dralanor.scratch.core.filter;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHIsFalseFilter implements SCRATCHFilter<Boolean> {
    private final static SCRATCHFilter<Boolean> sharedInstance = new SCRATCHIsFalseFilter();

    private SCRATCHIsFalseFilter() {
    }

    public static SCRATCHFilter<Boolean> sharedInstance() {
        return sharedInstance;
    }

    @Override
    public boolean passesFilter(Boolean value) {
        // The `null` check comes first so a `null` fails instead of throwing when it is unboxed by
        // `!value`.
        return value != null && !value;
    }
}
