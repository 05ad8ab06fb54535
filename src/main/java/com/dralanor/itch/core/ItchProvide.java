package com.dralanor.itch.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An annotation used to provide an object to the scope. The method must return the dependency provided and take its
 * dependencies as parameters of method. The object provided can be any object type (i.e. no restrictions of object types
 * are in place).
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ItchProvide {
    /**
     * When true, the scope wraps the provider in ItchSingletonProvider so the value is shared.
     */
    boolean singleton() default true;
}
