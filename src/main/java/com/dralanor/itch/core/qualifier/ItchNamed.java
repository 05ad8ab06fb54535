/*
 * Runtime-retained name qualifier for parameters, fields, methods and types; the predicate class
 * given to @ItchQualifier decides how names are matched.
 */
package com.dralanor.itch.core.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Qualifier that tells bindings of one type apart by name; a request or binding without a name
 * matches any name (see {@link ItchNamedPredicate}).
 */
@Documented
@ItchQualifier(ItchNamedPredicate.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD, ElementType.TYPE})
public @interface ItchNamed {
    // The name to match; it has no default.
    String value();
}
