package com.dralanor.scratch.model.mapping;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Instructs the {@link SCRATCHMapper} to use the marked method as a deserializer.
 *
 * <pre>
 * {@literal @}SCRATCHDeserializer(MyDeserializer.class) MyNonPrimitiveClass getNonPrimitiveClass();
 * </pre>
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface SCRATCHDeserializer {
    /**
     * @return The implementation of the {@link SCRATCHMappingTypeDeserializer}.
     */
    @SuppressWarnings("rawtypes")
    Class value();
}
