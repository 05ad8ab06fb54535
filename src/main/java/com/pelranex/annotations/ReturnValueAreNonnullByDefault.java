/*
 * Makes method return values within the annotated package or type default to Nonnull for
 * JSR-305-aware checkers, leaving fields and parameters unaffected.
 */
package com.pelranex.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.Nonnull;
import javax.annotation.meta.TypeQualifierDefault;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Nonnull
@TypeQualifierDefault(ElementType.METHOD)
public @interface ReturnValueAreNonnullByDefault {}
