/*
 * When placed on a package or type, makes JSR-305-aware tools treat every field and parameter
 * inside as Nonnull unless marked otherwise. The annotation is kept at runtime.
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
@TypeQualifierDefault({ElementType.FIELD, ElementType.PARAMETER})
public @interface FieldsAndParametersAreNonnullByDefault {}
