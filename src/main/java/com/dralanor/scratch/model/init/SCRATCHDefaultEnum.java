/*
 * Method annotation naming an enum constant as text; CLASS retention keeps it out of runtime
 * reflection.
 */
package com.dralanor.scratch.model.init;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface SCRATCHDefaultEnum {
    String value();
}
