/*
 * Marks a type as an HTTP service, with a required value, an operation class defaulting to
 * ItchNullClass, a content type, and a cache policy. The cache policy defaults to
 * USE_PROTOCOL_CACHE_POLICY, the same default the verb annotations use.
 */
package com.dralanor.itch.http;

import com.dralanor.itch.core.ItchNullClass;
import com.dralanor.scratch.core.http.SCRATCHAbstractHttpOperation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ ElementType.TYPE })
public @interface ItchHttpService {

    Class<?> httpOperationClass() default ItchNullClass.class;

    String value();

    String contentType() default "";

    SCRATCHAbstractHttpOperation.CachePolicy cachePolicy() default SCRATCHAbstractHttpOperation.CachePolicy.USE_PROTOCOL_CACHE_POLICY;
}
