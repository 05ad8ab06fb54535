/*
 * Annotation for model builders that lists required fields. It is kept in class files but cannot
 * be read by reflection at run time.
 */
package com.dralanor.scratch.model;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a model builder and names the fields that must be set before build.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface SCRATCHBuilderCheck {
    String[] value();
}
