/*
 * Stateless `String` filter that defers to `SCRATCHStringUtils.isNotBlank`, served as one shared
 * instance.
 */
package com.dralanor.scratch.core.filter;

import com.dralanor.scratch.core.SCRATCHStringUtils;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHIsNotBlankFilter implements SCRATCHFilter<String> {
    private final static SCRATCHFilter<String> sharedInstance = new SCRATCHIsNotBlankFilter();

    private SCRATCHIsNotBlankFilter() {
    }

    public static SCRATCHFilter<String> sharedInstance() {
        return sharedInstance;
    }

    public boolean passesFilter(String value) {
        // Calls `isNotBlank` rather than negating `isBlank`, so its result is whatever that
        // utility returns for each input.
        return SCRATCHStringUtils.isNotBlank(value);
    }
}
