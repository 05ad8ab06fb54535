/*
 * Marks annotation types as Itch qualifiers, and value names the predicate that decides whether a
 * provider satisfies a request with that qualifier. CLASS retention does not expose it to runtime
 * reflection.
 */
package com.dralanor.itch.core.qualifier;

import com.dralanor.itch.core.ItchProviderHolder;
import com.dralanor.itch.core.ItchProviderPredicate;
import com.dralanor.itch.core.ItchScope;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Meta-annotation for Itch qualifiers. Full qualifiers must be marked with this annotation.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
public @interface ItchQualifier {
    Class<? extends ItchProviderPredicate> value() default NULL.class;

    /**
     * Default predicate that accepts every provider.
     */
    final class NULL implements ItchProviderPredicate {
        @Override
        public boolean test(ItchScope scope, ItchProviderHolder holder, ItchQualifierValues requestedValues) {
            return true;
        }
    }
}
