package com.dralanor.itch.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Interface annotation that itch will process. Any class with this annotation will implement ItchConfigurator and must
 * provide methods annotated with {@link ItchProvide} or {@link ItchComponent} annotations.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ItchConfiguration {
}
