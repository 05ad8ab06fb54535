package com.dralanor.scratch.model.mapping.jsonapi;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Instructs the {@link JsonApiModelMapper} to use the marked method as an id.
 *
 * <pre>
 * {@literal @}JsonApiId() String getId();
 * </pre>
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface JsonApiId {
}
