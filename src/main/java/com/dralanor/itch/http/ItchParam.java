/*
 * Gives a request parameter name and value on a type, method or parameter. It lacks @Repeatable,
 * so ItchParams groups several.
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
public @interface ItchParam {

    String name() default "";

    String value();

}
