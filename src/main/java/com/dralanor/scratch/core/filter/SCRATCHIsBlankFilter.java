/*
 * Stateless `String` filter that defers to `SCRATCHStringUtils.isBlank`. Having no fields, it is
 * served as one shared instance.
 */
package com.dralanor.scratch.core.filter;

import com.dralanor.scratch.core.SCRATCHStringUtils;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class SCRATCHIsBlankFilter implements SCRATCHFilter<String> {
    /**
     * Created eagerly when the class loads. The private constructor keeps it the only instance.
     */
    private final static SCRATCHFilter<String> sharedInstance = new SCRATCHIsBlankFilter();

    private SCRATCHIsBlankFilter() {
    }

    public static SCRATCHFilter<String> sharedInstance() {
        return sharedInstance;
    }

    public boolean passesFilter(String value) {
        return SCRATCHStringUtils.isBlank(value);
    }
}
