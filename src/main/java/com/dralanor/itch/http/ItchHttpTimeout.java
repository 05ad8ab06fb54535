/*
 * Attaches a required int to a method as its timeout. SOURCE retention limits it to compile-time
 * annotation processing.
 */
package com.dralanor.itch.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ ElementType.METHOD })
public @interface ItchHttpTimeout {
    int value();

}
