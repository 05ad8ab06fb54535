/*
 * Itch provider predicate keyed to UiComponent, built on the library's half-exclusive annotation
 * predicate.
 */
package com.pelranex.annotations;

import com.dralanor.itch.core.qualifier.AbstractAnnotationHalfExclusivePredicate;

public class UiComponentPredicate extends AbstractAnnotationHalfExclusivePredicate {
    public UiComponentPredicate() {
        super(UiComponent.class);
    }
}
