/*
 * Marks a method as an HTTP DELETE call, with an optional path value, a status-code mapper class
 * defaulting to NullMapper, and an autoStart flag. Unlike the other verb annotations, it has no
 * response mapper or cache policy.
 */
package com.dralanor.itch.http;

import com.dralanor.scratch.core.http.SCRATCHHttpStatusCodeToOperationResultStatusMapper;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface ItchHttpDelete {

    Class<? extends SCRATCHHttpStatusCodeToOperationResultStatusMapper> httpStatusCodeToOperationResultStatusMapper() default NullMapper.class;

    String value() default "";
    boolean autoStart() default false;
}
