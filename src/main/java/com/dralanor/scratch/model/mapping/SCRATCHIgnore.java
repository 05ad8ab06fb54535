package com.dralanor.scratch.model.mapping;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Instructs the {@link SCRATCHMapper} to ignore the marked method during serialization and/or deserialization.
 *
 * <pre>
 * {@literal @}SCRATCHIgnore() String getMethodNonSerializable();
 * </pre>
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface SCRATCHIgnore {
    /**
     * @return <code>true</code> if the method should be omitted during serialization, <code>false</code> if it should be included.
     */
    boolean serialization() default true;

    /**
     * @return <code>true</code> if the method should be omitted during deserialization, <code>false</code> if it should be included.
     */
    boolean deserialization() default true;
}
