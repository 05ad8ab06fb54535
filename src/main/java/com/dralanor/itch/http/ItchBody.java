/*
 * Marks a method parameter as the request body, with a content type, a body mapper class
 * defaulting to NullMapper, and compression and length-deduction flags. Because retention is
 * SOURCE, only compile-time annotation processing can read it.
 */
package com.dralanor.itch.http;

import com.dralanor.scratch.core.http.SCRATCHHttpRequestBodyMapper;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ ElementType.PARAMETER })
public @interface ItchBody {

    String contentType() default "";
    String DEFAULT = "";

    Class<? extends SCRATCHHttpRequestBodyMapper> mapper() default NullMapper.class;

    boolean compress() default false;

    boolean deduceLength() default true;


}
