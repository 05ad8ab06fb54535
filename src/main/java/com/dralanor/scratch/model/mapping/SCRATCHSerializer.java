package com.dralanor.scratch.model.mapping;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Instructs the {@link SCRATCHMapper} to use the marked method as a serializer.
 *
 * <pre>
 * {@literal @}SCRATCHSerializer(MySerializer.class) String getFormattedDate();
 * </pre>
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface SCRATCHSerializer {
    /**
     * @return The implementation of the {@link SCRATCHMappingTypeSerializer}.
     */
    @SuppressWarnings("rawtypes")
    Class value();
}
