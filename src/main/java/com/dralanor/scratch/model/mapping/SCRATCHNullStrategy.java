package com.dralanor.scratch.model.mapping;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Instructs the {@link SCRATCHMapper} to use the given null strategy.
 * It can be defined at the class level or at the method level. The method
 * level annotation takes precedence if it exists.
 *
 * <pre>
 * {@literal
 * @}SCRATCHNullStrategy(deserialization = DeserializationStrategy.NULL)
 * String getMethodSerializableAsNull();
 * </pre>
 */
@Documented
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface SCRATCHNullStrategy {
    /**
     * @return The strategy for the deserialization
     */
    DeserializationStrategy deserialization() default DeserializationStrategy.DEFAULT;

    /**
     * @return The strategy for the serialization.
     */
    SerializationStrategy serialization() default SerializationStrategy.DEFAULT;

    /**
     * The possible null strategies for deserialization:
     *   - NULL: Tells the mapper to set if the JSON property is NULL or missing.
     *   - EMPTY: Tells the mapper to set as an empty or missing value if the
     *   property is NULL or omit it when it is missing.
     *   - DEFAULT: Relies of the default NullStrategy.
     */
    enum DeserializationStrategy {
        /**
         * Sets the value to null whether the property is null or missing.
         */
        NULL,
        /**
         * Sets an empty value for a null property and omits it when missing.
         */
        EMPTY,
        DEFAULT
    }

    /**
     * The possible null strategies for serialization:
     *   - NULL: Tells the mapper to include properties set to NULL.
     *   - OMIT: Tells the mapper to omit properties set to NULL.
     *   - DEFAULT: Relies of the default NullStrategy.
     */
    enum SerializationStrategy {
        /**
         * Writes the property even when its value is null.
         */
        NULL,
        /**
         * Leaves a null property out of the output entirely.
         */
        OMIT,
        DEFAULT
    }
}
