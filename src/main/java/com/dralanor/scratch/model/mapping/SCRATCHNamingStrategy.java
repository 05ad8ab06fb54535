package com.dralanor.scratch.model.mapping;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Instructs the {@link SCRATCHMapper} to use the given naming strategy. It
 * can be defined at the class level or at the method level. The method level
 * annotation takes precedence if it exists.
 *
 * <pre>
 * {@literal
 * @}SCRATCHNamingStrategy(NamingStrategy.UPPER_CAMEL_CASE)
 * public class AlbumModel {
 *     String getAlbumId();
 * }
 * </pre>
 */
@Documented
@Target({ElementType.TYPE, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface SCRATCHNamingStrategy {
    /**
     * @return The wanted naming strategy.
     */
    NamingStrategy value();

    /**
     * The possible strategies for managing names.
     * For example:
     *   - A getter named Album would produce one of the following properties named:
     *   - DEFAULT: Uses the class naming strategy or UPPER_CAMEL_CASE if none is defined.
     *   - IDENTITY: "Album"
     *   - UPPER_CAMEL_CASE: "Album"
     *   - UNDERSCORE: "album"
     *   - UNDERSCODE_UPPER: "ALBUM"
     *   - DASH: "album"
     */
    enum NamingStrategy {
        /**
         * Defers to the class-level strategy, falling back to UPPER_CAMEL_CASE when the class sets
         * none.
         */
        DEFAULT,
        /**
         * Uses the getter-derived name exactly as it stands.
         */
        IDENTITY,
        UPPER_CAMEL_CASE,
        UNDERSCORE,
        /**
         * Spelled as declared; callers reference this constant by this exact name.
         */
        UNDERSCODE_UPPER,
        DASH
    }
}
