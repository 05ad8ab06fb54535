/*
 * Filters on one annotation class. A provider without the annotation always matches, and one
 * carrying it matches only requests that carry it too.
 */
package com.dralanor.itch.core.qualifier;

import com.dralanor.itch.core.ItchProviderHolder;
import com.dralanor.itch.core.ItchProviderPredicate;
import com.dralanor.itch.core.ItchScope;

import java.lang.annotation.Annotation;

public abstract class AbstractAnnotationHalfExclusivePredicate implements ItchProviderPredicate {
    private Class<? extends Annotation> annotationClass;

    public AbstractAnnotationHalfExclusivePredicate(Class<? extends Annotation> annotationClass) {
        this.annotationClass = annotationClass;
    }

    @Override
    public boolean test(ItchScope scope, ItchProviderHolder provider, ItchQualifierValues qualifierValues) {
        // A request with the annotation still accepts unmarked providers, so the check runs one
        // way only.
        return !provider.getQualifierValues().containsQualifier(annotationClass)
                || qualifierValues.containsQualifier(annotationClass);
    }
}
