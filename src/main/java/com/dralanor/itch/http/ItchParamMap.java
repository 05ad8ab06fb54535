/*
 * A marker annotation with no members, allowed on types, methods and parameters. It carries
 * meaning only by its presence during compile-time processing.
 */
package com.dralanor.itch.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER })
public @interface ItchParamMap {
}
