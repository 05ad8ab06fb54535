/*
 * A type annotation kept in class files that holds a list of classes, defaulting to ItchNullClass
 * because annotations cannot hold null, and a singleton flag that defaults to true.
 */
package com.dralanor.itch.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ItchComponent {
    Class[] value() default {ItchNullClass.class};
    boolean singleton() default true;
}
