/*
 * Marks a method as an HTTP PATCH call, with an optional path value, response and status-code
 * mapper classes, a cache policy and an autoStart flag. SOURCE retention means only compile-time
 * processing can read it.
 */
package com.dralanor.itch.http;

import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;
import com.dralanor.scratch.core.http.SCRATCHHttpResponseMapper;
import com.dralanor.scratch.core.http.SCRATCHHttpStatusCodeToOperationResultStatusMapper;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface ItchHttpPatch {

    /**
     * Both mapper attributes default to NullMapper, whose mapObject returns null and whose
     * mapStatusCode returns ERROR for every code.
     */
    Class<? extends SCRATCHHttpResponseMapper> mapper() default NullMapper.class;

    Class<? extends SCRATCHHttpStatusCodeToOperationResultStatusMapper> httpStatusCodeToOperationResultStatusMapper() default NullMapper.class;

    String value() default "";

    SCRATCHAbstractHttpOperation.CachePolicy cachePolicy() default SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY;

    boolean autoStart() default false;
}
