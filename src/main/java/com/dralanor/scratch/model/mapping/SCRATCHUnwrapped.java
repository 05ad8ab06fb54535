package com.dralanor.scratch.model.mapping;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Instructs the {@link SCRATCHMapper} to use the marked method as an unwrapped property.
 * Fields annotated with {@link SCRATCHUnwrapped} are additional properties that are not mapped
 * to their own container but are directly appended to the root. This strategy is useful when
 * type discrimination needs to be put in a base class instead of in the properties themselves.
 *
 * For example with the following base model:
 *
 * <pre>
 * String getType();
 * </pre>
 *
 * And the following JSON:
 *
 * <pre>
 * {
 *   "type": "album",
 *   "id": 10,
 *   "name": "Sample album",
 *   "trackCount": 2
 * }
 * </pre>
 *
 * We can map the "name" and "trackCount" properties to a "details" field to better represent the intent behind those properties:
 * <pre>
 * {@literal @}SCRATCHUnwrapped()
 * AlbumDetails getDetails();
 * </pre>
 *
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface SCRATCHUnwrapped {

}
