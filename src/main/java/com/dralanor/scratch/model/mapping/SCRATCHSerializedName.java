package com.dralanor.scratch.model.mapping;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Instructs the {@link SCRATCHMapper} use the marked method as deserialization and/or serialization using the given name. It
 * takes precedence over the {@link SCRATCHNamingStrategy}.
 *
 * <pre>
 * {@literal @}SCRATCHSerializedName("ThisNameShouldBeUsed") String getVeryWeirdNaming();
 * </pre>
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface SCRATCHSerializedName {
    /**
     * @return The name used as serialization and/or deserialization name.
     */
    String value() default "";
}
