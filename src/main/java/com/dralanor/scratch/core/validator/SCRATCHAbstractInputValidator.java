/*
 * Base validator that treats an input as valid exactly when the supplied pattern matcher's matches
 * call accepts it.
 */
package com.dralanor.scratch.core.validator;

public abstract class SCRATCHAbstractInputValidator implements SCRATCHInputValidator {

    protected SCRATCHPatternMatcher patternMatcher;

    public SCRATCHAbstractInputValidator(SCRATCHPatternMatcher patternMatcher) {
        this.patternMatcher = patternMatcher;
    }

    @Override
    public boolean isValid(String input) {
        return patternMatcher.matches(input);
    }

}
