/*
 * Parameter-only marker that uses the default class retention, so reflection cannot see it.
 */
package com.pelranex.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
public @interface UiComponent {
}
