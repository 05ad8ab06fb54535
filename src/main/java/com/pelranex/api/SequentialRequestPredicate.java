/*
 * Connects the SequentialRequest annotation to the injection library's half-exclusive qualifier
 * matching by handing its class to the base predicate.
 */
package com.pelranex.api;

import com.dralanor.itch.core.qualifier.AbstractAnnotationHalfExclusivePredicate;

/**
 * A binding qualified SequentialRequest serves only requests that ask for it; the other bindings
 * serve every request.
 */
public class SequentialRequestPredicate extends AbstractAnnotationHalfExclusivePredicate {
    public SequentialRequestPredicate() {
        super(SequentialRequest.class);
    }
}
