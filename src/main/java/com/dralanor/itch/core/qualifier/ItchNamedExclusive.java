/*
 * Same targets and retention as ItchNamed; only the predicate class given to @ItchQualifier
 * differs, and with it the matching.
 */
package com.dralanor.itch.core.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Qualifier that tells bindings of one type apart by name; an unnamed request only matches an
 * unnamed binding (see {@link ItchNamedExclusivePredicate}).
 */
@Documented
@ItchQualifier(ItchNamedExclusivePredicate.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD, ElementType.TYPE})
public @interface ItchNamedExclusive {
    // The name to match; it has no default.
    String value();
}
