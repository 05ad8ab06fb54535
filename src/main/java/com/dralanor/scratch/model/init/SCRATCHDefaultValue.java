/*
 * Names the SCRATCHDefaultProvider class that supplies a default; it can annotate methods or other
 * annotations and is kept only in class files.
 */
package com.dralanor.scratch.model.init;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.ANNOTATION_TYPE})
public @interface SCRATCHDefaultValue {
    Class<? extends SCRATCHDefaultProvider> value();
}
