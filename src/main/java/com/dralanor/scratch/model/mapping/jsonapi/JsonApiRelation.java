package com.dralanor.scratch.model.mapping.jsonapi;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a model method as a jsonApi resource relationship.
 */
@Retention(RetentionPolicy.CLASS)
@Target(value = ElementType.METHOD)
@Documented
public @interface JsonApiRelation {
}
