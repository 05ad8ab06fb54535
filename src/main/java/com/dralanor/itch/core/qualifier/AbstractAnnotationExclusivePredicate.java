/*
 * Accepts a provider only when the request and the provider agree on whether the given annotation
 * is present; its values are not compared. Subclasses just choose the annotation class.
 */
package com.dralanor.itch.core.qualifier;

import com.dralanor.itch.core.ItchProviderHolder;
import com.dralanor.itch.core.ItchProviderPredicate;
import com.dralanor.itch.core.ItchScope;

import java.lang.annotation.Annotation;

public abstract class AbstractAnnotationExclusivePredicate implements ItchProviderPredicate {
    private Class<? extends Annotation> annotationClass;

    public AbstractAnnotationExclusivePredicate(Class<? extends Annotation> annotationClass) {
        this.annotationClass = annotationClass;
    }

    @Override
    public boolean test(ItchScope scope, ItchProviderHolder provider, ItchQualifierValues qualifierValues) {
        return qualifierValues.containsQualifier(annotationClass) == provider.getQualifierValues().containsQualifier(annotationClass);
    }
}
