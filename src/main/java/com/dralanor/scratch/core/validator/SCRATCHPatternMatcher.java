/*
 * Contract for testing text against a pattern anywhere or only at its start, with a factory
 * building matchers from patterns.
 */
package com.dralanor.scratch.core.validator;

public interface SCRATCHPatternMatcher {
    boolean matches(String text);

    boolean matchesAtStart(String text);

    interface Factory {
        SCRATCHPatternMatcher createPatternMatcher(String pattern);
    }
}
