/*
 * Gives a header name and value on a type, method or parameter. With SOURCE retention, it is seen
 * only by compile-time annotation processing.
 */
package com.dralanor.itch.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER })
public @interface ItchHeader {

    String name() default "";

    String value();


}
