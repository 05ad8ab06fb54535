package com.dralanor.scratch.model.mapping.jsonapi;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a type of a JsonApi model. Corresponding to a "type" field of a json api resource object.
 */
@Retention(RetentionPolicy.CLASS)
@Target(value = ElementType.TYPE)
@Documented
public @interface JsonApiType {
  /**
   * The jsonApi type name, written as "type" in resource objects.
   */
  String value();
}
