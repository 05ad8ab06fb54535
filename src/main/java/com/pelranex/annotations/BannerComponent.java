/*
 * Qualifier annotation whose value array lists one or more banner names, so one binding may serve
 * several banners at once.
 */
package com.pelranex.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Names the banners ("IGA", "THRIFTY_FOODS") a binding serves; see BannerComponentPredicate.
 */
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD, ElementType.TYPE})
public @interface BannerComponent {
    String[] value();
}
